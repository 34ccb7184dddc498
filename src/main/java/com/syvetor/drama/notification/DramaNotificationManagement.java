/*
 * Shows and refreshes one custom drama notification under a fixed tag and id. The observe methods
 * pass DataCenter.fetchDramaSourceType a callback object built around this instance. The public
 * handle methods and onCancelResult take an Integer type, stop on 2, and act only when the
 * promo-code check is not matched. showNotification runs once per process: it registers the click
 * receiver, builds the shared Notification.Builder and remote views, and creates both channels.
 * The sound and vibrate paths call it first, then fill the views through loadContent and post the
 * builder. The singleton holds the builder, the current views and a counter of successful loads.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppConfig2;
import unnamed.AppContextHolder;
import unnamed.CancelNotificationCallback;
import unnamed.DramaSourceTypeCallback;
import unnamed.NotificationCallback;
import unnamed.NotificationCallbackWrapper;
import unnamed.NotificationConfig;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.NotificationHelper3;
import unnamed.ResultCallback10;
import unnamed.SettingKeys;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import kotlin.Unit;

public class DramaNotificationManagement {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile DramaNotificationManagement instance;

    public static final String ACTION_NOTIFICATION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CHANNEL_ID_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_DESCRIPTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String SYSTEM_SERVICE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NOTIFICATION_TAG =  SettingKeys.DRAMA_NOTIFICATION_TAG;
    /**
     * The tag must parse as an int, and the id is that number plus 100000; for example, tag "7"
     * gives id 100007. A non-numeric tag makes class initialization throw NumberFormatException.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    /**
     * When retryCount exceeds this value (at 11), the next show call discards the current remote
     * views and builds fresh ones.
     */
    private static final int MAX_RETRY_COUNT = 10;

    /**
     * Replaced by each updateContentView call and read by the click receiver for tracking; null
     * until showNotification first runs.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Null until showNotification builds it; both show paths mutate and re-post this one builder.
     */
    private Notification.Builder builder;
    /**
     * Counts successful content loads since the views were last rebuilt; reset to 0 on rebuild.
     */
    private int retryCount;
    /**
     * Channel config used when posting the vibrate-only notification.
     */
    private final NotificationConfig primaryRequest = new NotificationConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Channel config used when posting the notification with sound.
     */
    private final NotificationConfig secondaryRequest = new NotificationConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Set once and never cleared here, so the receiver is registered and the builder is created
     * only on the first showNotification call.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Registered at runtime by showNotification for two actions; it acts only when the action
     * equals the decoded string checked below.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the analytics push helper before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (null != intent) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    // The views are null before the first showNotification, in which case tracking
                    // is skipped but the follow-up steps still run.
                    final IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (null != remoteViews) {
                        NotificationHelper2.trackPushWithContent(remoteViews.title,
                                remoteViews.subTitle,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                remoteViews.jumpTarget);
                    }

                    // After a click, triggers the fetch with CancelNotificationCallback and then
                    // collapses the status bar.
                    DramaNotificationManagement.getInstance().observeVibrateSetting();
                    NotificationHelper3.collapseStatusBar(AppContextHolder.getApplication());
                }
            }
        }
    }

    /**
     * Starts a source-type fetch whose callback object wraps this instance.
     */
    public void observeSoundSetting() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new DramaSourceTypeCallback(this));
    }

    /**
     * Unboxes type, so a null type throws NullPointerException. It returns null only to satisfy
     * the Kotlin Unit signature.
     */
    private Unit onUserGroupResult(Integer type) {
        if (type == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isPromoCodeMatched()) {
            showSoundNotification();
        }
        return null;
    }

    public Unit handleUserGroupResult(Integer type) {
        onUserGroupResult(type);
        return null;
    }

    /**
     * When there are no remote views, the callback never runs and nothing is posted.
     */
    private void loadDramaContent(ResultCallback10<Boolean> callback) {
        if (null != remoteViews) {
            remoteViews.loadContent(callback);
        }
    }

    /**
     * Re-posts the notification with the default sound, and only for ad-eligible users. The post
     * happens on a worker thread, after loadContent reports success, through secondaryRequest.
     */
    private void showSoundNotification() {
        // 判断是否为广告用户
        if (!AppConfig2.getInstance().isAdEligible()) {
            return;
        }

        showNotification();
        // Example: the eleventh success leaves retryCount at 11, which exceeds 10. The next call
        // then resets it to 0 and attaches new views to the builder before loading.
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null;
            retryCount = 0;
            updateContentView();
        }
        loadDramaContent(new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                ThreadUtils2.postWorker(() -> {
                    // False means no drama was bound, so nothing is posted and the counter is not
                    // advanced.
                    if (!aBoolean) {
                        return;
                    }
                    retryCount++;
                    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    builder.setVibrate(new long[]{});
                    builder.setWhen(System.currentTimeMillis());
                    builder.setShowWhen(true);
                    // Posts with the shared tag and id, so an earlier post from either path is
                    // replaced rather than added to.
                    NotificationHelper.getInstance(AppContextHolder.getApplication())
                            .notifyWithTag(getNotificationTag(), getNotificationId(), secondaryRequest, builder, true, false);
                });
            }
        });
    }

    /**
     * Same flow as showSoundNotification, but it posts straight from the callback thread. It
     * clears the sound and uses primaryRequest with the boolean flags reversed.
     */
    private void showVibrateNotification() {
        // 判断是否为广告用户
        if (!AppConfig2.getInstance().isAdEligible()) {
            return;
        }

        showNotification();
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null;
            retryCount = 0;
            updateContentView();
        }
        loadDramaContent(new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (!aBoolean) {
                    return;
                }
                retryCount++;
                builder.setVibrate(new long[]{});
                builder.setSound(null);
                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);
                NotificationHelper.getInstance(AppContextHolder.getApplication())
                        .notifyWithTag(getNotificationTag(), getNotificationId(), primaryRequest, builder, false, true);
            }
        });
    }

    public void observeRemoteViews() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new NotificationCallbackWrapper(this));
    }

    /**
     * Requires a non-null builder. The new views start with empty title, subtitle and jump target
     * until loadContent binds them.
     */
    private void updateContentView() {
        remoteViews = new DramaNotificationRemoteViews(AppContextHolder.getApplication());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    public void observeLoginState() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new NotificationCallback(this));
    }

    public void observeVibrateSetting() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(CancelNotificationCallback.INSTANCE);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Finds our notification among the active ones by tag and id. From API 26, the channel id must
     * also equal CHANNEL_ID_PRIMARY or CHANNEL_NAME; below that, the channel is not checked. It
     * returns on the first match and gives false for an empty list.
     */
    private static boolean hasActiveNotification() {
        StatusBarNotification[] activeNotifications = ((NotificationManager) AppContextHolder.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNotifications();
        boolean findNotification = false;
        for (StatusBarNotification activeNotification : activeNotifications) {
            boolean sameTag = TextUtils.equals(activeNotification.getTag(), NOTIFICATION_TAG);
            boolean sameId = activeNotification.getId() == NOTIFICATION_ID;
            boolean sameChannel = true;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                sameChannel = TextUtils.equals(activeNotification.getNotification().getChannelId(), CHANNEL_ID_PRIMARY)
                        || TextUtils.equals(activeNotification.getNotification().getChannelId(), CHANNEL_NAME);
            }
            if (sameTag && sameId && sameChannel) {
                return true;
            }
        }
        return findNotification;
    }

    /**
     * Posts the vibrate variant only when our notification is already showing, so this path
     * refreshes an existing notification and never creates a new one.
     */
    private Unit onActiveCheckResult(Integer type) {
        if (type == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isPromoCodeMatched() && hasActiveNotification()) {
            showVibrateNotification();
        }
        return null;
    }

    public Unit handleActiveCheckResult(Integer type) {
        onActiveCheckResult(type);
        return null;
    }

    /**
     * The click PendingIntent opens NotificationPolytechnicActivity with request code 0 and
     * FLAG_UPDATE_CURRENT. A later intent with the same request code therefore updates it instead
     * of creating a new one.
     */
    public void showNotification() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NOTIFICATION_CLICK);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppContextHolder.getApplication().registerReceiver(receiver, filter);

        // 实现点击跳转
        Intent intent = new Intent(ACTION_NOTIFICATION_CLICK);
        intent.setClass(AppContextHolder.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppContextHolder.getApplication();
        // The analytics hooks bracket PendingIntent creation with the same arguments, so the
        // helper sees the intent before and after it is wrapped.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Notification.Builder(AppContextHolder.getApplication())
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(Notification.FLAG_AUTO_CANCEL)
                .setContentIntent(pendingIntent);
        // Must come after the builder is assigned, because updateContentView writes the visibility
        // and content into it.
        updateContentView();
        NotificationHelper.getInstance(AppContextHolder.getApplication()).createOrUpdateChannel(primaryRequest, true, true);
        NotificationHelper.getInstance(AppContextHolder.getApplication()).createOrUpdateChannel(secondaryRequest, true, false);
    }

    /**
     * Static, so CancelNotificationCallback can use it without the instance. It cancels by the
     * same tag and id used for posting.
     */
    public static Unit onCancelResult(Integer type) {
        if (type == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isPromoCodeMatched()) {
            NotificationHelper.getInstance(AppContextHolder.getApplication()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    /**
     * Unlike onActiveCheckResult, this posts the vibrate variant even if no notification is
     * currently shown.
     */
    private Unit onSilentUserGroupResult(Integer type) {
        if (type == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isPromoCodeMatched()) {
            showVibrateNotification();
        }
        return null;
    }

    public Unit handleSilentUserGroupResult(Integer type) {
        onSilentUserGroupResult(type);
        return null;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    /**
     * These static accessors expose private state to the callback classes that hold this instance.
     */
    public static NotificationConfig getPrimaryRequest(DramaNotificationManagement thiz) {
        return thiz.primaryRequest;
    }

    public static NotificationConfig getSecondaryRequest(DramaNotificationManagement thiz) {
        return thiz.secondaryRequest;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement thiz) {
        return thiz.builder;
    }

    /**
     * Post-increment returns the old value; for example, a count of 3 returns 3 and leaves 4.
     */
    public static int incrementRetryCount(DramaNotificationManagement thiz) {
        return thiz.retryCount++;
    }

}
