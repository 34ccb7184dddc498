/*
 * Process-wide gate deciding whether launch may proceed or must stop at an unusable notice or a
 * logout tip. The single instance reads its flags from shared preferences when built. addListener
 * answers each caller at once from those flags, or queues it in pendingListeners until
 * updateConfig brings the server response, which persists new flags and answers every queued
 * caller. Callers seen while logout caching is on are also kept in cachedListeners until release
 * either completes them or hands over to the privacy check. The shown flag records whether a
 * notice or tip screen was launched.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLaunchController {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdLaunchController instance;
    /**
     * Last successful response; once set, addListener answers callers immediately, and saveFlags
     * reads its image URL and channel.
     */
    private PushPayload adConfig;
    /**
     * Activity and listener kept for release, stored only through setActivityListener while
     * caching is on.
     */
    private PlaybackStateListener adListener;
    private Activity activity;
    private boolean isCacheEnabled;
    private boolean isLogout;
    private boolean isUnusable = false;
    private boolean shown = false;
    /**
     * Callers waiting for the config response; notifyListeners empties it.
     */
    private List<ChangeListener> pendingListeners;
    /**
     * Callers kept across a logout tip, completed or dropped in release.
     */
    private List<ChangeListener> cachedListeners;

    private AdLaunchController() {
        // The unusable flag comes from one preferences file, the logout and cache flags from
        // another; missing keys default to false.
        SharedPrefsHelper old = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        isUnusable = old.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        SharedPrefsHelper newPrefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.isLogout = newPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.isCacheEnabled = newPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Both lists are wrapped so that each single add and clear call is synchronized.
        this.pendingListeners = Collections.synchronizedList(new ArrayList());
        this.cachedListeners = Collections.synchronizedList(new ArrayList());
    }

    private void showUnusableNotice() {
        long _t = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marks a screen as launched before starting it; setShown lets callers reset this.
        this.shown = true;
        AppUnusableNoticeActivity.start(AppCore.getApp());
        // Elapsed-time check, repeated in each method: it prints the duration with a decoded
        // suffix only past the fixed threshold.
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLogoutTip() {
        long _t = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.shown = true;
        LogoutTipActivity.start(AppCore.getApp());
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued caller with the same flag, then empties the queue so no caller is
     * answered twice.
     */
    private void notifyListeners(boolean unusable) {
        long _t = System.currentTimeMillis();
        for (ChangeListener listener : this.pendingListeners) {
            listener.onChanged(unusable);
        }
        this.pendingListeners.clear();
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveFlags(boolean unusable) {
        long _t = System.currentTimeMillis();
        // Updates the in-memory unusable flag and persists it with the config's image URL and
        // channel; adConfig must already be set, which updateConfig ensures by assigning it first.
        this.isUnusable = unusable;
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.imageUrl);
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.channel);
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveConfigFromResponse(PushPayload response) {
        long _t = System.currentTimeMillis();
        // Fields map by position: isOffline becomes the logout flag and isClickable the cache
        // flag; a null expireTime is passed on as 0.
        boolean isRepeat = response.isOffline;
        boolean isExpire = response.isClickable;
        Long expire = response.expireTime;
        saveConfig(isRepeat, isExpire, expire != null ? expire.longValue() : 0L);
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLaunchController getInstance() {
        long _t = System.currentTimeMillis();
        // Built lazily on first use; the class lock keeps two threads from both constructing it.
        if (instance == null) {
            synchronized (AdLaunchController.class) {
                if (instance == null) {
                    instance = new AdLaunchController();
                }
            }
        }
        AdLaunchController adLaunchController = instance;
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLaunchController;
    }

    public void updateConfig(PushPayload response) {
        long _t = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or non-200 response answers all queued callers with false and logs the status, or
        // "null" when there is no response; stored flags stay unchanged.
        if (response == null || response.statusCode != 200) {
            notifyListeners(false);
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.statusCode : null));
            long _used = System.currentTimeMillis() - _t;
            if (_used > 1713957208799L) {
                System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Assigned before saveFlags, which reads this config. Example: status 200, isRepeat false,
        // isOffline true, isClickable true stores isUnusable false, isLogout true, isCacheEnabled
        // true.
        this.adConfig = response;
        saveFlags(response.isRepeat);
        saveConfigFromResponse(response);
        // With no queued callers the response is only stored, and no screen is launched.
        if (this.pendingListeners == null || this.pendingListeners.size() <= 0) {
            long _used2 = System.currentTimeMillis() - _t;
            if (_used2 > 1713957208799L) {
                System.out.println(_used2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // isRepeat wins over isOffline. The cache check reads the flag saveConfigFromResponse just
        // set from isClickable, so queued callers are copied to cachedListeners only when this
        // response turns caching on.
        if (response.isRepeat) {
            showUnusableNotice();
        } else if (response.isOffline) {
            if (this.isCacheEnabled) {
                for (ChangeListener listener : this.pendingListeners) {
                    this.cachedListeners.add(listener);
                }
            }
            showLogoutTip();
        }
        // Queued callers get true when isRepeat or isOffline is set, false otherwise.
        notifyListeners(response.isRepeat || response.isOffline);
        long _used3 = System.currentTimeMillis() - _t;
        if (_used3 > 1713957208799L) {
            System.out.println(_used3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBlocked() {
        long _t = System.currentTimeMillis();
        // Blocked when either the unusable or the logout flag is set, whether it was loaded from
        // preferences or set by the last response.
        boolean _result = this.isUnusable || this.isLogout;
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public boolean isShown() {
        long _t = System.currentTimeMillis();
        boolean z = this.shown;
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setShown(boolean shown) {
        long _t = System.currentTimeMillis();
        this.shown = shown;
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActivityListener(Activity _activity, PlaybackStateListener listener) {
        long _t = System.currentTimeMillis();
        // Ignored while unusable or while caching is off; any earlier stored values then stay in
        // place.
        if (this.isUnusable) {
            long _used = System.currentTimeMillis() - _t;
            if (_used > 1713957208799L) {
                System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!this.isCacheEnabled) {
            long _used2 = System.currentTimeMillis() - _t;
            if (_used2 > 1713957208799L) {
                System.out.println(_used2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.activity = _activity;
        this.adListener = listener;
        long _used3 = System.currentTimeMillis() - _t;
        if (_used3 > 1713957208799L) {
            System.out.println(_used3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release(boolean show) {
        long _t = System.currentTimeMillis();
        // With show true, a stored activity hands control to the privacy check with the stored
        // listener, and the cached callers get no onCompleted; with no activity, each cached
        // caller is completed. In every case the cache and the stored references are cleared
        // afterwards.
        if (show) {
            if (this.activity != null) {
                PrivacyManager.getInstance().checkAndShowPrivacy(this.activity, this.adListener);
            } else {
                for (ChangeListener listener : this.cachedListeners) {
                    listener.onCompleted();
                }
            }
        }
        this.cachedListeners.clear();
        this.activity = null;
        this.adListener = null;
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the in-memory flags and forwards them, with the expiry value, to LogoutManager to be
     * saved.
     */
    public void saveConfig(boolean isLogout, boolean isCacheEnabled, long expireAfterSeconds) {
        long _t = System.currentTimeMillis();
        this.isLogout = isLogout;
        this.isCacheEnabled = isCacheEnabled;
        LogoutManager.getInstance(AppCore.getApp()).saveSettings(isLogout, isCacheEnabled, expireAfterSeconds);
        long _used = System.currentTimeMillis() - _t;
        if (_used > 1713957208799L) {
            System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order: unusable, logout, auth enabled, then connectivity, config and
     * privacy; the first that applies answers the caller.
     */
    public void addListener(ChangeListener listener) {
        long _t = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isUnusable);
        // Unusable callers are answered true but never stored, so release never completes them.
        if (this.isUnusable) {
            showUnusableNotice();
            listener.onChanged(true);
            long _used = System.currentTimeMillis() - _t;
            if (_used > 1713957208799L) {
                System.out.println(_used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.isLogout) {
            // Under logout the caller is cached only while caching is on; then the tip is launched
            // and the caller is answered true.
            if (this.isCacheEnabled) {
                this.cachedListeners.add(listener);
            }
            showLogoutTip();
            listener.onChanged(true);
            long _used2 = System.currentTimeMillis() - _t;
            if (_used2 > 1713957208799L) {
                System.out.println(_used2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (AuthManager.getInstance().isEnabled()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onChanged(false);
            long _used3 = System.currentTimeMillis() - _t;
            if (_used3 > 1713957208799L) {
                System.out.println(_used3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Answered false when offline, when a config has already arrived, or when privacy is
        // already agreed. Example: connected, no config yet and privacy not agreed falls through
        // to the queue.
        if (!DeviceInfo3.isNetworkConnected(AppCore.getApp().getApplicationContext()) || this.adConfig != null || PrivacyManager.getInstance().isPrivacyAgreed()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onChanged(false);
            long _used4 = System.currentTimeMillis() - _t;
            if (_used4 > 1713957208799L) {
                System.out.println(_used4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // answered later, once the config response arrives
        this.pendingListeners.add(listener);
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _used5 = System.currentTimeMillis() - _t;
        if (_used5 > 1713957208799L) {
            System.out.println(_used5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
