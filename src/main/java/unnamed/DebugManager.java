/*
 * Keeps one DebugManager per process, created lazily by getInstance with double-checked locking,
 * and a shared list of DebugModel entries that callers read through getModels and empty through
 * clearModels. The Context is used only for the first construction and is not stored. Every public
 * method times its own body with System.currentTimeMillis and prints the elapsed milliseconds with
 * a decoded suffix when they exceed a fixed threshold; the timing never changes a result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    /**
     * volatile so that a thread seeing a non-null instance outside the lock also sees a fully
     * constructed object.
     */
    private static volatile DebugManager instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugManager(Context context) {
    }

    public static DebugManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from both constructing. A later call with a different
        // Context still gets the first instance.
        if (instance == null) {
            try {
                synchronized (DebugManager.class) {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            } catch (Throwable e) {
                // A failure during construction is timed and rethrown unchanged; instance stays
                // null, so a later call tries again.
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713957209600L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        DebugManager debugManager = instance;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugManager;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes are shared with every holder of
     * the manager and are wiped by clearModels.
     */
    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();
        List<DebugModel> list = this.models;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public DebugManager addModel(DebugModel model) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel getModel(long id) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public DebugManager clearModels() {
        long start = System.currentTimeMillis();
        this.models.clear();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void removeModel(DebugModel model) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1713957209601L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
