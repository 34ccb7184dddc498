/*
 * Static view helpers that accept null: they detach a view from its parent or set it VISIBLE or
 * GONE. Each one does nothing when the view is null or already in the wanted state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {

    /**
     * The parent is cast to ViewGroup, so a parent that is not a ViewGroup would cause a
     * ClassCastException. A view without a parent is left as it is.
     */
    public static void removeFromParent(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957208778L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208778L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void makeVisible(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The visibility check means setVisibility is called only when the state actually changes.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void makeGone(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // GONE also takes the view out of layout, unlike INVISIBLE, which keeps its space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
