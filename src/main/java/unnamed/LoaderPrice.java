/*
 * Wraps an AdLoader so that loaders can be ordered by eCPM, highest first. compareTo delegates to
 * compareEcpm, which reads getEcpm() from both loaders on every comparison. toString joins the
 * loader's name, unit id, status, source name and request id for logging.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器+广告报价
 *
 */
public class LoaderPrice implements Comparable<LoaderPrice> {
    /** 加载器 */
    public final AdLoader loader;

    /**
     * The loader is stored as given, and the field is final, so a wrapper always compares the same
     * loader.
     */
    public LoaderPrice(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * 按照加载器报价从大到小排列
     *
     * @param price 对比项
     * @return 排序规则
     * @see #compareEcpm(LoaderPrice)
     */
    @Override
    public int compareTo(LoaderPrice price) {
        long callStartTime_getTestAd_14 = System.currentTimeMillis();
        // Gives the same result as compareEcpm; the timing around it does not alter it.
        int back =  compareEcpm(price);
        long getTestAdConsumeForTimingLimit_14 = System.currentTimeMillis() - callStartTime_getTestAd_14;
        if (getTestAdConsumeForTimingLimit_14 > 1713957208716L) {   
            System.out.println(getTestAdConsumeForTimingLimit_14 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return back;
    }

    /**
     * 按照加载器报价从大到小排列，报价相同时不返回0
     *
     * @param price 对比项
     * @return 排序规则
     */
    public int compareEcpm(LoaderPrice price) {
        long callStartTime_getTestAd_15 = System.currentTimeMillis();
        // This is an identity check with ==, so only two wrappers around the very same AdLoader
        // compare as 0. Equal eCPM alone is not enough.
        if (loader == price.loader) {
            // 同一个
            long getTestAdConsumeForTimingLimit_15 = System.currentTimeMillis() - callStartTime_getTestAd_15;
            if (getTestAdConsumeForTimingLimit_15 > 1713957208716L) {   
                System.out.println(getTestAdConsumeForTimingLimit_15 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return 0;
        }
        // Example: 5.0 against 3.0 returns -1, which puts the 5.0 loader first, and 3.0 against
        // 5.0 returns 1.
        double ecpm = loader.getEcpm();
        double ecpm2 = price.loader.getEcpm();
        if (ecpm > ecpm2) {
            long getTestAdConsumeForTimingLimit_15 = System.currentTimeMillis() - callStartTime_getTestAd_15;
            if (getTestAdConsumeForTimingLimit_15 > 1713957208716L) {   
                System.out.println(getTestAdConsumeForTimingLimit_15 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return -1;
        }
        if (ecpm < ecpm2) {
            long getTestAdConsumeForTimingLimit_15 = System.currentTimeMillis() - callStartTime_getTestAd_15;
            if (getTestAdConsumeForTimingLimit_15 > 1713957208716L) {   
                System.out.println(getTestAdConsumeForTimingLimit_15 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return 1;
        }
        long getTestAdConsumeForTimingLimit_15 = System.currentTimeMillis() - callStartTime_getTestAd_15;
        if (getTestAdConsumeForTimingLimit_15 > 1713957208716L) {   
            System.out.println(getTestAdConsumeForTimingLimit_15 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Different loaders with equal eCPM reach this line and get 1 in either argument order.
        return 1;
    }

    @Override
    public String toString() {
        long callStartTime_getTestAd_16 = System.currentTimeMillis();
        // Builds a description closed by a brace. The labels between fields come from
        // StringDecoder, and all five loader getters are called on every call.
        String back =  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId()
                + "}";
        long getTestAdConsumeForTimingLimit_16 = System.currentTimeMillis() - callStartTime_getTestAd_16;
        if (getTestAdConsumeForTimingLimit_16 > 1713957208716L) {   
            System.out.println(getTestAdConsumeForTimingLimit_16 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return back;
    }
}
