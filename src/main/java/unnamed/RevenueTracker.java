/*
 * Accumulates the eCPM of each ad load into a running total and a show count, derives ARPU from
 * that total, and keeps all three in an MMKV store as a JSON snapshot so they outlive the process.
 * The constructor restores the last snapshot. loadAd passes the request's id and eCPM to
 * requestRevenue, which checks the user service's token time and hands the value to
 * CacheEcpmTracker, whose consumer calls recordRevenue. recordRevenue updates the counters under a
 * write lock, notifies the caller's callback when ARPU changes, and rewrites the snapshot before
 * releasing the lock.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdRequestCallback {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is taken, in recordRevenue, around every change to the counters and the
     * store write; the constructor sets them without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * ARPU from the previous recordRevenue call, compared with the new value to decide whether the
     * callback fires.
     */
    private BigDecimal lastArpu;
    private int showCount = 0;
    private BigDecimal totalEcpm;

    /**
     * The JSONField names fix the keys fastjson writes and reads, so renaming these Java fields
     * leaves stored data readable.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        private RevenueSnapshot() {
        }

        /**
         * The amounts arrive as strings, so BigDecimal precision survives serialization unchanged.
         */
        public static String toJson(int displayCount, String ecpm, String arpu) {
            long start = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = displayCount;
            snapshot.accumulativeEcpm = ecpm;
            snapshot.accumulativeArpu = arpu;
            String json = JSON.toJSONString(snapshot);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    public RevenueTracker() {
        // decodeString yields null for an absent key and TextUtils.isEmpty treats null and empty
        // alike, so a first run skips parsing.
        String content = this.store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(content)) {
            RevenueSnapshot snapshot = JSON.parseObject(content, RevenueSnapshot.class);
            if (snapshot != null) {
                this.showCount = snapshot.currentAdShowCount;
                // new BigDecimal throws on a null or non-numeric string, so a snapshot missing
                // either amount makes the constructor throw.
                this.totalEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                this.lastArpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }
        // Zero fallbacks keep both totals non-null for the add and compareTo in recordRevenue.
        if (this.totalEcpm == null) {
            this.totalEcpm = new BigDecimal(0);
        }
        if (this.lastArpu == null) {
            this.lastArpu = new BigDecimal(0);
        }
    }

    /**
     * The whole update, callback and store write included, runs while holding the write lock, so
     * concurrent calls apply one after another and each persisted snapshot matches the counters.
     */
    private void recordRevenue(String requestId, UserService userService, AdRequestCallback.StringCallback callback, BigDecimal ecpm) {
        long start = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            String tag = logTag;
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalEcpm.toString());
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastArpu.toString());
            this.showCount++;
            this.totalEcpm = this.totalEcpm.add(ecpm);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalEcpm.toString());
            // ARPU is the accumulated eCPM divided by 10, rounded up to 3 decimals
            BigDecimal arpu = this.totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // For example, a total of 15.75 gives 1575.00 / 1000 = 1.575, and a total of 0.00015
            // gives 0.0000150, which RoundingMode.UP lifts to 0.001.
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            if (userService != null) {
                long tokenExpire = userService.getTokenExpireTime();
                // Passes when now is at most 86400000 ms (24 hours) past getTokenExpireTime,
                // including an expire time still in the future; outside it the callback is skipped
                // but the totals still change.
                if (System.currentTimeMillis() - tokenExpire <= 86400000) {
                    // compareTo ignores scale, so 1.50 and 1.500 count as equal and a zero eCPM on
                    // a fresh tracker (0.000 against 0) fires nothing.
                    if (arpu.compareTo(this.lastArpu) != 0) {
                        LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onValue(arpu.toString());
                        }
                    }
                } else {
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Updated on every path, whether or not the callback fired or userService was null.
            this.lastArpu = arpu;
            String jsonArpu = RevenueSnapshot.toJson(this.showCount, this.totalEcpm.toString(), this.lastArpu.toString());
            this.store.encode(storageKey, jsonArpu);
        } finally {
            // Unlocking in finally releases the lock even when the callback, serialization or
            // store write throws.
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With no UserService or a token time inside the 24-hour window, the eCPM goes to
     * CacheEcpmTracker.dispatchDecimal, whose consumer passes the BigDecimal it supplies to
     * recordRevenue with the same userService and callback; otherwise only a debug line is logged
     * and nothing is recorded.
     */
    private void requestRevenue(String requestId, double ecpm, AdRequestCallback.StringCallback callback) {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService == null || System.currentTimeMillis() - userService.getTokenExpireTime() <= 86400000) {
            // recordRevenue repeats the window check with its own clock reading, and with a null
            // userService it updates the totals without any callback.
            CacheEcpmTracker.getInstance().dispatchDecimal(ecpm, decimal -> recordRevenue(requestId, userService, callback, decimal));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1713957208760L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdRequestCallback
    public void requestConfig(AdRequestCallback.StringCallback callback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdRequestCallback
    public void loadAd(AdLoader request, AdRequestCallback.StringCallback callback) {
        long start = System.currentTimeMillis();
        // Id and eCPM come straight from the AdLoader; a null request throws before anything is
        // recorded.
        requestRevenue(request.getRequestId(), request.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdRequestCallback
    public int getTimeoutMs() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
}
