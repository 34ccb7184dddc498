package com.syvetor.drama.play.inner;

import android.content.Context;

/**
 * The own drama player's video view: plays one episode's url and goes on where it paused
 * ({@link #reset()}, {@link #restore()}; a view with no player set up yet waits for {@link #start()}).
 */
public class InnerVideoView extends BaseVideoView {

    public InnerVideoView(Context context) {
        super(context);
    }

    public void setDataSource(String url) {
        // The url takes effect on the next start.
        setUrl(url);
    }

    /**
     * Both only resume: no seek and no re-prepare. A view without a set-up player stays idle until
     * start().
     */
    public void reset() {
        resume();
    }

    public void restore() {
        resume();
    }
}
