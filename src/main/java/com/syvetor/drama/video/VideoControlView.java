/*
 * Overlay drawn over a feed item's player: the player library calls onPlayStateChanged, which
 * hides the cover once playback starts, shows it again at idle and toggles the play button through
 * setPlayState. setAnswerLayoutBottom moves the answers block. The other callbacks are empty, so
 * progress, lock and visibility changes leave the view untouched.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The answer feed item's controls over the player: cover, play button, question and answers.
 * The player tells it its state; the cover hides once the video plays and the play button shows when paused.
 */
public class VideoControlView extends FrameLayout implements IControlComponent {

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayState(boolean playing) {
        // The play button is visible only when not playing.
        findViewById(R.id.play_btn_iv).setVisibility(playing ? GONE : VISIBLE);
    }

    public void setAnswerLayoutBottom(int bottom) {
        // The answers block is taken as the parent of answer1_rl, so that parent's layout params
        // must be MarginLayoutParams or the cast throws.
        View answers = (View) findViewById(R.id.answer1_rl).getParent();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answers.getLayoutParams();
        params.bottomMargin = bottom;
        answers.setLayoutParams(params);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Buffering, errors and other states change nothing here; idle brings the cover back but
        // leaves the play button as it was last set.
        if (playState == BaseVideoView.STATE_PLAYING) {
            findViewById(R.id.thumb_iv).setVisibility(GONE);
            setPlayState(true);
        } else if (playState == BaseVideoView.STATE_PAUSED) {
            setPlayState(false);
        } else if (playState == BaseVideoView.STATE_IDLE) {
            findViewById(R.id.thumb_iv).setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
