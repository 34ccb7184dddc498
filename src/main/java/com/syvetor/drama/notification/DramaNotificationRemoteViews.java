/*
 * Fills a custom notification layout with one drama. The constructor wires the close button to a
 * broadcast PendingIntent and caches the cover size and corner radius. loadContent picks the
 * current drama, else the recent one, else the first from a fetched list. bindDramaItem writes the
 * title, subtitle and jump target into both the views and the inherited fields. It then loads the
 * cover asynchronously. The callback gets true once the text is bound and again when the cover
 * arrives, or false when the list yields nothing.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DimenUtils;
import unnamed.DramaItem;
import unnamed.NotificationDramaListCallback;
import unnamed.NotificationHelper2;
import unnamed.ResultCallback10;
import unnamed.RoundCornerTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

/**
 * @describe 剧场推送View
 *
 */
public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String CLOSE_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final int coverRadius;

    private final int coverWidth;

    private final int coverHeight;

    private final Context context;

    /**
     * Null until the first bind, so the ROM check runs once per instance and the result is cached.
     */
    private Boolean isXiaomiRom;

    /**
     * The close button uses broadcast request code 0 with FLAG_UPDATE_CURRENT. The cover radius,
     * width and height come from dp resources and are used by every later cover load.
     */
    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent intentClose = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntentClose = PendingIntent.getBroadcast(context, 0, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntentClose, context, 0, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, pendingIntentClose);
        coverRadius = DimenUtils.getDimen(R.dimen.gz_dp_5);
        coverWidth = DimenUtils.getDimen(R.dimen.gz_dp_55);
        coverHeight = DimenUtils.getDimen(R.dimen.gz_dp_72);
    }

    @Override
    public void loadContent(ResultCallback10<Boolean> callback) {
        // A current drama is bound with the fixed "new" subtitle, while a recent drama is bound
        // with its progress subtitle. Only when both are null is the list fetched.
        DataCenter current = DataCenter.Companion.getInstance();
        DramaItem currentDramaItem = current.getCurrentDrama();
        if (null == currentDramaItem) {
            DramaItem dramaItem = current.getRecentDrama();
            if (null != dramaItem) {
                bindDramaItem(dramaItem, false, callback);
            } else {
                current.fetchDramaList(new NotificationDramaListCallback(this, callback));
            }
        } else {
            bindDramaItem(currentDramaItem, true, callback);
        }
    }

    /**
     * Uses only the first list item. A null or empty list, or a null first item, reports false so
     * the caller posts nothing.
     */
    private Unit onDramaListLoaded(ResultCallback10 callback, List dramaItems) {
        if (null != dramaItems && !dramaItems.isEmpty()) {
            DramaItem dramaItem = (DramaItem) dramaItems.get(0);
            if (null != dramaItem) {
                bindDramaItem(dramaItem, false, callback);
                return null;
            }
        }
        callback.onResult(false);
        return null;
    }

    public Unit handleDramaList(ResultCallback10 callback, List dramaItems) {
        onDramaListLoaded(callback, dramaItems);
        return null;
    }

    private void bindDramaItem(DramaItem dramaItem, boolean subTitleIsNew, ResultCallback10<Boolean> callback) {
        // An empty name returns without calling the callback, so the caller neither posts nor
        // counts a retry.
        if (TextUtils.isEmpty(dramaItem.getName())) {
            return;
        }

        if (null == isXiaomiRom) {
            isXiaomiRom = RomUtils.isXiaomi();
        }
        // On a matching ROM, sets an int property on both padding views to 8.
        if (isXiaomiRom) {
            // 专门为小米适配的样式
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
        }

        title = dramaItem.getName();
        String shortTitle = title;
        // Names longer than 8 characters show their first 8 plus a suffix; a 12-character name
        // shows 8 characters. The title field keeps the full name for tracking.
        if (title.length() > 8) {
            shortTitle = (title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        setTextViewText(R.id.title, shortTitle);
        if (subTitleIsNew) {
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);

        } else {
            // The progress subtitle is the item's progress placed between two fixed strings.
            subTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.getProgress() + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }

        jumpTarget = dramaItem.dramaTitle;
        // Reports success before the cover loads, so the text-only notification is posted at once.
        // The image callback below reports again so it is re-posted with the cover.
        callback.onResult(true);
        String url = dramaItem.getUrl();
        try {
            // Clears the previous drama's cover so it is not shown beside the new text while
            // loading; any exception is ignored.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        // Loads a rounded bitmap at coverWidth by coverHeight through submit, not into a view, and
        // the listener places it. Returning false leaves Glide's normal handling in place. On
        // failure no callback fires, so the text-only post stays.
        Glide.with(AppContextHolder.getApplication()).asBitmap().addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    setImageViewBitmap(R.id.drama_cover, resource);
                } catch (Exception e) {
                }
                callback.onResult(true);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }
        }).optionalTransform(new RoundCornerTransformation(coverRadius))
                .load(url)
                .submit(coverWidth, coverHeight);
        NotificationHelper2.trackPush(title, subTitle, jumpTarget);
    }
}
