package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around an ad's media (video) view.
 */
public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The media view this frame holds, or the frame itself when it holds none. */
    public View getMediaView() {
        // Only the first child counts. The frame itself is returned when there is none, so the
        // result is never null.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
