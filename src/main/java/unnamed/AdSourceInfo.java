/*
 * Captures one ad source's price, id, key, priority and numeric state, either read from an
 * AdLoader or built from an AdSourceConfig plus a caller-given state and priority. The four
 * is-state methods compare the stored state with the constants. getStateName picks one of five
 * decoded labels by testing those methods in a fixed order. Only state can change after
 * construction; the other fields are final.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告来源状态类
 */
public class AdSourceInfo {

    /**
     * The constant names do not match their values: STATE_THREE is 1 and STATE_ZERO is 3. So
     * isStateOne tests for 1 and isStateThree tests for 3, which lines up with the numbers the
     * AdLoader constructor assigns.
     */
    public static final int STATE_ZERO = 3;
    public static final int STATE_NONE_NAME = 0;
    public final double price;
    public final String sourceId;
    public final String sourceKey;

    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 1;

    /**
     * Unlike the other fields it is not final, so callers may change it after construction; the
     * is-state methods and getStateName read its current value on every call.
     */
    public int state;

    public final int priority;

    public AdSourceInfo(AdLoader loader) {
        this.price = loader.getPrice();
        this.sourceId = loader.getSourceId();
        this.sourceKey = loader.getSourceKey();
        // The loader checks run in this order and the first true one wins, so a loader reporting
        // both state one and state two is stored as 1. A loader reporting none of the three is
        // stored as 0, which isStateZero then reports.
        if (loader.isStateOne()) {
            state = 1;
        } else if (loader.isStateTwo()) {
            state = 2;
        } else if (loader.isStateThree()) {
            state = 3;
        } else {
            state = 0;
        }
        priority = loader.getPriority();
    }

    /**
     * Maps config fields onto the same slots as the loader path: weight becomes price, the URL
     * becomes sourceId and the source name becomes sourceKey. state is stored without a range
     * check, so a value such as 5 makes every is-state method false and sends getStateName to its
     * final branch.
     */
    public AdSourceInfo(AdSourceConfig sourceConfig, int state, int priority) {
        this.price = sourceConfig.getWeight();
        this.sourceId = sourceConfig.getUrl();
        this.sourceKey = sourceConfig.getSourceName();
        this.state = state;
        this.priority = priority;
    }


    /**
     * True when state is 1 (STATE_THREE), the value the AdLoader constructor sets when
     * loader.isStateOne() is true.
     */
    public boolean isStateOne() {
        long startTime = System.currentTimeMillis();
        boolean result = this.state == STATE_THREE;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True when state is 3 (STATE_ZERO), matching the value set in the loader's isStateThree
     * branch.
     */
    public boolean isStateThree() {
        long startTime = System.currentTimeMillis();
        boolean result = this.state == STATE_ZERO;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateZero() {
        long startTime = System.currentTimeMillis();
        boolean result = this.state == STATE_NONE_NAME;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208519L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = this.state == STATE_TWO;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208518L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tests one, two, three and zero in that order and returns the label of the first match. Since
     * the four constants are distinct, at most one can match. The last branch covers any state
     * outside 0 to 3.
     */
    public String getStateName() {
        long startTime = System.currentTimeMillis();
        if (isStateOne()) {
            String result3 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713957208519L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result3;
        }
        if (isStateTwo()) {
            String result2 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713957208519L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }
        if (isStateThree()) {
            String result1 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713957208519L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result1;
        }
        if (isStateZero()) {
            String result4 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713957208519L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result4;
        } else {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1713957208519L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
