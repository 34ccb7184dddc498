/*
 * Answers price queries for ad loaders by turning a loader's ecpm into a decimal string and
 * passing it to a string callback. Only loaders of source type 6 or 4 get an answer. requestConfig
 * and every other source type return without ever calling the callback. The timeout it reports is
 * 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DecimalPriceCallback implements AdRequestCallback {
    private static final String TAG = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    @Override
    public void requestConfig(AdRequestCallback.StringCallback cb) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, AdRequestCallback.StringCallback cb) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once, and cb is never called.
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713957208763L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
                        new byte[] {}, new byte[] {}));
            }
            return;
        }

        int sourceType = adLoader.getSourceTypeCode();
        // 仅来源类型为 6 或 4 的广告查询 ecpm
        if (sourceType == 6 || sourceType == 4) {
            // cb is only called inside the lambda given to dispatchDecimal, so when it fires, or
            // whether it fires at all, rests on that method.
            CacheEcpmTracker.getInstance().dispatchDecimal(adLoader.getEcpm(), decimalADecimal -> {
                long startTime3 = System.currentTimeMillis();
                String sid = adLoader.getSessionId();
                LogHelper.debug(TAG, StringDecoder.decode(
                        new byte[] {}, new byte[] {}) + sid);
                LogHelper.debug(TAG, StringDecoder.decode(
                        new byte[] {}, new byte[] {}) + decimalADecimal.toString());
                // The decimal is sent as its toString form, the same text that is logged just
                // above.
                cb.onValue(decimalADecimal.toString());
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime3 > 1713957208763L) {
                    System.out.println(
                            endTime3 - startTime3 + StringDecoder.decode(
                                    new byte[] {}, new byte[] {}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getTimeoutMs() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957208763L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
        // Adds up to 7.
        return 6 + 1;
    }
}
