/*
 * Downloads a URL to a file over HttpURLConnection, resuming into a temporary file when the server
 * advertises byte ranges. doDownload opens a first connection to learn the length and skips the
 * work when the target already has that size; openOutputStream may then reconnect with a Range
 * header, bytes stream into the temp file, and finishDownload moves it into place. The connection,
 * temp file and length are instance fields shared across these steps, so concurrent calls on one
 * instance would overwrite each other's state.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpFileDownloader extends BaseDownloadTask {
    private File targetFile;
    private File tempFile;
    private HttpURLConnection connection;
    private long contentLength;

    /**
     * Removes any old target first so the temp file can take its name, then reports the final
     * target to onSuccess.
     */
    private void finishDownload() {
        targetFile.delete();
        tempFile.renameTo(targetFile);
        onSuccess(targetFile);
    }

    @Override
    public void doDownload(String url, File outputFile) throws Exception {
        targetFile = outputFile;
        URL httpUrl = new URL(url);
        connection = (HttpURLConnection) httpUrl.openConnection();
        configureConnection();
        connection.connect();
        int statusCode = connection.getResponseCode();
        if (statusCode >= 200 && statusCode < 300) {
            // getContentLength gives -1 when the length is unknown, which keeps isDownloadComplete
            // false.
            contentLength = connection.getContentLength();
            if(isDownloadComplete()){
                connection.disconnect();
                connection = null;
                onSuccess(targetFile);
                return;
            }
            createTempFile();
            FileOutputStream fos = openOutputStream(httpUrl);
            // Read after openOutputStream, which may have truncated the temp file, so progress
            // counts resumed bytes only when they were kept.
            long downloadedSize = tempFile.length();
            // Reads from whichever connection openOutputStream left in the field, which is the
            // ranged one when it reconnected.
            InputStream is = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long lastReportTime = System.currentTimeMillis();
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
                downloadedSize += bytesRead;
                // Reports progress at most about once per second rather than on every 8 KB read.
                if (System.currentTimeMillis() - lastReportTime > 1000) {
                    onProgress(downloadedSize, contentLength);
                    lastReportTime = System.currentTimeMillis();
                }
            }
            connection.disconnect();
            fos.close();
            connection = null;
            finishDownload();
        } else {
            connection.disconnect();
            throw new HttpException(statusCode, connection.getResponseMessage());
        }
    }

    private FileOutputStream openOutputStream(URL httpUrl) throws IOException {
        FileOutputStream fos;
        // Only an Accept-Ranges value starting with "bytes" enables resuming; otherwise the temp
        // file is deleted and written from scratch.
        String ranges = connection.getHeaderField("Accept-Ranges");
        if (!TextUtils.isEmpty(ranges) && ranges.startsWith("bytes")) {
            long downloadedSize = tempFile.length();
            connection.disconnect();
            connection = (HttpURLConnection) httpUrl.openConnection();
            // Example: with 4096 bytes already in the temp file and a length of 10000, the header
            // asks for bytes=4096-10000.
            connection.setRequestProperty("RANGE", "bytes=" + downloadedSize + "-" + contentLength);
            configureConnection();
            connection.connect();
            int statusCode = connection.getResponseCode();
            if (statusCode < 200 || statusCode >= 300) {
                throw new HttpException(statusCode, connection.getResponseMessage());
            }
            // Appends only on 206 Partial Content; a 200 reply carries the whole file, so the temp
            // file is overwritten from its start.
            fos = new FileOutputStream(tempFile, statusCode == HttpURLConnection.HTTP_PARTIAL);
        } else {
            tempFile.delete();
            fos = new FileOutputStream(tempFile, false);
        }
        return fos;
    }

    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        // Only the connect timeout is set; reads keep the connection's default timeout.
        connection.setConnectTimeout(10 * 1000);
    }

    /**
     * Must run before openOutputStream and the length reads in doDownload, which all use tempFile.
     */
    private void createTempFile() {
        tempFile = new File(String.format("", targetFile.getAbsolutePath(), contentLength));
    }

    private boolean isDownloadComplete() {
        // Counts as done only when a known positive length equals the target's size; an unknown
        // length of -1 or a length of zero never does.
        return targetFile.length() == contentLength && contentLength > 0;
    }
}
