/*
 * Keeps a process-wide application Context in a static field and provides static pre-download
 * checks on the download message flow. Each check pushes one snapshot into MessageSnapshotFlow
 * when its condition holds, and returns true exactly then, so a caller can stop at the first true
 * result. Apart from that shared flow, the checks use only their own arguments; two of them also
 * consult an IThreadPoolMonitor, and none reads the stored Context. The nested interfaces are
 * callback contracts with no implementation here.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class AppContext2 {

    /**
     * 若 checker 对该任务判定成立，则分发相应消息并返回true，反之返回false
     *
     * @param id
     * @param model
     * @param checker
     * @param forceReDownload
     * @return 已分发消息返回true；反之返回false
     */
    public static boolean notifyExistingModel(final int id, final FileDownloadModel model,
                                              IThreadPoolMonitor checker,
                                              final boolean forceReDownload) {
        // When the checker reports the model as downloading, a warn snapshot is sent carrying the
        // model's soFar and total bytes and the forceReDownload flag. For example, 300 bytes done
        // of 1000 goes out as exactly those two numbers.
        final boolean canDownloadAgain = checker.isDownloading(model);
        if (canDownloadAgain) {
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchWarn(id,
                    model.getSoFar(), model.getTotal(), forceReDownload));
            return true;
        }
        return false;
    }

    /**
     * Null until setAppContext runs; getAppContext returns whatever was last set. The lint
     * suppression is for holding a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context applicationContext) {
        appContext = applicationContext;
    }

    /**
     * 如果文件已经存在本地，会分发相应消息。
     *
     * @param id
     * @param path
     * @param forceReDownload
     * @param isFilenameFromResponse
     * @return 是否已经存在本地文件
     */
    public static boolean notifyFileExists(final int id,
                                           final String path,
                                           final boolean forceReDownload,
                                           final boolean isFilenameFromResponse) {
        // A forced re-download never reuses an existing file, so no file check is made and nothing
        // is sent.
        if (forceReDownload) {
            return false;
        }

        // A null path counts as no local file. The reuse snapshot carries the File itself and
        // whether the name came from the response.
        if (null != path) {
            final File file = new File(path);
            if (file.exists()) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, file,
                        isFilenameFromResponse));
                return true;
            }
        }
        return false;
    }

    /**
     * 检查临时文件路径是否存在冲突，存在则分发相应错误并返回true，不存在返回false
     *
     * @param downloadId 下载任务的 id
     * @param tempPath   临时文件路径
     * @param path       目标文件路径
     */
    public static boolean notifyPathConflict(final int downloadId,
                                             final long totalBytes,
                                             final String tempPath,
                                             final String path,
                                             final IThreadPoolMonitor checker) {

        // A conflict report needs both paths; if either is null the check is skipped and returns
        // false.
        if (path == null || tempPath == null) {
            return false;
        }

        // Any nonzero result is taken as the id of the conflicting task and stored in the
        // exception with both paths; 0 means no conflict.
        final int checkPathResult = checker.findRunningTaskIdBySameTempPath(tempPath, downloadId);

        if (checkPathResult != 0) {
            final PathConflictException exception = new
                    PathConflictException(checkPathResult, tempPath, path);
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchException(downloadId,
                    totalBytes, exception));
            return true;
        }

        return false;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public interface ProgressListener {
        int onProgress(int action, String path, String target, long bytesWritten);
    }

    public interface OutputFactory {
        SeekableOutput create(File file) throws IOException;
        boolean isAvailable();
    }

    public interface ConflictChecker {
        int checkPath(String tempPath, String finalPath, boolean force);
        int checkConflict(int threadId, String tempPath, String finalPath, boolean force);
    }

    public interface FileOpener {
        FileDownloadConnection open(String path) throws IOException;
    }

    public interface ConnectionSupplier {
        FileDownloadDatabase getConnection();
    }
}
