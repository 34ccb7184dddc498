/*
 * ARouter contract that the main page and app lifecycle code call into. It builds the main
 * fragment and receives main-activity and foreground/background events. It answers channel,
 * restriction, privacy and feature switches, takes JSON config, and hosts video player and ad
 * hooks. loadMainFragment hands the fragment back through FragmentCallback, while
 * createMainFragment returns it directly. SensorMainBusinessService gives neutral defaults that an
 * implementation overrides.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.Function0Holder;
import unnamed.PlayerCallback;
import unnamed.PlayerOptions;
import unnamed.ResultCallback10;
import unnamed.TabConfig;
import unnamed.TabProvider;
import unnamed.VoidCallback;

/**
 * 主业务服务（ARouter 服务）：主页面由它创建，应用与主页面的各个时机、渠道与配置开关由它回答
 */
public interface IMainBusinessService extends IProvider {

    /** 主页面 Fragment 创建好后交回 */
    interface FragmentCallback {
        void onFragmentLoaded(LayoutBaseFragment fragment);
    }

    /**
     * Asynchronous form: the fragment arrives through callback.onFragmentLoaded instead of a
     * return value.
     */
    void loadMainFragment(Activity activity, TabConfig tabConfig, FragmentCallback callback);

    LayoutBaseFragment createMainFragment(TabConfig tabConfig);

    TabProvider getTabProvider();

    void onMainActivityCreate(Activity activity, Bundle savedInstanceState);

    void onMainActivityIntent(Activity activity, Intent intent);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    void onMainActivityDestroy(Activity activity);

    void onMainPageShown(Activity activity);

    void onAppStart(Activity activity);

    void onAppForeground();

    void onAppBackground();

    void refreshOnForeground();

    void refreshOnBackground();

    boolean isForegroundRouteBlocked();

    String getEntryActivityName();

    void onLogout();

    void onLoginActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The two runnables are handed to the dialog to run for the login and register choices.
     */
    void showLoginDialog(Activity activity, Runnable loginRunnable, Runnable registerRunnable);

    ResultCallback10<Boolean> getLoginStateCallback();

    String getChannelSuffix();

    boolean isTargetChannelAvailable();

    boolean isWhitelistChannel();

    /**
     * Boxed Boolean, so null is a possible answer and must be checked before unboxing.
     */
    Boolean isChannelNetworkReady();

    /**
     * One of two overloads; the base class routes the no-argument form here with a null oldTime.
     */
    boolean isRestricted(String oldTime);

    boolean isRestricted();

    boolean isCaseNumberEnabled();

    /**
     * Boxed Boolean, so a null result has to be checked before unboxing.
     */
    Boolean getExemptOverride();

    /**
     * Boxed Boolean, so a null result has to be checked before unboxing.
     */
    Boolean getPrivacyState();

    /**
     * Receives an already parsed JSON object; parsing the raw text is left to the caller.
     */
    void applyUserGroupSwitch(JSONObject configMap);

    void applyUserGroupConfig(JSONObject configMap);

    void applyExtraConfig(JSONObject config);

    void initVideoPlayer();

    void setPlayerOptions(PlayerOptions playerOptions);

    void checkPermission(PlayerCallback player);

    void initAdSdk();

    void onAdLoaded(Function0Holder configParams);

    void onAdShown(Function0Holder configParams);

    boolean isAdEnabled();

    /**
     * Runs runnable after whatever check the implementation applies; the base class runs it at
     * once.
     */
    void runAfterCheck(Activity activity, Runnable runnable);

    VoidCallback getPendingJumpAction();

    boolean needShowGuide();

    boolean isNewUserGuideEnabled();

    boolean useCustomSplash();

    boolean startTransitionPage();

    void setNotificationEnabled(boolean enabled);

    void applyFullScreenStyle(Activity activity);

    void applyTransparentStatusBar(Activity activity);

    boolean isPureMode();

    /** 调试面板的条目；没有时为 null */
    DebugModel getDebugModel();

    boolean isTeenMode();

    boolean isMainBusinessEnabled();
}
