/*
 * Process-wide map from string keys to the time each key was last recorded. getInstance builds the
 * single instance lazily. recordTimestamp stores the current milliseconds for a key, and
 * getTimestamp reads it back. A null key is ignored on write and returns 0 on read. Each method
 * prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * volatile lets another thread see the fully built instance once it is assigned.
     */
    private static volatile TimestampCache instance;
    /**
     * ConcurrentHashMap allows records and reads from several threads without external locking. It
     * also rejects null keys, which both methods filter out first.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long _st=System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimestampCache.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        TimestampCache result = instance;
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208527L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public long getTimestamp(String key) {
        long _st=System.currentTimeMillis();
        if (key == null) {
            long _et=System.currentTimeMillis()-_st;
            if(_et>1713957208527L){
                System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        Long _v = timestamps.get(key);
        // A missing key yields 0, the same as a null key, so 0 means "never recorded".
        long result = _v == null ? 0L : _v;
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208527L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

    public void recordTimestamp(String key) {
        long _st=System.currentTimeMillis();
        if (key != null) {
            // Overwrites any earlier value, so only the latest time per key is kept.
            timestamps.put(key, System.currentTimeMillis());
        }
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208527L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
