package xyz.doikki.videoplayer.player;

import android.content.Context;

/**
 * The answer feed's player: DKPlayer's video view that also tells when the first frame is drawn
 * and keeps the source url that the proxy url was made from.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    private OnInfoListener onInfoListener;

    private String originUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    /**
     * One listener at a time; null removes it.
     */
    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public void onInfo(int what, int extra) {
        // The base view handles every event first; the listener hears only of rendering start.
        super.onInfo(what, extra);
        // Other info codes are ignored here, as is every event when no listener is set.
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }
}
