/*
 * Binds one page of a video feed that overlays a two-choice question on the video, and drives the
 * answer state, the ad marker and an animated hint that points at the correct choice. onBind
 * clears the per-item flags, shows the cover image and asks PrefetchManager to preload the play
 * URL for this adapter position. The answer flow reads and writes the videoShowBean and adapter
 * inherited from TikTokBaseViewHolder. A click marks the chosen answer, may report a correct
 * answer to the adapter, and then notifies the adapter's answer listener. The hint animator sets
 * are inflated once on first use and reused, and onAnswerClick cancels them through
 * hideGuideAnswer before it records a choice.
 */
package com.syvetor.drama.video;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.PrefetchManager;

public class VideoViewHolder extends TikTokBaseViewHolder {
    public FrameLayout mPlayerContainer;
    public ImageView thumbIv;
    public ImageView playBtn;
    /**
     * 问题文案
     */
    public TextView questionTv;
    /**
     * 答案一
     */
    public RelativeLayout answerOneRl;
    public TextView answerOneTv;
    public ImageView answerOneAdIconIv;
    public ImageView answerOneResultIv;
    /**
     * 答案二
     */
    public RelativeLayout answerTwoRl;
    public TextView answerTwoTv;
    public ImageView answerTwoAdIconIv;
    public ImageView answerTwoResultIv;

    private TextView giveUpRewardTipTv;
    public ImageView answerOneLightIv;
    public ImageView answerOneFingerIv;
    public ImageView answerTwoLightIv;
    public ImageView answerTwoFingerIv;

    /**
     * Inflated once in startFingerAnim; its target is set only at that moment and is kept for
     * every later start.
     */
    private AnimatorSet lightAnimatorSet;
    private AnimatorSet fingerAnimatorSet;

    public VideoControlView videoControlView;
    private boolean isHasExcitationAd;
    /**
     * Set by onAnswerClick on a normal (non-skip) click and cleared on every bind.
     */
    private boolean lastAnswerIsCorrect;
    /**
     * True once showGuideAnswer has started the hint; cleared on each resume and passed to the
     * adapter's answer listener.
     */
    private boolean isShowFinger;

