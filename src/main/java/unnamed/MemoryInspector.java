/*
 * Collects memory diagnostics for the current process. The constructor resolves an ActivityManager
 * and, by reflection, a method that takes an int[] of pids; fetchMemoryInfo calls it with the own
 * pid, and describeMemory formats the result together with Java-heap and native-heap figures. A
 * separate static helper clears input-method state tied to an activity's window.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInspector {
    /**
     * Remains null when the constructor fails at any step up to the lookup, which makes
     * fetchMemoryInfo return null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pidArray = null;

    /**
     * Any failure is swallowed; fields assigned before the failing step keep their values and
     * later ones stay null.
     */
    public MemoryInspector(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pidArray = new int[]{android.os.Process.myPid()};
            // Looked up reflectively; the method takes an int[] of pids
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Class<?>[] args = new Class[1];
            args[0] = pidArray.getClass();
            memoryInfoMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), args);

        } catch (Exception e) {
        }
    }

    /**
     * The loop runs at most four times: count becomes 1 to 4, and the check fails when it reaches
     * 5.
     */
    public static void clearInputMethodFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        int count = 0;
        while (++count != 5) {
            try {
                final InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // continue still advances count, because the increment sits in the loop condition.
                if (imm == null) {
                    continue;
                }

                // getMethod and getDeclaredField throw rather than return null, so a missing
                // member lands in the catch and the loop retries.
                final Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                if (method != null) {
                    // Passes the decor view's window token to the looked-up method.
                    method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                }

                final Field next = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (next != null) {
                    next.setAccessible(true);
                    // Once the field is set to null the method returns, ending the retries.
                    next.set(imm, null);
                    return;
                }
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Returns element 0 because the array passed in holds one pid; returns null when the method
     * was not found or the call throws.
     */
    private Debug.MemoryInfo fetchMemoryInfo() {
        if (null != memoryInfoMethod) {
            try {
                return ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[] { pidArray }))[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Returns null when no memory info is available, so callers must handle a null string.
     */
    public String describeMemory() {
        String memStat = null;
        Debug.MemoryInfo buf = fetchMemoryInfo();
        if (null != buf) {
            memStat = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buf.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Runtime figures are in bytes: total and used are divided by 1024 twice to give
            // megabytes, free only once to give kilobytes. For example, 8388608 total gives 8.0
            // and 1048576 free gives 1024.0.
            final long totalMem = Runtime.getRuntime().totalMemory();
            final long freeMem = Runtime.getRuntime().freeMemory();
            memStat += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)totalMem / 1024.0f / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});
            memStat += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)(totalMem - freeMem) / 1024.0f / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});
            memStat += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float)freeMem / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting by 10 divides by 1024, turning bytes into kilobytes: 2097152 becomes 2048.
            final long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            final long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            final long nativeHeapFree = Debug.getNativeHeapFreeSize() >> 10;
            memStat += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocated
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFree
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return memStat;
    }
}
