/*
 * A plain Dialog that holds one Listener, set through setListener, whose onValue receives a string
 * value.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class PromptDialog extends Dialog {

    /**
     * Each setListener call replaces this rather than adding to it; it is null until set.
     */
    private Listener listener;

    public PromptDialog(Context context, String title) {
        super(context);
    }

    public void setListener(Listener listener) {
        long aa = System.currentTimeMillis();
        this.listener = listener;
        long bb = System.currentTimeMillis() - aa;
        if(bb > 1713957209601L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface Listener {

        void onValue(String value);
    }
}
