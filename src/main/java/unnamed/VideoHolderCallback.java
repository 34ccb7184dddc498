package unnamed;

import com.syvetor.drama.video.ListVideoAdapter;
import com.syvetor.drama.video.VideoShowBean;

/**
 * Life-cycle calls that the answer feed's adapter and list hand to each item holder.
 */
public interface VideoHolderCallback {
    void onAttachedToWindow();

    /**
     * Called with the adapter and the bean for the position being bound.
     */
    void onBind(ListVideoAdapter adapter, VideoShowBean bean);

    void onDetachedFromWindow();

    void onPause(boolean isChangeWindow);

    void onRecycled();

    void onResume(boolean isChangeWindow);
}
