/*
 * Runs one file download on whatever thread executes it and reports progress and results to a
 * ResponseContext on the main thread. run gets the target file from the DownloadController's file
 * creator and lets its file checker decide whether an existing file is already valid. Otherwise
 * run records the file in a static map shared by all tasks and hands the transfer to the
 * subclass's doDownload. The public final onProgress, onSuccess and onError methods forward
 * events, and success or failure removes the task from the shared map. setConfig and setUpdateInfo
 * must be called before run, or run throws a NullPointerException that is caught and reported
 * through onError.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseDownloadTask implements Runnable {

    /**
     * Maps each active task to its target file across all instances. The synchronized wrapper
     * guards single calls, and registerFile also locks the map so that its check and put happen as
     * one step.
     */
    private static Map<BaseDownloadTask, File> downloadingFiles = Collections.synchronizedMap(new HashMap<>());
    private ResponseContext listener;
    public DownloadController config;
    public AdItem updateInfo;

    public abstract void doDownload(String url, File targetFile) throws Exception;

    public static Map getDownloadingFiles() {
        return downloadingFiles;
    }

    /**
     * Throws when another task already holds an equal File, meaning the same path. run catches the
     * exception and reports it through onError.
     */
    private void registerFile(File file) {
        synchronized (downloadingFiles) {
            if (downloadingFiles.containsValue(file)) {
                throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", file.getAbsolutePath()));
            }
            downloadingFiles.put(this, file);
        }
    }

    public static ResponseContext getListener(BaseDownloadTask baseDownloadTask) {
        return baseDownloadTask.listener;
    }

    public final void setUpdateInfo(AdItem adItem) {
        this.updateInfo = adItem;
    }

    public final void setConfig(DownloadController downloadController) {
        this.config = downloadController;
    }

    public final void setListener(ResponseContext responseContext) {
        this.listener = responseContext;
    }

    /**
     * Each event method posts a runnable to the main handler and checks the listener again when
     * that runnable runs, because the listener can be replaced or cleared in between.
     */
    public final void onStart() {
        if (this.listener == null) {
            return;
        }
        UiHelper.getMainHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (getListener(BaseDownloadTask.this) == null) {
                    return;
                }
                getListener(BaseDownloadTask.this).onDownloadStart();
            }
        });
    }

    public final void onError(final Throwable throwable) {
        if (this.listener == null) {
            return;
        }
        UiHelper.getMainHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (getListener(BaseDownloadTask.this) == null) {
                    return;
                }
                getListener(BaseDownloadTask.this).onDownloadFailed(throwable);
                // The map entry is removed on the main thread, after the failure has been
                // reported.
                getDownloadingFiles().remove(BaseDownloadTask.this);
            }
        });
    }

    /**
     * The file checker's onComplete runs first, on the calling thread. If it throws, the outcome
     * is reported as a failure and no success callbacks are made.
     */
    public final void onSuccess(final File file) {
        try {
            this.config.getFileChecker().onComplete();
        } catch (Exception e) {
            onError(e);
            return;
        }
        if (this.listener == null) {
            return;
        }
        UiHelper.getMainHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (getListener(BaseDownloadTask.this) == null) {
                    return;
                }
                // onDownloadSuccess is called before onFileReady, and the map entry is released
                // only after both.
                getListener(BaseDownloadTask.this).onDownloadSuccess(file);
                getListener(BaseDownloadTask.this).onFileReady(file);
                getDownloadingFiles().remove(BaseDownloadTask.this);
            }
        });
    }

    public final void onProgress(final long current, final long total) {
        if (this.listener == null) {
            return;
        }
        UiHelper.getMainHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (getListener(BaseDownloadTask.this) == null) {
                    return;
                }
                getListener(BaseDownloadTask.this).onDownloadProgress(current, total);
            }
        });
    }

    @Override
    public final void run() {
        try {
            File targetFile = this.config.getFileCreator().getDataFile(this.updateInfo);
            this.config.getFileChecker().setup(this.updateInfo, targetFile);
            // an already valid file is handed over without downloading again
            if (this.config.getFileChecker().execute()) {
                // Unlike the other callbacks, this one runs directly on the run thread rather than
                // on the main handler.
                this.listener.onFileReady(targetFile);
                return;
            }
            // Registering after the validity check keeps a ready file out of the map. Registering
            // before onStart means a duplicate is rejected before any start event is sent.
            registerFile(targetFile);
            onStart();
            String url = this.updateInfo.getUpdateUrl();
            // Creates any missing parent directories; the result of mkdirs is ignored.
            targetFile.getParentFile().mkdirs();
            doDownload(url, targetFile);
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

}
