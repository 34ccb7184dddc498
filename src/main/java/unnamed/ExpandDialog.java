/*
 * A Dialog holding one ExpandItemListener for item-selection callbacks, which is set through
 * setItemListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {

    /**
     * Stays null until setItemListener is called, and each later call replaces it.
     */
    private ExpandItemListener itemListener;


    public ExpandDialog(Context context, String title, List<ExpandItem> itemList) {
        super(context);
    }

    public void setItemListener(ExpandItemListener itemListener) {
        long startTime = System.currentTimeMillis();

        this.itemListener = itemListener;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957209601l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 扩展功能项点回调
     */
    public interface ExpandItemListener {
        /**
         * Receives the ExpandItem that was chosen.
         */
        void onItemSelected(ExpandItem item);
    }


}
