/*
 * Builds, posts and cancels app notifications through one process-wide instance. showNotification
 * chooses the text: the user title and content with placeholders replaced, otherwise the fallback
 * text. It then posts either a standard layout or hands off to showCustomNotification, which uses
 * a RemoteViews layout with an image on the left or right. Both paths build through createBuilder
 * and, on Android O and later, register the channel with ensureChannel before notify. When an
 * image URL is given, posting is deferred to NotificationImageTask. notifyWithTag and
 * createOrUpdateChannel serve callers that supply their own builder and recreate the channel each
 * time.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * 通知工具类 - 封装通知创建和发送逻辑
 */
public class NotificationHelper {
    
    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads never
     * see a half-constructed instance.
     */
    private static volatile NotificationHelper instance;
    /**
     * Used by notifyWithTag, createOrUpdateChannel and the cancel methods; the showNotification
     * paths look up their own manager from the context passed to them.
     */
    private final NotificationManager notificationManager;
    
    // 通知类型
    private final int typeOne = 1;
    /**
     * Matched against notifyType: one puts the image on the right, two on the left, and three gets
     * neither an image nor, in the standard layout, a large icon.
     */
    private final int typeTwo = 2;
    private final int typeThree = 3;
    
    // 通知铃声类型
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with voiceType in getSoundUri to pick a bundled raw sound; any other value gives no
     * custom sound.
     */
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Tokens replaced in user text: the name token by the stored user name, the value token by a
     * decoded value.
     */
    private final String namePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private NotificationHelper(Context context) {
        // The context is used only for this lookup and is not kept.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    // Only the first caller's context builds the instance; contexts passed on
                    // later calls are ignored.
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 在渠道上应用声音和震动配置
     * @param silent 是否静音（无声音、无震动、无指示灯）
     * @param channel 通知渠道
     */
    private void configureChannelSound(boolean silent, NotificationChannel channel) {
        // Channels exist only from Android O, so below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                // 无声
                channel.setSound(null, null);
                // Silent channels get an empty pattern here, and enableVibration(false) below also
                // turns vibration off.
                channel.setVibrationPattern(new long[]{});
            } else {
                // 默认声音
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            // Lights and vibration both follow the silent flag: on unless silent.
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }
    
    /**
     * 创建通知渠道
     * @param config 渠道配置，用于创建通知渠道
     */
    public void createChannel(NotificationConfig config) {
        // Passes silent=false, so the channel gets the default sound, with lights and vibration
        // enabled.
        createOrUpdateChannel(config, true, false);
    }
    
    /**
     * 发送默认通知
     * @param notificationId 通知ID
     * @param config 渠道配置，用于创建通知渠道
     * @param builder 通知构建器，用于创建通知
     * @param needCreateChannel 传给渠道创建，未使用
     * @param silent 是否静音
     */
    public void notifyDefault(int notificationId, NotificationConfig config,
                             Notification.Builder builder, boolean needCreateChannel, boolean silent) {
        // A null tag means the notification is identified by its id alone, the same way
        // showNotification posts.
        notifyWithTag(null, notificationId, config, builder, needCreateChannel, silent);
    }
    
    /**
     * 发送带标签的通知
     * @param tag 通知标签，用于区分不同的通知
     * @param notificationId 通知ID
     * @param config 渠道配置，用于创建通知渠道
     * @param builder 通知构建器，用于创建通知
     * @param needCreateChannel 传给渠道创建，未使用
     * @param silent 是否静音
     */
    public void notifyWithTag(String tag, int notificationId, NotificationConfig config,
                              Notification.Builder builder, boolean needCreateChannel, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(config, needCreateChannel, silent);
            // On O and later the builder must carry a channel id before build(), or the system
            // does not show the notification.
            builder.setChannelId(config.first);
        }
        Notification notification = builder.build();

        // 发送通知
        notificationManager.notify(tag, notificationId, notification);
        // Reports the posted notification to the push tracking helper only after notify.
        PushAutoTrackHelper.onNotify(notificationManager, tag, notificationId, notification);
    }

