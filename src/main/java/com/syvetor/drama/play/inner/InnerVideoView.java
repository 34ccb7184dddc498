package com.syvetor.drama.play.inner;

import android.content.Context;

/**
 * The own drama player's video view: plays one episode's url, restarts it from the beginning
 * ({@link #reset()}, once a player is set up: before that the next {@link #start()} sets one up)
 * or goes on where it paused ({@link #restore()}).
 */
public class InnerVideoView extends BaseVideoView {

    public InnerVideoView(Context context) {
        super(context);
    }

    public void setDataSource(String url) {
        setUrl(url);
    }

    public void reset() {
        if (mMediaPlayer != null) {
            replay(true);
        }
    }

    public void restore() {
        resume();
    }
}
