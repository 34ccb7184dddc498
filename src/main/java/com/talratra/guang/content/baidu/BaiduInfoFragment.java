/*
 * Embeds a Baidu CpuAdView content feed in a fragment and forwards the host's lifecycle, key and
 * loading-state calls to it. Loading starts from whichever comes second: loadInfo supplying host
 * parameters, or onCreateView supplying the FrameLayout container. nativeLoadInfo then takes the
 * config from the fragment arguments, or fetches it over the network. loadInfoView builds a
 * CpuAdWrapper once and adds its view to the container. The wrapper reports loading and error
 * changes back to this fragment, which passes them on to the listener given through setLoading.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.BaseCallback;
import unnamed.Callbacks;
import unnamed.ContentHost;
import unnamed.LoadRequest;
import unnamed.CpuAdSource;
import unnamed.CpuAdWrapper;
import unnamed.LoadingAware;
import unnamed.ReportUtils;
import unnamed.StateListener2;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements LoadingAware, StateListener2, CpuAdSource {

    /**
     * Host parameters kept by loadInfo, so that onCreateView can start the load when the view did
     * not exist yet.
     */
    private ContentHost mParams;
    /**
     * The FrameLayout built in onCreateView. It stays null until then, which is why loadInfo holds
     * off loading.
     */
    private ViewGroup mContentView;
    /**
     * Built once by loadInfoView and reused afterwards. It stays null until a config is available,
     * so every forwarding method checks it for null.
     */
    private CpuAdWrapper mAdLayout;
    /**
     * Outer listener given through setLoading. The wrapper's state changes reach it only through
     * this fragment.
     */
    private StateListener2 mPluginViewState;

    /**
     * Config last passed to loadInfoView, attached to the report that requestData sends; null
     * before the first load.
     */
    private ContentConfig mConfig;
    /**
     * Channel taken from the fragment arguments, or derived from the config's channel id when the
     * arguments supply none.
     */
    private String mChannel;

    /**
     * Builds the wrapper on the first call, then creates its view and adds it to the container, so
     * mContentView must already exist.
     */
    private void loadInfoView(ContentHost params, ContentConfig config) {

        long startTime = System.currentTimeMillis();
        mConfig = config;

        if (mAdLayout == null) {

            // A channel from the arguments wins; only a null or empty one is replaced, and it
            // stays null with a null config. For example, a config whose channel id is 1022 gives
            // "1022".
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            // The channel and config are fixed into the wrapper on the first call; later calls
            // with another config reuse the same wrapper.
            mAdLayout = new CpuAdWrapper(new LoadRequest(params, config, mChannel));
        }

        View cpuAdLayout = mAdLayout.createView(mContentView.getContext());

        if (mAdLayout == null) {
            changeLoading(View.INVISIBLE);
        } else {
            // The wrapper is given this fragment rather than mPluginViewState, so setLoading can
            // swap the outer listener later without re-wiring anything.
            mAdLayout.setLoading(this);
        }
        // The wrapper's view fills the container in both directions.
        mContentView.addView(cpuAdLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Resolves the config and then hands it to loadInfoView, either right away or later from a
     * network callback. Both callers check first that the container exists.
     */
    private void nativeLoadInfo(@NonNull final ContentHost params) {

        long startTime = System.currentTimeMillis();

        Bundle bundle = getArguments();
        ContentConfig config = null;
        if (bundle != null) {
            config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[] {}, new byte[] {}));
            mChannel = bundle.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // With no config in the arguments, the config is requested under the host's cache key. The
        // view is then built in the success callback, after this method has returned, not during
        // it.
        if (config == null) {
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(params.getCacheKey())
                    .setSuccessListener(new Callbacks.SuccessListener<ContentConfig>() {
                        // Not an override: onSuccess delegates here, so a config from the network
                        // takes the same loadInfoView path as one from the arguments.
                        public void onConfigLoaded(ContentConfig result) {

                            long startTime = System.currentTimeMillis();
                            loadInfoView(params, result);
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713957214091L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onSuccess(ContentConfig response) {

                            long startTime = System.currentTimeMillis();
                            onConfigLoaded(response);
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1713957214091L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    }).setCustomErrorListener(new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {

                    long startTime = System.currentTimeMillis();
                    // On failure the error state is shown, and the host callback, when there is
                    // one, gets the Volley error message, which may be null.
                    changeError(View.VISIBLE);
                    BaseCallback callback = params.getCallback();
                    if (callback != null) {
                        callback.onLoadedError(error.getMessage());
                    }

                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1713957214091L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }).loadUserThenRequest();
        } else {
            // A config from the arguments builds the view at once, with no network round trip.
            loadInfoView(params, config);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards to the outer listener; with none set through setLoading, the call is dropped.
     */
    @Override
    public void changeError(int errorVisibility) {

        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(errorVisibility);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same forwarding as changeError, for the loading indicator's visibility.
     */
    @Override
    public void changeLoading(int loadingVisibility) {

        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(loadingVisibility);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null until loadInfoView has built the wrapper.
     */
    @Override
    public CpuAdView getContentView() {

        long startTime = System.currentTimeMillis();
        CpuAdView view = mAdLayout == null ? null : mAdLayout.getCpuAdView();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * Always stores the parameters, but loads only once the view exists; before that, onCreateView
     * picks them up. A null argument clears the stored parameters and loads nothing.
     */
    public void loadInfo(ContentHost params) {

        long startTime = System.currentTimeMillis();
        mParams = params;

        if (mContentView != null && mParams != null) {
            nativeLoadInfo(params);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The container is a bare FrameLayout, created afresh each time the view is created. If
     * loadInfo has already run, loading starts here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        long startTime = System.currentTimeMillis();

        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mContentView;
    }

    /**
     * The wrapper is torn down before the Fragment's own destroy runs.
     */
    @Override
    public void onDestroy() {

        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.onDestroy();
        }

        super.onDestroy();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Not a Fragment callback, so the host activity has to route key events here. Returns true
     * only when a wrapper exists and it consumed the key; false means the host should handle back
     * itself.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        long startTime = System.currentTimeMillis();

        boolean handle = mAdLayout != null && mAdLayout.onKeyBack(keyCode, event);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handle;
    }

    /**
     * The wrapper is paused after super and before the pause is recorded with the Sensors Data
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {

        long startTime = System.currentTimeMillis();
        super.onPause();

        if (mAdLayout != null) {
            mAdLayout.onPause();
        }
        FragmentTrackHelper.trackFragmentPause(this);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The wrapper resumes after super, then the resume is recorded, matching the order in onPause.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {

        long startTime = System.currentTimeMillis();
        super.onResume();

        if (mAdLayout != null) {
            mAdLayout.onResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Before the wrapper exists this does nothing and sends no report. Otherwise it asks the
     * wrapper for data and sends a report carrying the current config.
     */
    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestData2();
            ReportUtils.createReport(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .setConfig(mConfig)
                    .send();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the outer listener and registers this fragment with the wrapper if it exists;
     * otherwise loadInfoView does that when it builds the wrapper.
     */
    @Override
    public void setLoading(StateListener2 loading) {

        long startTime = System.currentTimeMillis();
        this.mPluginViewState = loading;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only calls super and records the change with the Sensors Data fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {

        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only calls super and records view creation with the Sensors Data fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {

        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only calls super and records the visibility hint with the Sensors Data fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {

        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957214091L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
