/*
 * Formats an integer result into a weakly held TextView and hides the view when the value is
 * negative.
 */
package unnamed;

import android.widget.TextView;

public class ProgressTextUpdater extends WeakTextViewHolder {
    public ProgressTextUpdater(TextView textView) {
        super(textView);
    }

    @Override
    public void onResult(int i) {
        long ts = System.currentTimeMillis();
        // getTextView can return null, so the text is set only when a view is present.
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i)));
        }
        // A negative value still gets its text set first, then the view is made gone. makeGone can
        // receive a null view here.
        if (i < 0) {
            ViewUtils2.makeGone(textView);
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713957208837L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
