package unnamed;

import android.widget.TextView;

public class ForwardingTextHolder extends NativeAdWrapper implements BannerEventSink{

    public final BannerEventSink delegate;

    public ForwardingTextHolder(BannerEventSink delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void setState(int state) {
        long startTime = System.currentTimeMillis();
        delegate.setState(state);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957209047L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = delegate.getTextView();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713957209047L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

}
