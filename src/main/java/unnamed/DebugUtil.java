package unnamed;

import android.content.pm.ApplicationInfo;

/** Whether the app runs as a debuggable build. */
public class DebugUtil {

    public static boolean isDebug() {
        // Reads the installed package's flag, so AppContextHolder must already hold a context.
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
