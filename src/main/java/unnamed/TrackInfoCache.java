/*
 * Stores and reads per-launch time markers in day-numbered directories under
 * apminsight/TrackInfo/. recordTimestamp writes the current time, throttled, into a file named by
 * the boot id inside today's directory. readTrackFile fetches such a file for a given time, and
 * pruneOldDirs removes all but the five last-sorted day directories.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * 记录时间戳，两次记录至少间隔30秒
 * 在 apminsight/TrackInfo/ 目录下，以日期为名（自1970-01-01起的天数）
 * 在目录下生成文件，名称为启动ID，内容为记录时的时间戳
 * 清理时只保留最新的5个日期目录
 */
public class TrackInfoCache {
    private static File todayDir;
    private static long lastRecordTime = -30000;

    public static void pruneOldDirs() {
        File baseDir = new File(StorageUtils.getRootDir(CrashContext.getAppContext()), "apminsight/TrackInfo/");
        String[] subDirs = baseDir.list();
        if (subDirs == null) {
            return;
        }
        // Names are day numbers sorted as strings, so with seven directories the first two in that
        // order are deleted and five remain.
        if (subDirs.length > 5) {
            Arrays.sort(subDirs);
        } else {
            return;
        }
        for (int i = 0; i < subDirs.length - 5; i++) {
            File subDir = new File(baseDir, subDirs[i]);
            FileUtils2.deleteFile(subDir);
        }
    }

    private static File getTodayDir() {
        if (todayDir == null) {
            long time = System.currentTimeMillis();
            // The day index is milliseconds divided by 86400000, so 172800000 ms gives day 2; the
            // path is computed once and cached, so a process running past midnight keeps writing
            // under the earlier day.
            long daySinceEpoch = (time - time % (24 * 60 * 60 * 1000)) / (24 * 60 * 60 * 1000);
            todayDir = new File(StorageUtils.getRootDir(CrashContext.getAppContext()), "apminsight/TrackInfo/" + daySinceEpoch + "/" + CrashContext.getBootId());
        }
        return todayDir;
    }

    public static void recordTimestamp(long timestamp) {
        // Throttles by the caller's timestamp, but the file receives System.currentTimeMillis; the
        // initial -30000 lets the first call at time 0 or later through.
        if (timestamp - lastRecordTime < 30000) {
            return;
        }
        lastRecordTime = timestamp;
        try {
            FileUtils2.writeFile(getTodayDir(), String.valueOf(System.currentTimeMillis()), false);
        } catch (IOException e) {
        }
    }

    public static String readTrackFile(long timestamp, String csv) {
        try {
            long daySinceEpoch = (timestamp - timestamp % (24 * 60 * 60 * 1000)) / (24 * 60 * 60 * 1000);
            File file = new File(StorageUtils.getRootDir(CrashContext.getAppContext()), "apminsight/TrackInfo/" + daySinceEpoch + "/" + csv);
            return FileUtils2.readFile(file);
        } catch (Throwable e) {
            return e.getMessage();
        }
    }
}