    /**
     * Looks up every overlay view once; most are found inside videoControlView rather than
     * itemView, and the question and both answer rows start as GONE until other code shows them.
     */
    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.container);

        videoControlView = itemView.findViewById(R.id.video_control_view);
        thumbIv = videoControlView.findViewById(R.id.thumb_iv);
        playBtn = videoControlView.findViewById(R.id.play_btn_iv);
        questionTv = videoControlView.findViewById(R.id.question_tv);
        questionTv.setVisibility(View.GONE);
        answerOneRl = videoControlView.findViewById(R.id.answer1_rl);
        answerOneTv = videoControlView.findViewById(R.id.answer1_tv);
        answerOneAdIconIv = videoControlView.findViewById(R.id.answer_ad_icon1_iv);
        answerOneResultIv = videoControlView.findViewById(R.id.result_icon1_iv);
        answerOneRl.setVisibility(View.GONE);
        answerTwoRl = videoControlView.findViewById(R.id.answer2_rl);
        answerTwoTv = videoControlView.findViewById(R.id.answer2_tv);
        answerTwoAdIconIv = videoControlView.findViewById(R.id.answer_ad_icon2_iv);
        answerTwoResultIv = videoControlView.findViewById(R.id.result_icon2_iv);
        answerTwoRl.setVisibility(View.GONE);
        answerOneLightIv = videoControlView.findViewById(R.id.finger_light1_iv);
        answerOneFingerIv = videoControlView.findViewById(R.id.finger1_iv);
        answerTwoLightIv = videoControlView.findViewById(R.id.finger_light2_iv);
        answerTwoFingerIv = videoControlView.findViewById(R.id.finger2_iv);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        super.onBind(adapter, videoShowBean);
        // Holders are recycled across items, so these flags are cleared here; otherwise a previous
        // item's answer result would carry over to the new one.
        isHasExcitationAd = false;
        lastAnswerIsCorrect = false;
        // Starts in the paused state with the cover visible until playback begins.
        videoControlView.setPlayState(false);
        thumbIv.setVisibility(View.VISIBLE);
        Glide.with(thumbIv.getContext()).load(videoShowBean.getCoverUrl()).into(thumbIv);
        //预加载视频
        PrefetchManager.getInstance(itemView.getContext()).preload(videoShowBean.getPlayUrl(), getAdapterPosition());
    }

    @Override
    public void onResume(boolean isPageChanged) {
        super.onResume(isPageChanged);
        checkAdSign();
        // Clears the hint flag on each resume, so the listener sees false until showGuideAnswer
        // runs again.
        isShowFinger = false;
    }

    private void loadAdIcon(boolean needShowAdSign, int adIconType) {
    }

    private void checkAdSign() {
    }

    /**
     * Puts the ad icon on the correct answer's row, judging only by the first entry. With answers
     * [wrong, correct], the second row gets the icon. The answer list must be non-null and
     * non-empty.
     */
    public void showAdSign() {
        if (videoShowBean.getAnswerVos().get(0).isCorrect()) {
            answerOneAdIconIv.setVisibility(View.VISIBLE);
            answerTwoAdIconIv.setVisibility(View.GONE);
        } else {
            answerOneAdIconIv.setVisibility(View.GONE);
            answerTwoAdIconIv.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdSign() {
        answerOneAdIconIv.setVisibility(View.GONE);
        answerTwoAdIconIv.setVisibility(View.GONE);
    }

    /**
     * Clears the selection in both the UI and the model so the question can be answered again.
     * setResetAnswer(true) later lets onAnswerClick hide the ad sign even after a wrong answer.
     * Nothing happens while the holder has no adapter position.
     */
    public void resetAnswer() {
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        answerOneRl.setSelected(false);
        answerTwoRl.setSelected(false);
        answerOneResultIv.setVisibility(View.GONE);
        answerTwoResultIv.setVisibility(View.GONE);
        for (VideoShowBean.AnswerVosBean bean : videoShowBean.getAnswerVos()) {
            bean.setSelected(false);
        }
        videoShowBean.setAlreadyAnswer(false);
        videoShowBean.setResetAnswer(true);
    }

    public void showGuideAnswer() {
        // No hint is shown when answering is locked or the item is already answered.
        if (!adapter.getCanAnswer() || videoShowBean.isAlreadyAnswer()) {
            return;
        }
        // A running animation is left alone rather than restarted.
        if ((fingerAnimatorSet != null && fingerAnimatorSet.isRunning())
                || (lightAnimatorSet != null && lightAnimatorSet.isRunning())) {
            return;
        }
        List<VideoShowBean.AnswerVosBean> answerVosBeanList = videoShowBean.getAnswerVos();
        // At least two answers are needed, because the second row stands for index 1.
        if (answerVosBeanList == null || answerVosBeanList.size() <= 1) {
            return;
        }
        // Example: with answers [wrong, correct], the second row's light and finger are shown and
        // animated.
        if (answerVosBeanList.get(0).isCorrect()) {
            answerOneLightIv.setVisibility(View.VISIBLE);
            answerOneFingerIv.setVisibility(View.VISIBLE);
            startFingerAnim(answerOneFingerIv, answerOneLightIv);
        } else {
            answerTwoLightIv.setVisibility(View.VISIBLE);
            answerTwoFingerIv.setVisibility(View.VISIBLE);
            startFingerAnim(answerTwoFingerIv, answerTwoLightIv);
        }
        isShowFinger = true;
    }

    public void hideGuideAnswer() {
        // Returns when neither set has started; otherwise it cancels both and hides the hint views
        // on both rows, whichever row was animated.
        if ((fingerAnimatorSet == null || !fingerAnimatorSet.isStarted())
                && (lightAnimatorSet == null || !lightAnimatorSet.isStarted())) {
            return;
        }
        fingerAnimatorSet.cancel();
        lightAnimatorSet.cancel();
        answerOneFingerIv.setVisibility(View.GONE);
        answerOneLightIv.setVisibility(View.GONE);
        answerTwoFingerIv.setVisibility(View.GONE);
        answerTwoLightIv.setVisibility(View.GONE);
    }

    /**
     * Inflates the XML animator resources on the first call only, then starts the finger and light
     * sets together.
     */
    private void startFingerAnim(View fingerView, View lightView) {
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(fingerView.getContext(), R.animator.finger_animator);
            fingerAnimatorSet.setTarget(fingerView);
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(lightView.getContext(), R.animator.light_animator);
            lightAnimatorSet.setTarget(lightView);
        }
        fingerAnimatorSet.start();
        lightAnimatorSet.start();
    }

    public boolean isShowFinger() {
        return isShowFinger;
    }

    public void setAnswerLayoutBottom(int bottom) {
        videoControlView.setAnswerLayoutBottom(bottom);
    }

    /**
     * The first row passes isClickFirst = true and skip = false; the click is reported to Sensors
     * analytics after it is handled.
     */
    private final View.OnClickListener answerOneOnClickListener = v -> {
        onAnswerClick(v, true, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    private final View.OnClickListener answerTwoOnClickListener = v -> {
        onAnswerClick(v, false, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    /**
     * 答案点击
     *
     * @param skip 是否是跳转放弃奖励
     */
    private void onAnswerClick(View v, boolean isClickFirst, boolean skip) {
        // Ignores clicks while the holder is not bound to an adapter position.
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        List<VideoShowBean.AnswerVosBean> answerVosBeans = videoShowBean.getAnswerVos();
        // The second row reads index 1, so the list must hold at least two answers.
        VideoShowBean.AnswerVosBean clickAnswerVoBean = isClickFirst ? answerVosBeans.get(0) : answerVosBeans.get(1);
        if (skip) {
            //放弃奖励时按正确答案处理
            for (int i = 0; i < videoShowBean.getAnswerVos().size(); i++) {
                List<VideoShowBean.AnswerVosBean> answerVos = videoShowBean.getAnswerVos();
                if (answerVos.get(i).isCorrect()) {
                    clickAnswerVoBean = answerVos.get(i);
                }
            }
        }
        // Only an unlocked adapter changes any state; when it is locked, the click only reaches
        // the listener below.
        if (adapter.getCanAnswer()) {
            //锁住不让哪里在触发答题
            hideGuideAnswer();
            clickAnswerVoBean.setSelected(true);
            videoShowBean.setAlreadyAnswer(true);
            if (skip) {
                //跳过
                adapter.answerCorrect(pos);
                videoShowBean.setSkipReward(true);
            } else {
                v.setSelected(true);
                if (isClickFirst) {
                    answerOneResultIv.setVisibility(View.VISIBLE);
                } else {
                    answerTwoResultIv.setVisibility(View.VISIBLE);
                }
                // Only a correct choice is reported to the adapter; a wrong one just records
                // lastAnswerIsCorrect = false.
                if (clickAnswerVoBean.isCorrect()) {
                    lastAnswerIsCorrect = true;
                    adapter.answerCorrect(pos);
                } else {
                    lastAnswerIsCorrect = false;
                }
            }
        }
        // The listener is called even when answering is locked, and it receives canAnswer so it
        // can tell the two cases apart.
        if (adapter.getAnswerClickListener() != null) {
            adapter.getAnswerClickListener().onAnswerClick(videoShowBean, adapter.getCanAnswer(),
                    isShowFinger, skip);
        }
        // The ad sign is hidden only when hasAd is true, adIconType is 2, and the answer is
        // correct or the question was reset. Example: hasAd = true, type 2, a wrong first answer:
        // the icon stays.
        if (adapter.getCanAnswer() && !skip) {
            Boolean hasAd = videoShowBean.getHasAd();
            if (hasAd != null && hasAd) {
                if (videoShowBean.getAdIconType() == 2) {
                    if (clickAnswerVoBean.isCorrect()
                            || videoShowBean.isResetAnswer()) {
                        hideAdSign();
                    }
                }
            }
        }
    }

    /**
     * 展示放弃奖励提示
     */
    private void showGiveUpRewardTip() {
        giveUpRewardTipTv.setVisibility(View.VISIBLE);
    }

    private void hideGiveUpRewardTip() {
        giveUpRewardTipTv.setVisibility(View.GONE);
    }



    /**
     * Chooses the correct or wrong selector background and icon from bean.isCorrect(). It then
     * copies the bean's selected state onto the row and shows the result icon only when the answer
     * is selected.
     */
    private void setAnswerBg(VideoShowBean.AnswerVosBean bean, RelativeLayout answerLayout, ImageView bgIv) {
        if (bean.isCorrect()) {
            // 正确答案背景
            answerLayout.setBackground(ContextCompat.getDrawable(answerLayout.getContext(), R.drawable.video_answer_correct_selector));
            bgIv.setImageResource(R.drawable.video_answer_correct_icon);
        } else {
            // 错误答案背景
            answerLayout.setBackground(ContextCompat.getDrawable(answerLayout.getContext(), R.drawable.video_answer_wrong_selector));
            bgIv.setImageResource(R.drawable.video_answer_wrong_icon);
        }
        if (bean.isSelected()) {
            answerLayout.setSelected(true);
            bgIv.setVisibility(View.VISIBLE);
        } else {
            answerLayout.setSelected(false);
            bgIv.setVisibility(View.GONE);
        }
    }
}
