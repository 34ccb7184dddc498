/*
 * Counts loads of ad types 6 and 4 and keeps the total in an MMKV store so that it outlasts the
 * process. The constructor restores the stored count, starting at 0 when none exists. Each
 * qualifying loadAd increments the count, reports the new value to the callback and writes it
 * back. requestConfig does nothing, and getTimeoutMs returns a fixed 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ClickCounter implements AdRequestCallback {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is taken, so the increment, the callback and the persist step run one
     * thread at a time.
     */
    private final ReadWriteLock lock;

    private final MMKV storage;

    /**
     * In-memory count, written to storage after each increment.
     */
    private int clickCount;

    public ClickCounter() {
        this.lock = new ReentrantReadWriteLock();
        this.storage = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.clickCount = this.storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void requestConfig(StringCallback requestCallback) {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208762L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, StringCallback requestCallback) {
        long l1 = System.currentTimeMillis();
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208762L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Any other type, or a null loader above, leaves the count unchanged. Example: with 3
        // stored, a type-4 load sends "4" to the callback and then persists 4.
        if (adType == 6 || adType == 4) {
            this.lock.writeLock().lock();
            try {
                this.clickCount++;
                String adId = adLoader.getAdId();
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickCount);
                // The callback runs while the write lock is held and before the value is saved; if
                // it throws, the in-memory count has already risen but storage keeps the old
                // value, and finally still releases the lock.
                requestCallback.onValue(String.valueOf(this.clickCount));
                this.storage.encode(COUNT_KEY, this.clickCount);
            } finally {
                this.lock.writeLock().unlock();
            }
        }
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > 1713957208762L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTimeoutMs() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208762L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
