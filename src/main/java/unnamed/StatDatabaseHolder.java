/*
 * Lazily creates a single Room StatDatabase per process and gives out it and its StatDao. The
 * database name comes from the current process name, or the package name if that lookup fails. The
 * name then passes through two regex replacements and gets a prefix, so different processes can
 * use separate databases.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    /**
     * volatile makes double-checked locking publish only a fully constructed holder.
     */
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleManager.getModule(AppInfoProvider2.class).getApplicationContext();
        String processName = AppUtils2.getProcessName(context);
        // If the process name lookup fails, the package name is used, which by default matches the
        // main process name.
        if (null == processName) {
            processName = context.getPackageName();
        }
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        database = Room.databaseBuilder(context, StatDatabase.class, processName).build();
    }

    public static StatDatabase getDatabase() {
        // After the first creation this check skips the lock; the second check inside the lock
        // ensures only one holder is ever built.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }

    public static StatDao getStatDao() {
        // The first call made anywhere also builds the database.
        return getDatabase().statDao();
    }

}
