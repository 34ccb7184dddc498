/*
 * Keeps one process-wide Listener2 in a static field that setListener replaces, clearListener
 * resets to null, and getListener and hasListener read, with no locking.
 */
package unnamed;

public class ListenerRegistry {

    /**
     * Starts null, so hasListener returns false until setListener is called.
     */
    private static Listener2 listener;

    public static boolean hasListener(){
        return getListener() != null;
    }

    public static void setListener(Listener2 newListener){
        listener = newListener;
    }

    public static void clearListener(){
        listener = null;
    }

    public static Listener2 getListener(){
        return listener;
    }

    public interface Listener2 {
        void onStateChanged(int state, boolean active, DownloadCallback2 callback);

        void onSuccess(DownloadTask task);

        void onError(DownloadTask task);

        void onCancel(DownloadTask task);

        void onComplete(DownloadTask task);
    }
}
