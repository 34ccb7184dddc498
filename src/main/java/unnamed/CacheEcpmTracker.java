/*
 * Keeps a running daily tally of ad eCPM values and keeps its state across restarts in an MMKV
 * store. A loader passed to loadAd supplies an ad id and eCPM, which go through trackAd and
 * dispatchDecimal into accumulate. Under a write lock, accumulate resets the counters when the
 * saved date is not today, adds the new eCPM, derives a three-decimal value, and saves the count,
 * total, value and date as JSON. The caller's callback gets the derived value as a string only
 * when isFirstToday passes and the value differs from the previous one. One shared instance is
 * built lazily through the holder class, and its constructor restores the saved counters.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CacheEcpmTracker implements AdRequestCallback {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fastjson maps each field to the JSON key in its annotation, so renaming a field does not
     * change the saved format but changing a key name does.
     */
    public static class StoredState {

        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private StoredState() {
        }

        /**
         * Builds a throwaway state object and serializes it with fastjson; the four values are
         * written as given, with no checks.
         */
        public static String toJson(int adShowCount, String accumulatedEcpm, String accumulativeArpu,
                                    String cacheDayArpu) {
            // Elapsed-time check: the method prints the elapsed milliseconds only when they exceed
            // a fixed threshold, and most methods here repeat this pattern.
            long startTime = System.currentTimeMillis();

            StoredState state = new StoredState();
            state.adShowCount = adShowCount;
            state.accumulatedEcpm = accumulatedEcpm;
            state.accumulativeArpu = accumulativeArpu;
            state.cacheDayArpu = cacheDayArpu;

            String json = JSON.toJSONString(state);

            long time = System.currentTimeMillis() - startTime;
            if (time > 1713957208757L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return json;
        }
    }

    /**
     * The instance field is set when this nested class is first initialized, so the tracker and
     * its read of the store are created on the first call to get().
     */
    public static class SingletonHolder {

        private static final CacheEcpmTracker instance = new CacheEcpmTracker();

        public static CacheEcpmTracker get() {
            long startTime = System.currentTimeMillis();

            CacheEcpmTracker instance = SingletonHolder.instance;

            long time = System.currentTimeMillis() - startTime;
            if (time > 1713957208758L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }

        private SingletonHolder() {
        }
    }

    /**
     * Only accumulate takes this lock, and it takes the write side, so concurrent accumulations
     * run one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
            new byte[]{}), Locale.getDefault());

    /**
     * Number of ads counted since the last reset; accumulate zeroes it on a new day.
     */
    private int showCount;
    /**
     * Sum of the eCPM values for the current day, kept as BigDecimal so repeated additions do not
     * gather binary rounding error.
     */
    private BigDecimal accumulativeAmount;
    /**
     * Last derived value (total × 100 / 1000 at scale 3); accumulate compares against it before
     * replacing it.
     */
    private BigDecimal arpu;
    /**
     * Formatted date of the last accumulation; null until one happens or until state is restored.
     */
    private String lastDate;

    private final MMKV store = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts from zero, then loads any saved JSON state; fields that are still missing after
     * loading fall back to zero.
     */
    private CacheEcpmTracker() {
        showCount = 0;

        // The stored string is parsed with fastjson, and each numeric field is rebuilt from its
        // decimal string form.
        String state = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(state)) {
            StoredState stored = JSON.parseObject(state, StoredState.class);
            if (stored != null) {
                showCount = stored.adShowCount;
                accumulativeAmount = new BigDecimal(stored.accumulatedEcpm);
                arpu = new BigDecimal(stored.accumulativeArpu);
                lastDate = stored.cacheDayArpu;
            }
        }

        // Covers a first run with nothing saved, or a failed parse that left the fields unset.
        if (accumulativeAmount == null) {
            accumulativeAmount = new BigDecimal(0);
        }

        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    public static CacheEcpmTracker getInstance() {
        long startTime = System.currentTimeMillis();

        CacheEcpmTracker instance = SingletonHolder.get();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Returns false for null or empty input, so a tracker with no saved date counts as being on a
     * new day.
     */
    private boolean isToday(String value) {
        long startTime = System.currentTimeMillis();

        boolean result;
        if (TextUtils.isEmpty(value)) {
            result = false;
        } else {
            // Both sides use the same formatter, so the check is true only when the day matches at
            // that format's precision.
            result = value.equals(dateFormat.format(System.currentTimeMillis()));
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // Stores today's date when none is stored yet; otherwise checks whether the stored date is today.
    private boolean isFirstToday() {
        long startTime = System.currentTimeMillis();

        boolean result;
        String value = store.getString(lastDateKey, null);
        if (TextUtils.isEmpty(value)) {
            // Within this class the value under lastDateKey is written only here, so later calls
            // compare against the first date saved.
            store.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            result = true;
        } else {
            result = value.equals(dateFormat.format(System.currentTimeMillis()));
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the value as of the last accumulation, or the restored or zero value if none has run
     * yet.
     */
    public BigDecimal getArpu() {
        long startTime = System.currentTimeMillis();

        BigDecimal result = arpu;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void requestConfig(StringCallback callback) {
        long startTime = System.currentTimeMillis();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null loader returns early, so neither the tally nor the callback is touched.
     */
    @Override
    public void loadAd(AdLoader loader, StringCallback callback) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713957208758L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Sends the loader's ad id and eCPM into the tracking chain; the callback may be invoked
        // synchronously, inside accumulate.
        trackAd(loader.getAdId(), loader.getEcpm(), callback);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the fixed value 10.
     */
    @Override
    public int getTimeoutMs() {
        long startTime = System.currentTimeMillis();

        int result = 10;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Converts the double eCPM and hands it on to accumulate through a lambda that also carries
     * the ad id and callback.
     */
    private void trackAd(final String adId, final double ecpm, final StringCallback eventCallback) {
        long startTime = System.currentTimeMillis();

        dispatchDecimal(ecpm, amount -> accumulate(adId, eventCallback, amount));

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchDecimal(double ecpm, DecimalCallback callback) {
        long startTime = System.currentTimeMillis();

        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1
        // and not its long binary expansion; a null callback would throw here.
        callback.onDecimal(BigDecimal.valueOf(ecpm));

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713957208758L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs under the write lock because it reads and replaces every counter and uses the shared
     * SimpleDateFormat, which is not thread-safe.
     */
    private void accumulate(final String adId, final StringCallback eventCallback, BigDecimal ecpm) {

        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();

        try {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // A missing or earlier date clears the count, total and derived value before the new
            // eCPM is added, so totals never span two days.
            if (!isToday(lastDate)) {
                showCount = 0;
                accumulativeAmount = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + accumulativeAmount.toString());
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu
                    .toString());

            showCount++;
            accumulativeAmount = accumulativeAmount.add(ecpm);

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + accumulativeAmount.toString());

            // Example: a total of 12.34 becomes 1234.00 × … / 1000 = 1.234. With RoundingMode.UP,
            // a total of 0.0005 gives 0.00005, which rounds up to 0.001, so any positive total
            // yields at least 0.001.
            BigDecimal epcm = accumulativeAmount.multiply(BigDecimal.valueOf(100)).divide(BigDecimal
                    .valueOf(1000), 3, RoundingMode.UP);

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + epcm.toString());

            if (isFirstToday()) {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // compareTo ignores scale, so 1.230 and 1.23 count as equal and do not trigger the
                // callback.
                if (epcm.compareTo(arpu) != 0) {
                    LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The callback is optional; whether or not it is present, the state below is
                    // still updated and saved.
                    if (eventCallback != null) {
                        eventCallback.onValue(epcm.toString());
                    }
                }
            } else {
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The derived value and today's date are saved even when no event fired, so the next
            // comparison uses this value.
            arpu = epcm;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // Amounts are saved as BigDecimal strings so the constructor can rebuild them exactly.
            String state = StoredState.toJson(showCount, accumulativeAmount.toString(), arpu.toString(),
                    lastDate);
            store.putString(stateKey, state);
        } finally {
            // Unlocking in finally keeps the write lock from staying held if logging,
            // serialization or the store write throws.
            lock.writeLock().unlock();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713957208758L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the converted amount from dispatchDecimal.
     */
    public interface DecimalCallback {
        void onDecimal(BigDecimal amount);
    }

}
