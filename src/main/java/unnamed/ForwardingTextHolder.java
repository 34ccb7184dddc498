/*
 * Wraps a BannerEventSink and forwards both sink calls to it unchanged, timing each call and
 * printing the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class ForwardingTextHolder extends NativeAdWrapper implements BannerEventSink{

    public final BannerEventSink delegate;

    /**
     * The delegate is handed to the NativeAdWrapper superclass and also kept in delegate, which
     * both overridden methods call.
     */
    public ForwardingTextHolder(BannerEventSink delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void dispatchEvent(int state) {
        long startTime = System.currentTimeMillis();
        delegate.dispatchEvent(state);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957209047L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView textView = delegate.getCountdownView();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957209047L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

}