    /**
     * 创建或更新通知渠道（已存在时先删除再重建）
     * @param config 渠道配置，用于创建通知渠道
     * @param needCreateChannel 未使用
     * @param silent 是否静音
     */
    public void createOrUpdateChannel(NotificationConfig config, boolean needCreateChannel, boolean silent) {
        // Skipped below O and when the manager lookup returned null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            String channelId = config.first;
            String channelName = config.second;

            NotificationChannel existingChannel = notificationManager.getNotificationChannel(channelId);
            if (existingChannel == null) {
                // config.first is the channel id and config.second the user-visible name;
                // importance is always high in both branches.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(silent, channel);
                notificationManager.createNotificationChannel(channel);
            } else {
                // An existing channel is deleted first, then created again with the same id, name,
                // importance and the requested sound settings.
                notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannelSound(silent, channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
    
    /**
     * 显示通知消息
     * @param context 上下文
     * @param config 渠道配置
     * @param notificationId 通知ID
     * @param pendingIntent PendingIntent
     * @param title 标题（回退用）
     * @param content 内容（回退用）
     * @param userTitle 用户自定义标题（优先使用）
     * @param userContent 用户自定义内容（优先使用）
     * @param notifyType 通知类型 (typeOne/typeTwo/typeThree)
     * @param notifyImageUrl 通知图片URL
     * @param voiceType 语音类型
     */
    public void showNotification(Context context, NotificationConfig config, int notificationId,
                                PendingIntent pendingIntent, String title, String content,
                                String userTitle, String userContent, int notifyType, String notifyImageUrl, String voiceType) {
        // 根据语音类型构造铃声Uri
        Uri soundUri = getSoundUri(context, voiceType);
        
        // The fallback title and content are used unless both user strings are non-empty.
        String finalTitle = title;
        String finalContent = content;
        
        // 如果有用户自定义文案，优先使用
        if (!TextUtils.isEmpty(userTitle) && !TextUtils.isEmpty(userContent)) {
            // The same value replaces the value token in both the title and the content.
            String randomGoldValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            String userName = AppConfig2.getInstance().getPrefStringOrNull();
            // Falls back to a decoded default name when nothing is stored.
            if (TextUtils.isEmpty(userName)) userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            
            // 处理标题中的占位符
            if (userTitle.contains(namePlaceholder)) {
                // String.replace swaps every occurrence of the token, not just the first.
                userTitle = userTitle.replace(namePlaceholder, userName);
            }
            if (userTitle.contains(valuePlaceholder)) {
                userTitle = userTitle.replace(valuePlaceholder, randomGoldValue);
            }
            
            // 处理内容中的占位符
            if (userContent.contains(namePlaceholder)) {
                userContent = userContent.replace(namePlaceholder, userName);
            }
            if (userContent.contains(valuePlaceholder)) {
                userContent = userContent.replace(valuePlaceholder, randomGoldValue);
            }
            
            finalTitle = userTitle;
            finalContent = userContent;
            
            // 使用自定义布局
            if (notifyType == typeOne || notifyType == typeTwo) {
                showCustomNotification(context, config, notificationId, pendingIntent, finalTitle, finalContent, notifyType, notifyImageUrl, soundUri);
                return;
            }
        }
        
        // 使用默认布局
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        // Title and content are parsed as HTML, so markup in them is rendered rather than shown as
        // text.
        builder.setContentTitle(Html.fromHtml(finalTitle));
        builder.setContentText(Html.fromHtml(finalContent));
        
        // 设置大图标
        if (notifyType != typeThree) {
            // Every type except three gets the app icon as a large icon, including the fallback
            // path when user text is missing.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Android O及以上设置渠道
        ensureChannel(config, soundUri, builder, nm);
        
        Notification notification = builder.build();
        // Device mode 5 also gets FLAG_ONGOING_EVENT; the flags are assigned rather than combined,
        // so any flags set by build() are replaced.
        if (DeviceInfo.getDeviceMode() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        
        // Posted without a tag, so a later notify with the same id replaces this notification.
        nm.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(nm, notificationId, notification);
    }
    
    /**
     * 显示自定义布局通知
     * @param context 上下文
     * @param config 渠道配置
     * @param notificationId 通知ID
     * @param pendingIntent PendingIntent
     * @param title 标题
     * @param content 内容
     * @param notifyType 通知类型 (typeOne/typeTwo/typeThree)
     * @param notifyImageUrl 通知图片URL
     * @param soundUri Uri
     */
    private void showCustomNotification(Context context, NotificationConfig config, int notificationId,
                                       PendingIntent pendingIntent, String title, String content,
                                       int notifyType, String notifyImageUrl, Uri soundUri) {
        // Text goes into the tv_title and tv_content views of notification_custom, parsed as HTML
        // just as in the standard layout.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        
        // 根据notifyType设置图片显示位置
        int imageViewId = 0;
        // imageViewId stays 0 for type three and unknown types, and that 0 later means the
        // notification is posted at once without loading an image.
        switch (notifyType) {
            case typeOne: // 图片在右边
                imageViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case typeTwo: // 图片在左边
                imageViewId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            case typeThree:
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // 根据背景深浅设置文字颜色
        try {
            // On a dark background the text gets the custom colors; any exception while probing
            // the default color is printed, and the layout keeps its own colors.
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        // setContent replaces the standard content view with the custom layout.
        builder.setContent(remoteViews);

        NotificationManager outer = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(config, soundUri, builder, outer);

        Notification notification = builder.build();
        // Custom notifications always get the ongoing flag as well as auto-cancel, whatever the
        // device mode.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // 根据notifyType设置图片（可能需要异步加载）
        if (imageViewId != 0) {
            // 有图片的情况
            if (!TextUtils.isEmpty(notifyImageUrl)) {
                // 异步加载图片
                final NotificationManager finalOuter = outer;
                final int finalImageViewId = imageViewId;
                final RemoteViews finalRemoteViews = remoteViews;
                // With an image slot and a URL, posting is deferred: the task starts a Glide load
                // on the main thread, and BitmapLoadListener later puts the bitmap into these same
                // RemoteViews and posts this notification, or posts it without the image if the
                // load fails.
                ThreadUtils2.runOnMainThreadAlways(new NotificationImageTask(this, context, notifyImageUrl, finalOuter, notificationId, notification, finalRemoteViews, finalImageViewId));
            } else {
                // URL 为空，直接显示通知
                if (outer != null) {
                    // An image slot with no URL: the notification is posted at once and the image
                    // view is left empty.
                    outer.notify(notificationId, notification);
                    PushAutoTrackHelper.onNotify(outer, notificationId, notification);
                }
            }
        } else {
            // 不显示图片，直接显示通知
            if (outer != null) {
                outer.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(outer, notificationId, notification);
            }
        }
    }
    
    /**
     * 获取TextView的文字颜色
     */
    private int findTextColor(ViewGroup contentView) {
        // Breadth-first walk over nested ViewGroups that returns the color of the last TextView
        // found whose color is not opaque white, or 0 if none qualifies.
        int color = 0;
        List<ViewGroup> viewGroupList = new LinkedList<ViewGroup>();
        viewGroupList.add(contentView);
        
        while (viewGroupList.size() > 0) {
            ViewGroup firstViewGroup = viewGroupList.get(0);
            for (int i = 0; i < firstViewGroup.getChildCount(); ++i) {
                if (firstViewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewGroupList.add((ViewGroup) firstViewGroup.getChildAt(i));
                } else if (firstViewGroup.getChildAt(i) instanceof TextView) {
                    // 0xffffffff is opaque white; TextViews with that color never set the result.
                    if (((TextView) firstViewGroup.getChildAt(i)).getCurrentTextColor() != 0xffffffff) {
                        color = ((TextView) firstViewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removing the head after scanning its children keeps the list working as a queue, so
            // nested groups added above are visited in later rounds.
            viewGroupList.remove(firstViewGroup);
        }
        return color;
    }
    
    /**
     * 判断两个颜色是否相似（RGB欧氏距离小于阈值）
     */
    private boolean isColorSimilar(int color1, int color2) {
        double MAX_THRESHOLD = 180.0;
        // Alpha is forced to full so that only the RGB channels are compared.
        color1 = color1 | 0xff000000;
        color2 = color2 | 0xff000000;
        int red = Color.red(color1) - Color.red(color2);
        int green = Color.green(color1) - Color.green(color2);
        int blue = Color.blue(color1) - Color.blue(color2);
        // Example: black against (128,128,128) gives about 221.7, which is not similar; black
        // against (100,100,100) gives about 173.2, which is similar.
        double distance = Math.sqrt(red * red + green * green + blue * blue);
        return distance < MAX_THRESHOLD;
    }
    
    /**
     * 判断背景是否为深色
     */
    private boolean isDarkBackground(Context context) {
        int defaultTextColor = getDefaultTextColor(context);
        // The background counts as dark when the default text color is far from black; white text,
        // at about 441.7 from black, gives true.
        return !isColorSimilar(Color.BLACK, defaultTextColor);
    }
    
    /**
     * 获取默认通知文字颜色
     */
    private int getDefaultTextColor(Context context) {
        // A throwaway empty notification is built only to read the system's default content
        // layout, and it is never posted.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView;
        // From N on, the content view comes from the builder; older versions keep it on the built
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }

        int layoutId = contentView.getLayoutId();
        // Inflated with no parent; the standard title view's color is used when it exists,
        // otherwise the tree is searched. Any exception here reaches the try in
        // showCustomNotification.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (layout.findViewById(android.R.id.title) != null) {
            return ((TextView) layout.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(layout);
        }
    }

    /**
     * 根据语音类型获取铃声Uri
     *
     * @param context   上下文
     * @param soundType 语音类型
     * @return 铃声Uri，未匹配时为null
     */
    private Uri getSoundUri(Context context, String soundType) {
        // Returns null unless soundType equals one of the two keys; each URI joins a decoded
        // prefix, the package name, a decoded separator and the raw resource id.
        Uri soundUri = null;
        if (soundType.equals(iphoneSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundType.equals(goldSoundKey)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * 应用通知声音
     *
     * @param soundUri 通知声音
     * @param channel  通知渠道
     */
    private void applyChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel with the system default sound.
        if (soundUri == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The custom sound is tagged with notification usage and sonification content type.
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * 创建通知构建器
     *
     * @param context      上下文
     * @param pendingIntent 通知点击事件
     * @param soundUri      通知声音
     * @return 通知构建器
     */
    private Notification.Builder createBuilder(Context context,
                                               PendingIntent pendingIntent,
                                               Uri soundUri) {
        // The colored small icon is used when DeviceInfo.isDeviceCompromised() returns true, and
        // the white one otherwise.
        int smallIcon = DeviceInfo.isDeviceCompromised()
                ? R.drawable.business_app_icon_small
                : R.drawable.business_app_icon_small_white;
        // The sound and maximum priority set here apply only below O; from O on, the channel's
        // sound and importance are used.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the notification's content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }


    /**
     * 若API级别>=O，创建NotificationChannel并设置关联ID
     *
     * @param config            渠道配置
     * @param soundUri          自定义铃声Uri（可null）
     * @param builder           Notification.Builder
     * @param notificationMgr   NotificationManager
     */
    private void ensureChannel(NotificationConfig config,
                               Uri soundUri,
                               Notification.Builder builder,
                               NotificationManager notificationMgr) {
        // Creates the channel on every call without deleting it first; if the id already exists,
        // the system keeps the existing channel's sound, so soundUri only takes effect when the
        // channel is created for the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = config.first;
            String name = config.second;
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            applyChannelSound(soundUri, channel);
            notificationMgr.createNotificationChannel(channel);
            builder.setChannelId(config.first);
        }
    }

    /**
     * 取消通知
     * @param tag 通知标签，用于区分不同的通知
     * @param notificationId 通知ID
     */
    public void cancelNotification(String tag, int notificationId) {
        if (notificationManager != null) {
            // Both tag and id must match the posted notification; notifications from
            // showNotification have a null tag.
            notificationManager.cancel(tag, notificationId);
        }
    }
    
    /**
     * 取消所有通知
     */
    public void cancelAll() {
        if (notificationManager != null) {
            // Removes every notification this app has posted, including those posted later by the
            // image task.
            notificationManager.cancelAll();
        }
    }
}
