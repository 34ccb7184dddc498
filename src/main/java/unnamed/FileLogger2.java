/*
 * Sends crash reports through CrashReporter and, when logging is enabled, also writes each
 * reported entry to a local text file. report hands CrashReporter a callback whose onReport builds
 * the entry and picks writeScoped on Android Q and later or writeFileOnStorage on older releases.
 * Both writers start the entry with a decrypted string and the current date, then the content. One
 * shared instance comes from getInstance through a lazily loaded holder class. Both writers catch
 * their exceptions, so a failed write is silently dropped.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogger2 {
    private static final int MAX_LOG_BYTES = 512 * 1024;

    /**
     * INSTANCE is built when SingletonHolder is first loaded, and class initialisation guarantees
     * this happens once, without explicit locking.
     */
    public static class SingletonHolder {
        private static final FileLogger2 INSTANCE = new FileLogger2();

        private SingletonHolder() {
        }

        public static FileLogger2 getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static FileLogger2 getInstance() {
        return FileLogger2.SingletonHolder.getInstance();
    }

    public void report(String tag, String errorMsg, String customInfo) {
        CrashReporter.upload(AppContextHolder.getContext(), tag, DeviceInfo.getComponentId(AppContextHolder.getContext()), Build.MODEL, errorMsg, customInfo, FeatureFlags.isLogEnabled(), new CrashReporter.Callback() {
            @Override
            public Map<String, String> onReport(int errorId, String sign, String pkgName, String message) {
                // The flag is read again at callback time rather than relying on the value passed
                // to upload.
                if (FeatureFlags.isLogEnabled()) {
                    // The entry holds the signature, package name and message, each on its own
                    // line.
                    String content = sign + "\n" + pkgName + "\n" + message + "\n";
                    // From Android Q, scoped storage applies, so the entry goes through a
                    // MediaStore Downloads entry instead of a direct file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileLogger2.this.writeScoped(content);
                    } else {
                        FileLogger2.this.writeFileOnStorage(content);
                    }
                }
                return null;
            }
        });
    }

    private void writeFileOnStorage(String content) {
        try {
            // The name embeds the current millisecond time, so separate reports normally land in
            // separate files; append mode matters only if two calls share a millisecond.
            final String fileName = Environment.getExternalStorageDirectory() + File.separator + SettingKeys.ROOT_DIR + File.separator +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + File.separator +
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringCipher.decrypt(new byte[]{}, new byte[]{});
            File file = new File(fileName);
            // Makes sure the file and its parent directories exist before the stream opens it.
            FileUtils.createOrExistsFile(file);
            final FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            // Every match of a decrypted regular expression becomes a newline before the entry is
            // written.
            final String str = content.replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), "\n");
            writeEntry(fileOutputStream, str);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeScoped(String tips) {
        // The entry lives under Downloads, in a subfolder of SettingKeys.ROOT_DIR, with a
        // time-stamped display name.
        final String relativePath = android.os.Environment.DIRECTORY_DOWNLOADS + File.separator + SettingKeys.ROOT_DIR + File.separator +
                StringCipher.decrypt(new byte[]{}, new byte[]{});
        final String fileName = StringCipher.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringCipher.decrypt(new byte[]{}, new byte[]{});
        try {
            // A null Uri means no MediaStore entry was obtained, and nothing is written.
            final Uri uri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, relativePath, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (uri != null) {
                final ContentResolver cr = AppContextHolder.getContext().getContentResolver();
                final OutputStream os = cr.openOutputStream(uri);
                OutputStreamWriter writer = new OutputStreamWriter(new BufferedOutputStream(os), StandardCharsets.UTF_8);
                try {
                    // Same header layout as writeEntry, but always uses "\n" rather than a
                    // system-property line separator.
                    writer.write(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(tips);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the content
                        // resolver's stream beneath it.
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes one entry: nothing for null content, otherwise the prefix, date, line separator and
     * content. The separator comes from a system property and falls back to "\n" if unset. The
     * charset name is decrypted at run time, and an unknown name throws
     * UnsupportedEncodingException to the caller.
     */
    private void writeEntry(OutputStream os, String content) throws IOException {
        if (null == content) {
            return;
        }
        String newline = System.getProperty(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        newline = (null == newline) ? "\n" : newline;
        OutputStreamWriter writer = new OutputStreamWriter(os, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        writer.write(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(newline);
        writer.write(content);
        // The writer is flushed but not closed; the caller flushes and closes the underlying
        // stream.
        writer.flush();
    }
}
