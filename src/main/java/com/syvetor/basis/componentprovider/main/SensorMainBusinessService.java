/*
 * Base main business service that answers every query with a neutral default. Void hooks do
 * nothing, boolean switches return false, object lookups return null, and runAfterCheck runs its
 * task at once. Subclasses override only what they need, so any call that is not overridden
 * behaves as if the feature is off or absent. Callers must therefore handle null from methods such
 * as createMainFragment, getTabProvider and the boxed Boolean getters.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
 * 主业务服务的基类：各项的默认回答（不拦截、不开启、没有额外页面），应用的实现覆盖需要的部分
 */
public class SensorMainBusinessService implements IMainBusinessService {

    /**
     * ARouter IProvider init hook; there is nothing to set up here.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * The callback is not called here, so a subclass that loads a fragment must call
     * onFragmentLoaded itself.
     */
    @Override
    public void loadMainFragment(Activity activity, TabConfig tabConfig, FragmentCallback callback) {
    }

    @Override
    public LayoutBaseFragment createMainFragment(TabConfig tabConfig) {
        // Null means there is no main fragment, so callers must check it before adding.
        return null;
    }

    @Override
    public TabProvider getTabProvider() {
        return null;
    }

    @Override
    public void onMainActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onMainActivityIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onMainActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onMainActivityDestroy(Activity activity) {
    }

    @Override
    public void onMainPageShown(Activity activity) {
    }

    @Override
    public void onAppStart(Activity activity) {
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void refreshOnForeground() {
    }

    @Override
    public void refreshOnBackground() {
    }

    @Override
    public boolean isForegroundRouteBlocked() {
        // False leaves foreground routing unblocked.
        return false;
    }

    @Override
    public String getEntryActivityName() {
        return null;
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void showLoginDialog(Activity activity, Runnable loginRunnable, Runnable registerRunnable) {
    }

    @Override
    public ResultCallback10<Boolean> getLoginStateCallback() {
        return null;
    }

    @Override
    public String getChannelSuffix() {
        return null;
    }

    @Override
    public boolean isTargetChannelAvailable() {
        return false;
    }

    @Override
    public boolean isWhitelistChannel() {
        return false;
    }

    @Override
    public Boolean isChannelNetworkReady() {
        // Returns null, not false, so unboxing this default directly would throw a
        // NullPointerException.
        return null;
    }

    @Override
    public boolean isRestricted(String oldTime) {
        return false;
    }

    @Override
    public boolean isRestricted() {
        // Delegates with a null oldTime, so a subclass that overrides only the one-argument form
        // also changes this overload's answer.
        return isRestricted(null);
    }

    @Override
    public boolean isCaseNumberEnabled() {
        return false;
    }

    @Override
    public Boolean getExemptOverride() {
        return null;
    }

    @Override
    public Boolean getPrivacyState() {
        return null;
    }

    @Override
    public void applyUserGroupSwitch(JSONObject configMap) {
    }

    @Override
    public void applyUserGroupConfig(JSONObject configMap) {
    }

    @Override
    public void applyExtraConfig(JSONObject config) {
    }

    @Override
    public void initVideoPlayer() {
    }

    @Override
    public void setPlayerOptions(PlayerOptions playerOptions) {
    }

    @Override
    public void checkPermission(PlayerCallback player) {
    }

    @Override
    public void initAdSdk() {
    }

    @Override
    public void onAdLoaded(Function0Holder configParams) {
    }

    @Override
    public void onAdShown(Function0Holder configParams) {
    }

    @Override
    public boolean isAdEnabled() {
        // Ads are reported as disabled unless a subclass overrides this.
        return false;
    }

    @Override
    public void runAfterCheck(Activity activity, Runnable runnable) {
        // Runs the task synchronously on the calling thread with no check; a null runnable throws
        // a NullPointerException here.
        runnable.run();
    }

    @Override
    public VoidCallback getPendingJumpAction() {
        return null;
    }

    @Override
    public boolean needShowGuide() {
        return false;
    }

    @Override
    public boolean isNewUserGuideEnabled() {
        return false;
    }

    @Override
    public boolean useCustomSplash() {
        return false;
    }

    @Override
    public boolean startTransitionPage() {
        return false;
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
    }

    @Override
    public void applyFullScreenStyle(Activity activity) {
    }

    @Override
    public void applyTransparentStatusBar(Activity activity) {
    }

    @Override
    public boolean isPureMode() {
        return false;
    }

    @Override
    public DebugModel getDebugModel() {
        // No debug panel entry by default, matching the null case the interface allows.
        return null;
    }

    @Override
    public boolean isTeenMode() {
        return false;
    }

    @Override
    public boolean isMainBusinessEnabled() {
        // False by default, so the main business reads as disabled until a subclass overrides
        // this.
        return false;
    }
}
