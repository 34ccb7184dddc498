/*
 * Supplies a price for ad loaders by converting each loader's eCPM through CacheEcpmTracker and
 * reporting the resulting decimal as a string. Only loadAd produces a value; requestConfig returns
 * without invoking its callback, and getTimeoutMs reports the constant 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class SplashPriceLoader implements AdRequestCallback {
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SplashPriceLoader() {
    }

    @Override
    public void requestConfig(StringCallback stringCallback) {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208762L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a non-null loader whose getAdType returns 5 gets a reply; for a null loader or any
     * other type the callback is never called.
     */
    @Override
    public void loadAd(AdLoader adLoader, final StringCallback callback) {
        long startTime = System.currentTimeMillis();
        if (null == adLoader) {
            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208762L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (5 == adLoader.getAdType()) {
                // The unit tag is captured before dispatch so the lambda can log it whenever
                // CacheEcpmTracker delivers the price, which may be after loadAd returns.
                final String unitTag = adLoader.getUnitTag();
                CacheEcpmTracker.getInstance().dispatchDecimal(adLoader.getEcpm(), (BigDecimal adPrice) -> {
                    long callbackStartTime = System.currentTimeMillis();
                    Logger2.debug(SplashPriceLoader.tagPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitTag);
                    Logger2.debug(SplashPriceLoader.tagPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice.toString());
                    // BigDecimal.toString keeps the scale, so a price of 12.50 is reported as
                    // "12.50", not "12.5".
                    callback.onValue(adPrice.toString());
                    long callbackTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackTime > 1713957208762L) {
                        System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208762L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getTimeoutMs() {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208762L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 6;
    }
}
