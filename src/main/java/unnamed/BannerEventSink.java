/*
 * Banner container contract that adds dispatching events by integer code and exposing a countdown
 * text view.
 */
package unnamed;

import android.widget.TextView;

public interface BannerEventSink extends NativeAdContainer2 {
    void dispatchEvent(int i);

    TextView getCountdownView();
}
