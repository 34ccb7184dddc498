/*
 * Trampoline activity opened from the drama notification that routes the user to the drama play
 * page and closes itself at once. When the intent action matches the expected key, onCreate
 * records a push-tracking event from the notification's remote views. It then calls
 * jumpToDramaPagePlay, or defers that call until the component provider reports a result if the
 * provider is still pending. Every launch, matching or not, collapses the status bar and finishes.
 * jumpToDramaPagePlay resolves a drama id asynchronously through DataCenter, builds an ARouter
 * Postcard and navigates on the main thread.
 */
package com.syvetor.drama.notification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityOrientationFix;
import unnamed.AppCleaner;
import unnamed.AppContextHolder;
import unnamed.DramaItem;
import kotlin.jvm.functions.Function1;
import unnamed.NotificationHelper2;
import unnamed.NotificationHelper3;
import unnamed.ResultCallback10;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {


    /**
     * Picks the drama to open in this order: the id from requestCurrentId, then the current drama,
     * then the fallback drama.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestCurrentId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // A non-null id from DataCenter is passed straight into the Postcard without a
                // lookup.
                if (s != null) {
                    Postcard currentPlayDrama = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), s)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The extra string and int are added only when no DramaPlayActivity is in the
                    // back stack, so a fresh launch can be told apart from a return to an open
                    // player.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        currentPlayDrama.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // The id callback may arrive on any thread, so navigation is forced onto the
                    // main thread.
                    ThreadUtils2.runOnMainThreadAlways(currentPlayDrama::navigation);
                } else {
                    // With no id, the current drama is read directly, and the fallback drama is
                    // used only if that is null.
                    DramaItem dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                    if (dramaItem == null) {
                        dramaItem = DataCenter.Companion.getInstance().getFallbackDrama();
                    }

                    if (dramaItem != null) {
                        Postcard currentPlayDrama = ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getSourceId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            currentPlayDrama.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        ThreadUtils2.runOnMainThreadAlways(currentPlayDrama::navigation);
                    } else {
                        // With no id and no drama at all, the app's own package data is cleared
                        // through AppCleaner.
                        AppCleaner.clearAppData(AppContextHolder.getContext(), AppUtils.getAppPackageName());
                    }
                }
                // Kotlin's Function1 expects a Unit result, and null is returned for it.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation fix runs before super.onCreate.
        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        // Any other action skips tracking and navigation and only collapses the status bar and
        // finishes.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews =
                    DramaNotificationManagement.getInstance().getRemoteViews();
            // Tracking is skipped when no remote views are held, but navigation still proceeds.
            if (remoteViews != null) {
                NotificationHelper2.trackPushWithContent(remoteViews.title, remoteViews.subTitle,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.jumpTarget);
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            // If the provider is not pending, the jump happens now; otherwise a listener waits for
            // its result.
            if (!componentManager.getInstance().getComponentProvider().isPending()) {
                jumpToDramaPagePlay();
            } else {
                componentManager.getInstance().getComponentProvider().addListener(new ResultCallback10<Boolean>() {
                    private void jumpAfterResult() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean aBoolean) {
                        // The jump runs only on a false result, delayed by 100 ms; the listener
                        // removes itself after the first result either way, so it fires at most
                        // once.
                        if (!aBoolean) {
                            ThreadUtils2.postDelayed(this::jumpAfterResult, 100L);
                        }
                        ComponentManager.Companion.getInstance().getComponentProvider().removeListener(this);
                    }
                });
            }
        }
        NotificationHelper3.collapseStatusBar(AppContextHolder.getContext());
        // Finishes without waiting for the asynchronous jump started above.
        finish();
    }
}
