/*
 * Appends text lines to a log file on a background IO thread. The file lives in a directory from
 * FileUtils4 for the application obtained through ServiceLocator, and is named by the constructor
 * argument or a decoded default. Before each append, the file is deleted if it has grown past
 * 256MB, so the log restarts instead of growing without bound.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter2 {
    /**
     * 268435456 bytes is 256 × 1024 × 1024.
     */
    private static final long MAX_FILE_SIZE = 268435456L; // 256MB

    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * A null or empty name falls back to DEFAULT_FILE_NAME.
     */
    public LogFileWriter2(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = DEFAULT_FILE_NAME;

        } else {
            this.fileName = fileName;
        }
    }

    public static String getFileName(LogFileWriter2 writer) {
        return writer.fileName;
    }

    public void appendLine(String content) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Application application = ServiceLocator.getModule(AppInfoProvider2.class).getApplication();
                // With no application available, the line is dropped without error.
                if (application == null) {
                    return null;
                }
                File file = new File(FileUtils4.getExternalFilesDirOrInternal(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter2.getFileName(LogFileWriter2.this));
                long length = FileUtils4.getFileSize(file);
                if (file.exists()) {
                    // The file is deleted only when it is strictly larger than the limit; the
                    // append below then recreates it holding just this line.
                    if (length > MAX_FILE_SIZE) {
                        FileUtils4.deleteFile(file.getPath());
                    }
                }

                // A newline is added to each entry, and append mode keeps earlier lines.
                FileIOUtils.writeFileFromString(file, content + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onCancel() {
            }

            // Write failures are swallowed, so callers get no signal.
            @Override
            public void onFail(Throwable t) {
            }
        });
    }
}
