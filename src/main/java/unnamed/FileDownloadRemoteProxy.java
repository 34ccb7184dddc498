/*
 * Client side of a download service in a separate process: the constructor names
 * FileDownloadService.SeparateProcessService for BaseProxy, toRemote turns the binder into
 * IFileDownloadService, and register attaches a MessageCallbackStub whose onMessage passes each
 * MessageSnapshot to FlowExecutors. Each operation checks isConnected first; when not connected it
 * falls back to LocalDownloadProxy, otherwise it calls the remote service. A RemoteException is
 * printed and replaced by a default: true for isIdle, false for start and the boolean queries, 0
 * for status and byte counts.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class FileDownloadRemoteProxy extends BaseProxy<FileDownloadRemoteProxy.MessageCallbackStub, IFileDownloadService> {

    public FileDownloadRemoteProxy() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public IFileDownloadService toRemote(IBinder contactBinder) {
        // Standard AIDL conversion: asInterface returns the local object when the binder lives in
        // this process, otherwise a proxy.
        return IFileDownloadService.Stub.asInterface(contactBinder);
    }

    @Override
    public MessageCallbackStub createCallback() {
        return new MessageCallbackStub();
    }

    /**
     * Its onMessage runs on a binder thread when the service sends a message and forwards the
     * snapshot unchanged.
     */
    public static class MessageCallbackStub extends FileDownloadCallback.Stub {

        @Override
        public void onMessage(MessageSnapshot snapshot) throws RemoteException {
            FlowExecutors.getInstance().dispatch(snapshot);
        }
    }

    @Override
    public void register(IFileDownloadService contact, MessageCallbackStub callback) throws RemoteException {
        contact.registerCallback(callback);
    }

    @Override
    public void unregister(IFileDownloadService contact, MessageCallbackStub callback) throws RemoteException {
        contact.unregisterCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            // When not connected, idleness comes from the local fallback; a failed remote call
            // below reports idle.
            return LocalDownloadProxy.isIdle();
        }

        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean checkTask(String id, String path) {
        if (!isConnected()) {
            return LocalDownloadProxy.checkTask(id, path);
        }
        try {
            return getService().checkTask(id, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired) {
        if (!isConnected()) {
            // The local fallback receives only url, path and pathAsDirectory; progress, retry,
            // force-redownload, header and Wi-Fi options are not passed to it.
            return LocalDownloadProxy.start(url, path, pathAsDirectory);
        }

        try {
            getService().start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, header, isWifiRequired);
            // true here only means the remote call returned without a RemoteException.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return LocalDownloadProxy.pause(id);
        }

        try {
            return getService().pause(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }


    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            LocalDownloadProxy.pauseAll();
            return;
        }

        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            LocalDownloadProxy.startForeground(id, notification);
            return;
        }

        try {
            getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            LocalDownloadProxy.stopForeground(removeNotification);
            return;
        }

        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // The finally clears isForeground whether the remote call succeeds or throws; the
            // not-connected branch returns before the try and leaves the flag as it is.
            isForeground = false;
        }
    }

    @Override
    public boolean isRunning(int id) {
        if (!isConnected()) {
            return LocalDownloadProxy.isRunning(id);
        }

        try {
            return getService().isRunning(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isDownloading(int id) {
        if (!isConnected()) {
            return LocalDownloadProxy.isDownloading(id);
        }

        try {
            return getService().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public byte getStatus(int id) {
        if (!isConnected()) {
            return LocalDownloadProxy.getStatus(id);
        }
        try {
            return getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // A failed remote call gives status 0.
        return 0;
    }

    @Override
    public long getSoFar(int id) {
        if (!isConnected()) {
            return LocalDownloadProxy.getSoFar(id);
        }

        try {
            return getService().getSoFar(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // getSoFar and getTotal both give 0 on failure, so a caller computing soFar / total must
        // allow for a total of 0.
        return 0;
    }

    @Override
    public long getTotal(int id) {
        if (!isConnected()) {
            return LocalDownloadProxy.getTotal(id);
        }

        try {
            return getService().getTotal(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void clearAll() {
        if (!isConnected()) {
            LocalDownloadProxy.clearAll();
            return;
        }

        try {
            getService().clearAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
