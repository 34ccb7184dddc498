/*
 * Tests two notification paths under Robolectric. In the first, the shared data center's current
 * drama is set, DramaNotificationRemoteViews loads it through a callback, and the remote views are
 * inflated to read the title they would show. In the second, NotificationImageTask runs with a
 * picture path that does not exist, and the test polls the notification manager until something is
 * posted under id 7.
 */
package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.NotificationImageTask;
import unnamed.ResultCallback10;

/** The "continue watching" notification's view: the drama being watched, its name cut to eight characters. */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationRemoteViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearCurrentDrama() {
        // The data center is a singleton, so without this reset the next test would start with
        // this test's drama.
        DataCenter.Companion.getInstance().setCurrentDrama(null);
        // the data center's first index request (made as it is created) ends on the main thread: let it end here
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DramaItem drama(String name) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.title = name;
        return item;
    }

    /**
     * apply() inflates the remote views into a real view under a throwaway parent, so the text the
     * notification would display can be read.
     */
    private String shownTitle(DramaNotificationRemoteViews views) {
        View shown = views.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsTheDramaBeingWatchedWithALongNameCut() {
        // This ten-character name is longer than the cut: getTitle keeps it whole, while the
        // displayed text keeps only the first eight characters.
        DataCenter.Companion.getInstance().setCurrentDrama(drama("一二三四五六七八九十"));
        DramaNotificationRemoteViews views = new DramaNotificationRemoteViews(app);
        List<Boolean> loaded = new ArrayList<>();
        ResultCallback10<Boolean> onLoaded = new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean bound) {
                loaded.add(bound);
            }
        };
        views.loadContent(onLoaded);

        // The list is checked right after loadContent without running the looper, so the callback
        // must have run before loadContent returned.
        assertEquals(Collections.singletonList(true), loaded);
        assertEquals("一二三四五六七八九十", views.getTitle());
        // the cut name ends with a hidden suffix ("")
        assertEquals("一二三四五六七八", shownTitle(views));

        // The same views object is loaded again with a three-character name, which is shorter than
        // the cut and so is shown unchanged.
        DataCenter.Companion.getInstance().setCurrentDrama(drama("短剧名"));
        views.loadContent(onLoaded);
        assertEquals("短剧名", shownTitle(views));
    }

    /** A custom notification whose picture can't be loaded is posted without it once the load ends. */
    @Test
    public void notificationWhosePictureFailsToLoadIsPostedWithoutIt() throws InterruptedException {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = new Notification.Builder(app, "drama").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        RemoteViews views = new RemoteViews(app.getPackageName(), com.syvetor.basis.R.layout.notification_custom);
        // No file is ever written at this path, so the picture load is bound to fail.
        String missing = new File(app.getCacheDir(), "missing.png").getPath();
        new NotificationImageTask(null, app, missing, manager, 7, notification, views, com.syvetor.basis.R.id.iv_right).run();
        // The post can come after the load ends on another thread, so this loop waits up to 100 ×
        // 50 ms (about 5 s) and drains the main looper on each pass.
        for (int i = 0; i < 100 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(notification, shadowOf(manager).getNotification(7));
    }
}
