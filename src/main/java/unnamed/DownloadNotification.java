package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 负责在通知栏展示下载进度。
 */
public class DownloadNotification extends TaskLauncher {

    public static final String primaryKey = StringDecoder.decode(
            new byte[]{}
            , new byte[]{}
            );
    public static final String secondaryKey = StringDecoder.decode(
            new byte[]{}
            , new byte[]{}
            );

    public static NotificationConfig createConfig() {
        return new NotificationConfig(primaryKey, secondaryKey);
    }

    public static DownloadController getNotifier(DownloadNotification downloadNotification) {
        return downloadNotification.receiver;
    }

    public class ProgressNotification implements DownloadCallback {

        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;
        public int lastProgress;

        public ProgressNotification(Activity activity) {
            this.notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}
                    ));
            int resId = DeviceInfo.isDeviceCompromised() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            this.builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppCleaner.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(
                            new byte[]{}
                            , new byte[]{}
                            ))
                    .setSmallIcon(resId)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        StringDecoder.decode(
                                new byte[]{}
                                , new byte[]{}
                                )
                        , StringDecoder.decode(
                        new byte[]{}
                        , new byte[]{}
                ), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(StringDecoder.decode(
                        new byte[]{}
                        , new byte[]{}
                        ));
            }

            Notification notification = builder.build();
            if (DeviceInfo.getDeviceMode() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);

        }

        @Override
        public void onDownloadSuccess(File apkFile) {
            notificationManager.cancel(notificationId);
            Presenter presenter = DownloadNotification.getNotifier(DownloadNotification.this).getPresenter();
            presenter.install(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadFailed(Throwable throwable) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onDownloadStart() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long count, long total) {
            int progress = (int) (count * 1.0f / total * 100);
            if (lastProgress < progress) {
                lastProgress = progress;
                builder.setProgress(100, progress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }

    @Override
    public DownloadCallback createHandler(AdItem adItem, Activity activity) {
        return new ProgressNotification(activity);
    }

}
