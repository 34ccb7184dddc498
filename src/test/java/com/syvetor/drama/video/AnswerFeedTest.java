package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnswerFeedTest {

    private static VideoShowBean video(boolean firstIsCorrect) {
        VideoShowBean.AnswerVosBean first = new VideoShowBean.AnswerVosBean();
        first.setCorrect(firstIsCorrect);
        VideoShowBean.AnswerVosBean second = new VideoShowBean.AnswerVosBean();
        second.setCorrect(!firstIsCorrect);
        VideoShowBean bean = new VideoShowBean();
        bean.setType(1);
        bean.setPlayUrl("v.mp4");
        bean.setAnswerVos(Arrays.asList(first, second));
        return bean;
    }

    private static VideoViewHolder bind(ListVideoAdapter adapter, VideoShowBean bean) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        VideoViewHolder holder = (VideoViewHolder) adapter.onCreateViewHolder(parent, ListVideoAdapter.VIEW_TYPE_VIDEO);
        holder.onBind(adapter, bean);
        return holder;
    }

    @Test
    public void guideFingerPointsAtTheCorrectAnswer() {
        ListVideoAdapter adapter = new ListVideoAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setData(Arrays.asList(video(false)));
        VideoViewHolder holder = bind(adapter, adapter.videoList.get(0));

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

        adapter.setCanAnswer(false);
        VideoViewHolder other = bind(adapter, video(true));
        other.showGuideAnswer();
        assertFalse(other.isShowFinger());
    }

    @Test
    public void quizItemsOfTypeTwoOrThreeAreAdItems() {
        ListVideoAdapter adapter = new ListVideoAdapter(RuntimeEnvironment.getApplication(), null);
        VideoShowBean ad = video(true);
        ad.setType(2);
        adapter.setData(Arrays.asList(video(true), ad));
        assertEquals(ListVideoAdapter.VIEW_TYPE_VIDEO, adapter.getItemViewType(0));
        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, adapter.getItemViewType(1));
    }
}
