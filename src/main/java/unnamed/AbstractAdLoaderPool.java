/*
 * Holds a capped set of ad loaders shared by several threads, guarded by a read-write lock.
 * isReady admits a loader only while the set holds fewer than maxSize entries; it then posts the
 * loader's onCacheStart, adds the loader and logs the result. onAdLoaded takes a loader back out,
 * and getEcpm reports how many are held. onErrorCode must set maxSize before isReady is first
 * called: the int starts at 0, so every admission is refused until then.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAdLoaderPool implements AdChannel {
    /**
     * 当前已缓存的 loader
     */
    public Set<AdLoader> loaders = new HashSet<>();
    /**
     * Filled lazily by logEvent from the first loader it sees, then reused for every later log
     * line.
     */
    public String channelKey;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Upper bound on held loaders, written by onErrorCode without taking the lock.
     */
    public int maxSize;

    /**
     * Reads the set size without the lock, so a concurrent add or remove may or may not be
     * counted.
     */
    public int sizeUnlocked() {
        long l1 = System.currentTimeMillis();
        int result = loaders.size();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onAdLoaded(AdLoader loader, boolean fromCache) {
        long l1 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // 先按对象移除，失败时再按来源和广告位匹配移除
            if (!loaders.remove(loader)) {
                removeMatchingLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only from onAdLoaded while the write lock is held, so iterating here cannot race a
     * writer; Iterator.remove avoids a ConcurrentModificationException, and break stops after the
     * first match.
     */
    private void removeMatchingLoader(AdLoader loader) {
        long l1 = System.currentTimeMillis();
        final Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            final AdLoader next = iterator.next();
            if (next.getSource().equals(loader.getSource())
                    && next.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logEvent(final AdLoader loader, final String message) {
        long l1 = System.currentTimeMillis();
        // Set only while the key is null or empty, so the ad type of the first logged loader fixes
        // the tag for all later messages.
        if (TextUtils.isEmpty(channelKey)) {
            channelKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTypeName();
        }
        LogHelper.debug(channelKey, message);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onErrorCode(int registerCount) {
        long l1 = System.currentTimeMillis();
        maxSize = registerCount;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getEcpm() {
        long l1 = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // The count of loaders currently held, read under the shared read lock.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady(AdLoader loader) {
        long l1 = System.currentTimeMillis();
        final int size = sizeUnlocked();
        // 检查是否超过最大加载数
        if (size >= maxSize) {
            logEvent(loader,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // Queued before the add, so onCacheStart runs whenever the handler gets to it, independent
        // of the set update below.
        HandlerExecutor.postTask(loader::onCacheStart);

        // 加锁
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } finally {
            lock.writeLock().unlock();
        }

        // size is the count read before this loader was added, so an admission logged as 2 leaves
        // 3 in the set.
        logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713957208724L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
