/*
 * An immutable value holding a priority, a weight and a timestamp, all fixed by the constructor
 * and exposed only through getters. Each getter copies its field and runs the same elapsed-time
 * check, which prints past a fixed threshold but never alters the returned value.
 */
package unnamed;

/**
 * 保存等级、权重和时间戳的不可变实体类
 */
public class SourceRank {
    /**
     * The fields are final and there are no setters, so a value read once stays valid for the
     * lifetime of the instance.
     */
    private final int priority;

    private final double weight;

    private final long timestamp;

    /**
     * No validation is done: any priority, weight (including NaN or negative values) and timestamp
     * are stored as given.
     */
    public SourceRank(int priority, double weight, long timestamp) {
        this.priority = priority;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double value = weight;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208760L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = timestamp;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208760L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208760L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
