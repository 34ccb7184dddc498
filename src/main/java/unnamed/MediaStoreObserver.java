/*
 * Relays content-change notifications to a single optional listener. The Handler given to the
 * constructor decides which thread receives onChange. The listener can be set or replaced at any
 * time, and changes that arrive before it is set are dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class MediaStoreObserver extends ContentObserver {
    /**
     * this is callback that will be used to communicate with the client
     **/
    private OnChangeListener listener;

    public MediaStoreObserver(Handler handler) {
        super(handler);
    }

    /**
     * 设置观察者
     **/
    public void setListener(OnChangeListener listener) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier listener; passing null stops forwarding.
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208800L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        // Calls the base implementation first, then notifies the listener.
        super.onChange(selfChange, uri);
        // Changes with no Uri are not forwarded, so listeners always receive a non-null Uri.
        if (listener != null && uri != null) {
            listener.onChanged(selfChange, uri);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208800L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内容改变事件监听器
     */
    public interface OnChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }
}
