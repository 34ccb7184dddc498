/*
 * Lets a caller be told when a view is removed from a ViewGroup. With a target view, it installs a
 * hierarchy-change listener on the group that fires onRemoveListener when that exact child is
 * removed. Without one, it adds a zero-size ObservableRemoveView to the group and relays that
 * view's remove event to the caller. A null viewGroup does nothing, and exceptions thrown by the
 * caller's listener are swallowed on both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveListenerUtil {
    public static void attachRemoveListener(ViewGroup viewGroup, final View view, final ObservableRemoveView.OnRemoveListener onRemoveListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (viewGroup != null) {
            if (view != null) {
                // A ViewGroup holds a single hierarchy-change listener, so this replaces any
                // listener already set on the group, including one from an earlier attach.
                viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long startMillis = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1713957208527L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long startMillis = System.currentTimeMillis();
                        // Identity comparison: only the exact instance passed in counts, and
                        // removals of other children are ignored; the listener stays installed, so
                        // it fires again if that view is re-added and removed.
                        if (onRemoveListener != null && view == child) {
                            // Exceptions from the callback are dropped so they do not propagate
                            // into the code that removed the child.
                            try {
                                onRemoveListener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1713957208527L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713957208527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // without a target view, an invisible child reports the group's removal
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(viewGroup.getContext());
            // Width and height of 0 keep the marker from taking space; this addView overload
            // appends it after the existing children.
            viewGroup.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(new ObservableRemoveView.OnRemoveListener() {
                @Override
                public void onRemove() {
                    long startMillis = System.currentTimeMillis();
                    // The relay is installed even when onRemoveListener is null, in which case the
                    // remove event is simply ignored.
                    if (onRemoveListener != null) {
                        try {
                            onRemoveListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1713957208527L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void releaseRemoveListener(ViewGroup viewGroup, ObservableRemoveView.OnRemoveListener onRemoveListener) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
