/*
 * Hands an update flow every collaborator it needs, through getters only: the check and download
 * steps come as classes for TaskRunner to create, while the file, dialog, strategy and install
 * parts come as ready objects. restart is the one method that acts, starting another check after
 * the given interval.
 */
package unnamed;

/**
 * The update plug-in's configuration, as its check and download tasks, dialogs and notifiers read it.
 * No code in the tree makes one (the plug-in's builder and whatever starts an update check are not in this
 * code), so nothing implements it yet.
 */
public interface DownloadController {

    /** The caller's check callback; may be null. */
    AdLoadCallback getCallback();

    /** The check task that TaskRunner.executeTask makes and runs. */
    Class<? extends Task> getTaskClass();

    /** The download task that TaskRunner.executeWithResponse makes and runs (HttpFileDownloader is one). */
    Class<? extends BaseDownloadTask> getResponseTaskClass();

    ThreadPoolHelper getExecutorHolder();

    /** Checks the downloaded file (ApkInstaller, ExistingFileCheck). */
    FileTask getFileChecker();

    /** Makes the file the update is downloaded to. */
    CacheFileStrategy getFileCreator();

    BaseUpdateDialog getUpdateDialog();

    /** Tells whether the update dialog is shown (WifiChecker) or the download starts at once. */
    BaseAdController getStrategy();

    /** Installs a ready file. */
    Downloader getDownloader();

    Presenter getPresenter();

    /** Checks again; DaemonUpdateTask passes its interval in seconds. */
    void restart(long interval);
}
