package com.syvetor.drama.play.inner;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The own drama player's base view: DKPlayer's video view with the player the app configures
 * (VideoViewManager), whose playback state the play view may ask.
 */
public class BaseVideoView extends xyz.doikki.videoplayer.player.BaseVideoView<AbstractPlayer> {

    public BaseVideoView(Context context) {
        super(context);
    }

    /**
     * Overridden only to expose the check on this class; it adds no behaviour.
     */
    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }
}
