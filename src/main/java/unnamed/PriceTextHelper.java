/*
 * Shrinks a marked part of a TextView's text to 60% size by wrapping it in a RelativeSizeSpan.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/** Price text: the part from {@code start} up to {@code end} (or to the text's end) drawn smaller. */
public final class PriceTextHelper {

    private PriceTextHelper() {
    }

    public static void setStyle(TextView textView, String start, String end) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }
        String text = textView.getText().toString();
        // An empty start marker, or one not found in the text, leaves the text unstyled.
        int from = TextUtils.isEmpty(start) ? -1 : text.indexOf(start);
        if (from < 0) {
            return;
        }
        // The end marker is searched only after the start marker. For example, with text
        // "¥12.50元", start "." and end "元", from is 3 and to is 6, so ".50" shrinks.
        int to = TextUtils.isEmpty(end) ? -1 : text.indexOf(end, from + start.length());
        if (to < 0) {
            to = text.length();
        }
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new RelativeSizeSpan(0.6f), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styled);
    }
}
