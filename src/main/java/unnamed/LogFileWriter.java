/*
 * Appends one line per call to log.txt in the app's files directory, in the form "<millis> <tag>
 * <message>".
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends a tagged line to the app's log file (files/log.txt). */
public class LogFileWriter {

    /**
     * Synchronized so that lines from concurrent callers don't interleave. The file is opened in
     * append mode and closed on each call.
     */
    public static synchronized void logToFile(String tag, String message) {
        File file = new File(AppContextHolder.getContext().getFilesDir(), "log.txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + tag + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
