/*
 * Provides one lazily created shared instance through getInstance, using double-checked locking on
 * a volatile static field so that concurrent first callers create at most one object. Each method
 * also measures its own elapsed wall-clock time and prints it, with a string from StringDecoder,
 * only when that time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {
    /**
     * Volatile makes a thread that reads a non-null reference also see the fully constructed
     * object.
     */
    private static volatile ContextSingleton instance = null;

    private ContextSingleton(final Context context) { }

    public static ContextSingleton getInstance(final Context context) {
        long st = System.currentTimeMillis();
        // Unlocked fast path: once the instance exists, callers skip the lock entirely.
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                try {
                    // Checked again under the lock because another thread may have created the
                    // instance while this one waited.
                    if (instance == null) {
                        instance = new ContextSingleton(context);
                    }
                } catch (Throwable e) {
                    long sp = System.currentTimeMillis() - st;
                    if(sp > 1713957208538L) {
                        System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
                    }
                    // The exception is rethrown, so instance stays null and a later call tries
                    // construction again.
                    throw e;
                }
            }
        }
        // The volatile field is read once into a local, so the returned value is the one just
        // checked.
        ContextSingleton singleton = instance;
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208538L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
        return singleton;
    }

    public void flush() {
        long st = System.currentTimeMillis();
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208538L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
    }

    public void record(final String s) {
        long st = System.currentTimeMillis();
        long sp = System.currentTimeMillis() - st;
        if(sp > 1713957208538L) {
            System.out.println(sp + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        }
    }
}
