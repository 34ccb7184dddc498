package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfig2;
import unnamed.AppCore;
import unnamed.AppInitializer2;
import unnamed.SplashAdPresenter;
import unnamed.SplashEventHandler;
import unnamed.TabConfig;

/**
 * The launcher: hosts the main page that the main business service hands out, and tells the
 * service about its life.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /** The route of the main business service (DramaMainBusinessService). */
    private static final String MAIN_BUSINESS_SERVICE = "/main_business/service/main";

    private IMainBusinessService mainBusinessService;
    private boolean mainPageShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new SplashAdPresenter(this).showSplashAd(); // the splash ad's click-eye view, handed on by the splash page
        mainBusinessService = findMainBusinessService();
        // The service gets create and the intent before any page is shown, whether or not consent
        // has been given yet.
        mainBusinessService.onMainActivityCreate(this, savedInstanceState);
        mainBusinessService.onMainActivityIntent(this, getIntent());
        // With the flag set the page shows at once; otherwise declining the dialog finishes the
        // activity, and accepting starts the SDK and then shows the page.
        if (AppConfig2.getInstance().getPrefFlagDefaultFalse()) {
            showMainPage();
        } else {
            new PrivacyPolicyDialog(this).show(this::finish, () -> {
                AppInitializer2.getInstance().startSdk();
                showMainPage();
            });
        }
    }

    /** The app's main business service by its route; without it, the component manager's answer. */
    private static IMainBusinessService findMainBusinessService() {
        // A route that does not resolve, or an object of another type, falls back to the component
        // manager.
        Object service = ARouter.getInstance().build(MAIN_BUSINESS_SERVICE).navigation();
        if (service instanceof IMainBusinessService) {
            return (IMainBusinessService) service;
        }
        return ComponentManager.getInstance().getLifecycleProvider();
    }

    /**
     * Each step that can throw is wrapped on its own so the rest still runs; the splash event and
     * mainPageShown are always set at the end.
     */
    private void showMainPage() {
        try {
            mainBusinessService.initAdSdk();
        } catch (ClassCastException e) {
            // the SDK's full init reads its first-day time from the hidden key "" that the consent flag holds (README)
            Log.w(TAG, "ad SDK init stopped", e);
        }
        mainBusinessService.initVideoPlayer();
        mainBusinessService.onAppStart(this);
        try {
            mainBusinessService.checkPermission(null);
        } catch (ClassCastException e) {
            // the last denial's time is read from the hidden key "" that the consent flag holds (README)
            Log.w(TAG, "permission check stopped", e);
        }
        AppCore.checkLogoutTip(this);
        try {
            mainBusinessService.loadMainFragment(this, new TabConfig(), this::showFragment);
        } catch (HandlerException e) {
            // the main page's route is a hidden string: ARouter refuses the empty path (README)
            Log.w(TAG, "main page not loaded", e);
        }
        // Sticky, so a SplashScreen that attaches later still receives it on register and hides.
        EventBus.getDefault().postSticky(new SplashEventHandler());
        // Set only here and before onMainPageShown; onNewIntent forwards a new intent's page only
        // once this is true.
        mainPageShown = true;
        mainBusinessService.onMainPageShown(this);
    }

    private void showFragment(LayoutBaseFragment fragment) {
        // The page can arrive after state is saved; allowing state loss lets the commit go
        // through, at the risk of the fragment not coming back on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent first, so getIntent returns the new intent from here on.
        setIntent(intent);
        mainBusinessService.onMainActivityIntent(this, intent);
        if (mainPageShown) {
            mainBusinessService.onMainPageShown(this); // hands the new intent's page on to the main page
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainBusinessService.onMainActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The service is told before super.onDestroy, while the activity is still whole.
        mainBusinessService.onMainActivityDestroy(this);
        super.onDestroy();
    }

    public void handleResult(String result) {
    }
}
