/*
 * Picks how many connections a download uses from its size alone: 1 below 1 MB, up to 5 at 100 MB
 * or more.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class FileSizeClassifier implements FileDownloadHelper.ConnectionCountAdapter {
    private static final long SIZE_1_MB = 1048576;
    private static final long SIZE_5_MB = 5242880;
    private static final long SIZE_50_MB = 52428800;
    private static final long SIZE_100_MB = 104857600;

    @Override
    public int determineConnectionCount(int id, String url, String path, long size) {
        // Example: a 10 MB file fails the first two checks and gets 3 connections. Zero or
        // negative sizes get 1.
        if (size < 1048576) {
            return 1;
        }
        if (size < 5242880) {
            return 2;
        }
        if (size < 52428800) {
            return 3;
        }
        return size < 104857600 ? 4 : 5;
    }
}
