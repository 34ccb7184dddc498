package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/** A countdown listener of a native ad view: holds the view's text weakly, so a closed view is let go. */
public abstract class WeakTextViewHolder implements ResultListener {
    private final WeakReference<TextView> textViewRef;

    public WeakTextViewHolder(TextView textView) {
        this.textViewRef = new WeakReference<>(textView);
    }

    public TextView getTextView() {
        // Null once the view is collected; check it before writing text.
        return textViewRef.get();
    }
}
