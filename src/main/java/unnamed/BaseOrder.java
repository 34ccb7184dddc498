/*
 * Abstract base holding a fixed order id and an optional Runnable callback; the two-argument
 * constructor also logs a warning when flagged deprecated.
 */
package unnamed;

public abstract class BaseOrder {
    public final String orderNo;

    public Runnable callback = null;

    public BaseOrder(String id) {
        orderNo = id;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public BaseOrder(String id, boolean deprecated) {
        orderNo = id;
        if (deprecated) {
            PriorityLogger.warn(this, "do not handle ORDER any more, %s", id);
        }
    }
}
