/*
 * Reads a cached HTTP response body for a URL from a cache directory and decompresses it when its
 * stored headers say gzip. Both files are found by the MD5 hex of the URL, with ".0" for headers
 * and ".1" for the body.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {

    private static final int PLAIN_ENCODED = 0;
    private static final int GZIP_ENCODED = 1;

    /**
     * Returns null for an empty URL, when either file is missing, or when any exception occurs;
     * otherwise it returns an open stream for the caller to close.
     */
    public static InputStream openCachedStream(File diskCacheDir, String url) {
        if (TextUtils.isEmpty(url)) return null;

        int mContentEncoding = PLAIN_ENCODED;
        // Lowercase hex MD5 of the URL's UTF-8 bytes, always 32 characters, so every URL gives a
        // fixed-length file name.
        String key = ByteString.encodeUtf8(String.valueOf(url)).md5().hex();
        File headerCache = new File(diskCacheDir.getAbsolutePath(), key + ".0");
        File bodyCache = new File(diskCacheDir.getAbsolutePath(), key + ".1");

        if (headerCache.exists() && bodyCache.exists()) {
            FileInputStream bodyStream = null;
            try {
                BufferedReader reader = new BufferedReader(new FileReader(headerCache), 1024);
                String line;
                // The scan stops at the first line that has both "Content-Encoding" and "gzip"; if
                // no line has both, the encoding stays plain.
                while ((line = reader.readLine()) != null) {
                    if (line.contains("Content-Encoding") &&
                            line.contains("gzip")) {
                        mContentEncoding = GZIP_ENCODED; // 判定为gzip格式
                        break;
                    }
                }

                bodyStream = new FileInputStream(bodyCache);
                // Plain bodies come back as the raw file stream; gzip bodies are reopened through
                // Okio and wrapped in GzipSource, so the caller reads decompressed bytes.
                if (mContentEncoding == PLAIN_ENCODED) {
                    return bodyStream;
                } else {
                    // 以bodyCache文件创建Source
                    Source source = Okio.source(bodyCache);
                    // 经GzipSource解压后转为InputStream
                    BufferedSource buffer = Okio.buffer(new GzipSource(source));
                    return buffer.inputStream();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
