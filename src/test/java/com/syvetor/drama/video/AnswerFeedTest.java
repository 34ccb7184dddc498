/*
 * Robolectric tests of the video answer feed. They cover the routed video tab's view, which page
 * becomes current after a shorter refresh, where the guide finger points, when no guide appears,
 * and which item types become ad rows. video() builds a quiz item with two answers, exactly one of
 * them correct. bind() creates and binds a video holder with no RecyclerView around it. After each
 * test, forgetSettings drops what opening a screen stored.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

import unnamed.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class AnswerFeedTest {

    /** Opening a screen writes settings under the hidden key "" that the next start reads (README): forget them. */
    @After
    public void forgetSettings() {
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2();
    }

    /**
     * The two answers always carry opposite correct flags, so firstIsCorrect picks which one is
     * correct. video(false) makes the second answer correct, which is what
     * guideFingerPointsAtTheCorrectAnswer expects the finger to point at.
     */
    private static VideoShowBean video(boolean firstIsCorrect) {
        VideoShowBean.AnswerVosBean first = new VideoShowBean.AnswerVosBean();
        first.setCorrect(firstIsCorrect);
        VideoShowBean.AnswerVosBean second = new VideoShowBean.AnswerVosBean();
        second.setCorrect(!firstIsCorrect);
        VideoShowBean bean = new VideoShowBean();
        // Type 1 keeps the item a video row; quizItemsOfTypeTwoOrThreeAreAdItems shows that
        // changing only this field to 2 turns it into an info-ad row.
        bean.setType(1);
        bean.setPlayUrl("v.mp4");
        bean.setAnswerVos(Arrays.asList(first, second));
        return bean;
    }

    /**
     * The holder gets a bare FrameLayout as parent and is bound directly, so no layout pass or
     * feed scrolling is involved. The adapter passed in carries its answering switch
     * (setCanAnswer) into the bind.
     */
    private static VideoViewHolder bind(ListVideoAdapter adapter, VideoShowBean bean) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        VideoViewHolder holder = (VideoViewHolder) adapter.onCreateViewHolder(parent, ListVideoAdapter.VIEW_TYPE_VIDEO);
        holder.onBind(adapter, bean);
        return holder;
    }

    /** The video tab's fragment, found by its route, holds the answer feed. */
    @Test
    public void videoTabHoldsTheAnswerFeed() {
        // The route yields a fragment that is attached only below; commitNow creates its view
        // synchronously, so getView can be checked right after.
        Fragment tab = (Fragment) ARouter.getInstance().build("/Drama/DramaVideoFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(tab.getView() instanceof VideoRecyclerView);
    }

    /** A refresh that leaves fewer videos than the page the feed was on: the page the user lands on becomes current. */
    @Test
    public void pageLandedOnAfterAShorterRefreshBecomesCurrent() {
        // Every media source reports a 1000 ms duration and a 0 ms preparation delay, so the
        // shadow MediaPlayer can prepare the feed's videos instead of failing on an unknown
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Fragment tab = (Fragment) ARouter.getInstance().build("/Drama/DramaVideoFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        VideoRecyclerView feed = (VideoRecyclerView) tab.getView();
        // The feed wraps its RecyclerView among its children; the loop keeps the last RecyclerView
        // child it finds.
        RecyclerView list = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i) instanceof RecyclerView) list = (RecyclerView) feed.getChildAt(i);
        }
        ListVideoAdapter adapter = (ListVideoAdapter) list.getAdapter();
        // Idling the main looper lets the adapter's posted updates and layout run before the feed
        // is moved to index 4, the last of five.
        adapter.setData(Arrays.asList(video(true), video(true), video(true), video(true), video(true)));
        shadowOf(Looper.getMainLooper()).idle();
        feed.onPageSelected(true, 4, false);

        // Worked case: the feed was on index 4, the new list ends at index 1, so only a selection
        // at 0 is a real page. The assertion looks at position 0 rather than the stale index 4.
        adapter.setData(Arrays.asList(video(true), video(true)));
        shadowOf(Looper.getMainLooper()).idle();
        feed.onPageSelected(false, 0, false);
        // The guide call acts on the current page's holder, so a finger at position 0 shows that
        // index 0 became current.
        feed.videoGuideAnswer(true);

        assertTrue(((VideoViewHolder) list.findViewHolderForAdapterPosition(0)).isShowFinger());
    }

    @Test
    public void guideFingerPointsAtTheCorrectAnswer() {
        ListVideoAdapter adapter = new ListVideoAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setData(Arrays.asList(video(false)));
        // The holder is bound to the entry the adapter stored through setData, not to a separate
        // bean.
        VideoViewHolder holder = bind(adapter, adapter.videoList.get(0));

        // With video(false) the second answer is correct, so the second finger is visible and the
        // first is gone.
        holder.showGuideAnswer();

        assertTrue(holder.isShowFinger());
        assertEquals(View.VISIBLE, holder.answerTwoFingerIv.getVisibility());
        assertEquals(View.GONE, holder.answerOneFingerIv.getVisibility());
    }

    @Test
    public void noGuideOnceAnsweredOrWhenAnsweringIsOff() {
        ListVideoAdapter adapter = new ListVideoAdapter(RuntimeEnvironment.getApplication(), null);
        VideoShowBean answered = video(true);
        answered.setAlreadyAnswer(true);
        VideoViewHolder holder = bind(adapter, answered);
        holder.showGuideAnswer();
        assertFalse(holder.isShowFinger());

        // The switch applies to a holder bound after it; other is a fresh, unanswered bean, so the
        // switch alone suppresses its guide.
        adapter.setCanAnswer(false);
        VideoViewHolder other = bind(adapter, video(true));
        other.showGuideAnswer();
        assertFalse(other.isShowFinger());
    }

    @Test
    public void quizItemsOfTypeTwoOrThreeAreAdItems() {
        ListVideoAdapter adapter = new ListVideoAdapter(RuntimeEnvironment.getApplication(), null);
        VideoShowBean ad = video(true);
        // Only the type differs from a quiz video, so the view type follows the type field and not
        // the answers or play URL.
        ad.setType(2);
        adapter.setData(Arrays.asList(video(true), ad));
        assertEquals(ListVideoAdapter.VIEW_TYPE_VIDEO, adapter.getItemViewType(0));
        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, adapter.getItemViewType(1));
    }
}
