/*
 * Returns log lines as a JSONArray for a given boot ID. If a LogcatSource is registered and the ID
 * matches CrashContext's current boot ID, it reads that source's log file. Otherwise, or if that
 * read throws, it has LogcatFileWriter dump logcat using the configured count and level, then
 * reads the dumped file. readLogLines gives one array element per line and reads at most the last
 * 500 KB.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;

public class LogcatExporter {
    private static LogcatSource logSource;

    public static void setLogSource(LogcatSource source) {
        logSource = source;
    }

    public static JSONArray loadLogcat(String bootId) {
        if (logSource != null && CrashContext.getBootId().equals(bootId)) {
            try {
                // readLogLines reports an empty path or an IOException by returning null rather
                // than throwing. That null is returned as is, with no fallback to a fresh dump;
                // only a thrown Throwable falls through.
                return readLogLines(logSource.getLogPath());
            } catch (Throwable t) {
                AppLogger.getInstance().error("", t);
            }
        }

        // 获取配置
        int maxCount = CrashContext.getConfigManager().getLogcatDumpCount();
        int logLevel = CrashContext.getConfigManager().getLogcatLevel();

        try {
            // Also reached when the registered source's read threw.
            File logcatFile = LogcatFileWriter.dumpLogcat(bootId, maxCount, logLevel);
            return readLogLines(logcatFile.getAbsolutePath());
        } catch (Throwable t) {
            AppLogger.getInstance().error("", t);
        }
        return null;
    }

    public static JSONArray readLogLines(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        JSONArray logArray = null;
        BufferedReader bufferedReader = null;
        try {
            logArray = new JSONArray();
            bufferedReader = new BufferedReader(new FileReader(filePath));
            String tempString;
            File logFile = new File(filePath);
            // only the last 500 KB of the file are read
            if (logFile.length() > 500 * 1024){
                // skip counts characters, not bytes, so multi-byte text moves the cut point, and
                // the first line read may be partial. A 600 KB file skips 102400 characters.
                bufferedReader.skip(logFile.length() - 500 * 1024);
            }
            while ((tempString = bufferedReader.readLine()) != null) {
                logArray.put(tempString);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Lines already read are discarded on error; an empty file still yields an empty
            // array.
            logArray = null;
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return logArray;
    }

}
