/*
 * Shows one piece of content whose kind is decided by a config fetched over the network. The
 * launch Intent, or a later one through onNewIntent, supplies a title, a content id and a session
 * id; reset applies the title and, when an id is present, loadDataFromNetwork requests the
 * ContentConfig. On success showContent chooses a fragment from the config's type and platform and
 * puts it into the content container. As a StateListener2 the activity lets that fragment drive
 * its loading and error views, and each path that shows one of those two views hides the other
 * first.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.Callbacks;
import unnamed.ContentHost;
import unnamed.ContentLoaderFactory;
import unnamed.DebugLog2;
import unnamed.LoadingAware;
import unnamed.ModuleRegistry;
import unnamed.StateListener2;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

/**
 * @desc Content SDK内容页
 */
public class ContentActivity extends BaseActivity implements StateListener2 {

    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Set only by parseData; stays null when the Intent lacks the extra, and reset then leaves the
     * action bar title as it was.
     */
    private String mTitle;
    /**
     * Id sent with the config request; when it is null or empty, reset skips the network load
     * entirely.
     */
    private String mContentId;
    /**
     * Passed to the network controller and also copied onto the returned config, so the chosen
     * fragment receives it too.
     */
    private String mSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Must run before initSetup, because initSetup calls reset, which reads the parsed title
        // and id.
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        // Views are looked up only after setContentView; initSetup and reset use them without null
        // checks.
        initView();
        initSetup();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        long start = System.currentTimeMillis();
        super.onNewIntent(intent);
        // Overwrites all three fields from the new Intent and reloads; getStringExtra gives null
        // for a missing extra, so an Intent without a content id keeps the current fragment and
        // skips the reload.
        parseData(intent);
        reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by content fragments: state 0 shows the loading view and any other value hides it,
     * while the error view is hidden in both cases. For example changeLoading(1) leaves both views
     * gone.
     */
    @Override
    public void changeLoading(int state) {
        long start = System.currentTimeMillis();
        ViewUtils2.makeGone(mLayoutError);
        if (state == 0) {
            ViewUtils2.makeVisible(mLayoutLoading);
        } else {
            ViewUtils2.makeGone(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of changeLoading: state 0 shows the error view, any other value hides it, and loading
     * is always hidden. showContent calls changeError(0) for configs it cannot display.
     */
    @Override
    public void changeError(int state) {
        long start = System.currentTimeMillis();
        ViewUtils2.makeGone(mLayoutLoading);
        if (state == 0) {
            ViewUtils2.makeVisible(mLayoutError);
        } else {
            ViewUtils2.makeGone(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initData() {
        long start = System.currentTimeMillis();
        Intent intent = getIntent();
        parseData(intent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initView() {
        long start = System.currentTimeMillis();
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long start = System.currentTimeMillis();
        // The back button closes the activity, then the click is passed to the SensorsData
        // auto-track helper.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The error view's refresh button repeats the config request with the current content and
        // session ids.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long start = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The first load starts only after both click listeners are attached, so a failure can
        // already be retried from the error view.
        reset();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseData(Intent intent) {
        long start = System.currentTimeMillis();
        // A null Intent leaves all three fields with their previous values.
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置
     */
    private void reset() {
        long start = System.currentTimeMillis();
        // The title is applied only when non-empty, so an empty extra keeps the action bar's
        // current title.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取相关配置
     */
    private void loadDataFromNetwork() {
        long start = System.currentTimeMillis();
        // Loading is shown before the request starts; one of the callbacks below later replaces it
        // with content or with the error view.
        ViewUtils2.makeGone(mLayoutError);
        ViewUtils2.makeVisible(mLayoutLoading);
        // A new controller is created for each request, so every retry issues a request of its
        // own.
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        // Both listeners are attached to the request before the chain ends with
        // loadUserThenRequest.
        controller.getContentConfig(mContentId).setSuccessListener(new Callbacks.SuccessListener<ContentConfig>() {
            @Override
            public void onSuccess(ContentConfig config) {
                long start = System.currentTimeMillis();
                // A successful response that carries no config is treated like a failure: loading
                // is hidden and the error view appears, so the user can refresh.
                if (null == config) {
                    ViewUtils2.makeGone(mLayoutLoading);
                    ViewUtils2.makeVisible(mLayoutError);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713957208981L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The session id is copied onto the config because showContent hands the config
                // itself to the chosen fragment or loader.
                config.setSessionId(mSessionId);
                showContent(config);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setCustomErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // A network failure swaps loading for the error view and logs the VolleyError.
                long start = System.currentTimeMillis();
                ViewUtils2.makeGone(mLayoutLoading);
                ViewUtils2.makeVisible(mLayoutError);
                DebugLog2.logThrowable(error);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713957208980L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).loadUserThenRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示内容
     */
    private void showContent(final ContentConfig config) {
        long start = System.currentTimeMillis();
        // Repeats the null check from onSuccess, so a direct call with null also ends on the error
        // view.
        if (null == config) {
            ViewUtils2.makeGone(mLayoutLoading);
            ViewUtils2.makeVisible(mLayoutError);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;
        // Dispatch has two levels, type first and then platform; only BAIDU is handled for INFO
        // and HOT_SEARCH, and any other pair logs the type and calls changeError(0). For example,
        // INFO with a non-BAIDU platform reaches the else branch below. Calling equals on the
        // enum's value means a null type or platform only fails the comparison and does not throw.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                // The whole config goes to the fragment as a Serializable argument, and
                // setLoading(this) lets the fragment drive this activity's loading and error
                // views.
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(bundle);
                fragment.setLoading(this);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the swap go through even if the response arrives
                // after the activity's state was saved, at the cost that the change may be lost
                // when that state is restored.
                transaction.commitAllowingStateLoss();
            } else {
                DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                changeError(0);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The host parameters are built from the config's content position id; the loader
                // factory comes from ModuleRegistry, so this branch needs a ContentLoaderFactory
                // registered there.
                ContentHost configParams = ContentHost.createBuilder(contentPosId).build();
                ContentLoaderFactory factory = ModuleRegistry.getModule(ContentLoaderFactory.class);
                Fragment fragment = factory.createLoader(this, configParams, config).createFragment(String.valueOf(1090));
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // Only a LoadingAware fragment can report its loading state back; otherwise the
                // loading view is hidden at once, since nothing else would clear it.
                if (fragment instanceof LoadingAware) {
                    ((LoadingAware) fragment).setLoading(this);
                } else {
                    ViewUtils2.makeGone(mLayoutLoading);
                }
            } else {
                DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                changeError(0);
            }
        } else {
            // Unknown content type: log it and show the error view.
            DebugLog2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            changeError(0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
