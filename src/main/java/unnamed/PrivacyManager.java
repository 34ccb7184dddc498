/*
 * Keeps a process-wide consent and logout state for the app, and persists the logout flag, policy
 * URL and a generated id in a key-value store. checkAndShowPrivacy is the entry point. It weighs
 * the stored config, the logout flag, the session refresh setting, the user token and the
 * restriction check, then either shows a consent dialog or closes at once through the listener.
 * Consent changes go through setPrivacyAgreed, which notifies registered listeners and, on
 * withdrawal, turns the privacy switches off. Revoking leads to doExit, which resets stored state,
 * finishes all activities and ends the process after a short delay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrivacyManager {

    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PrivacyManager instance = null;

    private SharedPrefsHelper keyValueStore;

    /**
     * Loaded from storage in the constructor. While true, shouldProceed returns false and
     * checkAndShowPrivacy closes without any dialog.
     */
    private boolean loggedOut;

    /**
     * Kept only in memory, so it starts false in each process and changes only through
     * setPrivacyAgreed.
     */
    private boolean privacyAgreed = false;


    private String cachedId = null;
    private AuthManager userManager = AuthManager.getInstance();
    private String policyUrl;
    /**
     * A copy-on-write list lets setPrivacyAgreed iterate while listeners are being added, without
     * a ConcurrentModificationException.
     */
    private final List<PrivacyListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Reads the persisted logout flag and policy URL once. Later changes are written both to these
     * fields and to storage.
     */
    private PrivacyManager() {
        Application application = AppCore.getApp();
        keyValueStore = new SharedPrefsHelper(application, StringDecoder.decode(new byte[]{}, new byte[]{}));

        loggedOut = keyValueStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        policyUrl = keyValueStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The local copy saves a second volatile read on the fast path. The recheck inside the lock
     * stops two threads from each building an instance.
     */
    public static PrivacyManager getInstance() {
        PrivacyManager result = instance;
        if (result == null) {
            synchronized (PrivacyManager.class) {
                result = instance;
                if (result == null) {
                    result = new PrivacyManager();
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * The returned URL is stored in memory and in storage even when the update flag is false, so
     * the next loadPolicy sends this URL. The change dialog appears only when the flag is true.
     * optString yields an empty string for a missing key, so a response without a URL replaces the
     * stored one with an empty string.
     */
    private void handlePolicyResponse(Activity activity, JSONObject json) {
        boolean update = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        String url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String content = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        policyUrl = url;
        if (update) {
            PrivacyPolicyVChangeDialog.show(activity, content);
        }
        keyValueStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    private void setLoggedOut() {
        loggedOut = true;
        keyValueStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Stored values and both config flags are reset before any activity is finished. The
     * System.exit call is posted to run 100 ms later instead of being called directly.
     */
    private void doExit(Activity activity) {
        keyValueStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keyValueStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);


        LogoutTipActivity.logoutOperating(activity);
        PrivacyConfigManager.getInstance().setConfirmed(false);
        PrivacyConfigManager.getInstance().setDisplayed(false);
        ActivityUtils.finishAllActivities();
        MainHandler.postDelayed(() -> System.exit(0), 100L);
    }

    /**
     * If the fetched config was updated, the config dialog is shown instead of this one. Otherwise
     * the listener gets state 0 when the dialog is shown. The first action marks the user logged
     * out, withdraws consent, then reports state 1 and onClose. The second action reports state 2.
     * onFailed is empty, so a failed fetch sends the listener nothing.
     */
    private void showPrivacyDialog(Activity activity, PrivacyDialogListener listener) {
        PrivacyConfigManager.getInstance().fetchConfig(new ConfigCallback() {

            @Override
            public void onFailed() {
            }

            @Override
            public void onConfigLoaded(boolean updateSuccess) {
                if (updateSuccess) {
                    // 更新了隐私协议配置
                    PrivacyConfigManager.getInstance().showConfigDialog(activity, listener);
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                listener.onStateChanged(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        PrivacyManager.this.applyLoggedOut(PrivacyManager.this);
                        PrivacyManager.this.setPrivacyAgreed(false, true);
                        listener.onStateChanged(1);
                        listener.onClose();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStateChanged(2);
                    }
                });
            }
        });
    }

    /**
     * Rereads storage on every call. A request id is generated and saved only when the stored
     * value is empty or missing, so later calls return that same id.
     */
    public String getCachedId() {
        cachedId = keyValueStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateRequestId();
            keyValueStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        return cachedId;
    }

    public int getStatusCode() {
        return 0;
    }

    /**
     * A logged-out user is always blocked. A restricted user is decided by checkResult, which is
     * read only in that case. Every other user proceeds.
     */
    public boolean shouldProceed(UserResult checkResult) {
        if (loggedOut) {

            return false;
        }

        if (isUserRestricted()) {

            return checkResult.isActive();
        }

        return true;
    }

    /**
     * A missing app config counts as restricted. A user whose token equals a whitelist entry is
     * never restricted. Otherwise controlMode decides: 0 means unrestricted and any other value
     * means restricted.
     */
    public boolean isUserRestricted() {
        AdConfig6 config = AppCore.getAppConfig();
        if (config == null) {
            return true;
        }
        // 用户白名单
        if (config.getWhitelist() != null && !TextUtils.isEmpty(userManager.getToken())) {
            for (String u : config.getWhitelist()) {
                if (userManager.getToken().equals(u)) {
                    return false;
                }
            }
        }
        // 是否启用了控制
        return config.getControlMode() != 0;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    /**
     * Listeners fire only on a real change, such as true to false or false to true, and not on
     * false to false. Only the true-to-false change disables both switches. In that case, if
     * checkStatus is set and AuthManager is not enabled, the user is requested again with an empty
     * callback.
     */
    public void setPrivacyAgreed(boolean agreed, boolean checkStatus) {
        boolean wasAgreed = privacyAgreed;
        privacyAgreed = agreed;
        if (wasAgreed != agreed) {
            for (PrivacyListener listener : listeners) {
                listener.onPrivacyChanged(agreed);
            }
        }
        if (wasAgreed && !agreed) {
            // 隐私协议改变了
            PrivacySwitch.getInstance().setEnabled(agreed);
            AppPrivacySwitch.getInstance(AppCore.getApp()).setEnabled(agreed);
            if (checkStatus && !AuthManager.getInstance().isEnabled()) {
                AuthManager.getInstance().requestUser(new UserCallback() {
                    @Override
                    public void onResult(UserResult result) {

                    }
                }, true);
            }
        }

    }

    /** Adds a listener told of each change of the consent; false if it was added before. */
    public boolean addListener(PrivacyListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * The retry count is set to 1 before the request is made. The stored policyUrl is sent, and
     * errors are ignored.
     */
    public void loadPolicy(Activity activity) {
        OkRequest.setRetryPolicyCount(1);
        PrivacyApi.getInstance().fetchPolicy(policyUrl, response -> {
            handlePolicyResponse(activity, response);
        }, error -> {
        });
    }

    /**
     * Only the second action does anything. It calls the config's revoke listener if one is set,
     * then exits through doExit.
     */
    public void showRevokeDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, () -> {

        }, new Runnable() {
            @Override
            public void run() {
                AdConfig6 config = AppCore.getAppConfig();
                if (config != null && config.getRevokeListener() != null) {
                    config.getRevokeListener().onRevoke();
                }
                exitApp(PrivacyManager.this, activity);
            }
        });
    }

    /**
     * The checks run in this order. A loaded config shows its dialog first, then a logged-out flag
     * closes at once, then a session refresh shows the dialog with no user check. With a token, a
     * restricted and inactive user is marked logged out and closed. Without a token, the user is
     * fetched first and the same rule is applied to the result.
     */
    public void checkAndShowPrivacy(Activity activity, PrivacyDialogListener listener) {
        if (PrivacyConfigManager.getInstance().hasConfig()) {
            PrivacyConfigManager.getInstance().showConfigDialog(activity, listener);
            return;
        }
        if (loggedOut) {
            listener.onClose();
            return;
        }

        if (AppCore.getAppConfig().refreshSession()) {

            checkPrivacy(this, activity, listener);
            BlackBoxManager.updateTime(2000L);
            return;
        }

        if (!TextUtils.isEmpty(userManager.getToken())) {// 存在 token
            if (isUserRestricted()) {// 用户被控制了
                if (userManager.isActive()) {
                    checkPrivacy(this, activity, listener);
                } else {
                    setLoggedOut();
                    listener.onClose();
                }
            } else {
                checkPrivacy(this, activity, listener);
            }
        } else {

            userManager.requestUser(new UserCallback() {
                @Override
                public void onResult(UserResult result) {
                    if (isUserRestricted()) {
                        if (result.isActive()) {
                            checkPrivacy(PrivacyManager.this, activity, listener);
                        } else {
                            applyLoggedOut(PrivacyManager.this);
                            listener.onClose();
                        }
                    } else {
                        checkPrivacy(PrivacyManager.this, activity, listener);
                    }
                }
            }, false);
        }
    }

    /**
     * These static helpers just forward to the private methods. The anonymous callbacks above call
     * them with PrivacyManager.this.
     */
    public static void exitApp(PrivacyManager privacyManager, Activity activity) {
        privacyManager.doExit(activity);
    }

    public static void applyLoggedOut(PrivacyManager privacyManager) {
        privacyManager.setLoggedOut();
    }

    public static void checkPrivacy(PrivacyManager privacyManager, Activity activity, PrivacyDialogListener listener) {
        privacyManager.showPrivacyDialog(activity, listener);
    }
}
