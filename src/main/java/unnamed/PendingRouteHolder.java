/*
 * A process-wide holder that passes one pending route and one pending OnCloseListener from the
 * code that sets them to the code that later takes them. A route is a string paired with a
 * WebViewHolder subclass. Each take returns the current value and clears it, so a second take
 * without a new set returns null. A second set before a take replaces the first value.
 */
package unnamed;

import android.util.Pair;

public class PendingRouteHolder {

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PendingRouteHolder INSTANCE;

    public static PendingRouteHolder getInstance() {
        long startTime = System.currentTimeMillis();
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (PendingRouteHolder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PendingRouteHolder();
                }
            }
        }
        PendingRouteHolder pendingRouteHolder = INSTANCE;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return pendingRouteHolder;
    }

    /**
     * Held independently of pendingTarget: a route and a target set together must each be taken
     * with its own call.
     */
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;
    private OnCloseListener pendingTarget;

    public void setPendingRoute(String route, Class<? extends WebViewHolder> target) {
        long startTime = System.currentTimeMillis();
        // Overwrites any route not yet taken.
        pendingRoute = new Pair<>(route, target);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出并清除待处理的路由。
     */
    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> temp = pendingRoute;
        // Clearing after reading is what makes the route one-shot.
        pendingRoute = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public void setPendingTarget(OnCloseListener target) {
        long startTime = System.currentTimeMillis();
        pendingTarget = target;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出并清除待处理的目标。
     */
    public OnCloseListener takePendingTarget() {
        long startTime = System.currentTimeMillis();
        OnCloseListener temp = pendingTarget;
        // Same one-shot rule as the route: the next take returns null until setPendingTarget is
        // called again.
        pendingTarget = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208775L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
