package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

/**
 * Keeps a background heartbeat while the app is in the background (AppCore starts it when the
 * settings ask for keep-alive; ForegroundCallbacks says when the app leaves the foreground).
 */
public class KeepAlive {
    private static final long BEAT_MILLIS = 60_000L;
    private static Handler handler;
    private static boolean started;
    private static volatile boolean foreground;

    private static final Runnable BEAT = new Runnable() {
        @Override
        public void run() {
            LogHelper.debug(KeepAlive.class.getSimpleName(), String.valueOf(SystemClock.elapsedRealtime()));
            // The beat reschedules itself only while started and in the background. Coming to the
            // foreground lets the chain end after this run.
            if (started && !foreground) {
                handler.postDelayed(this, BEAT_MILLIS);
            }
        }
    };

    public static synchronized void init() {
        // The thread is made once; later init calls reuse it.
        if (handler == null) {
            HandlerThread thread = new HandlerThread(KeepAlive.class.getSimpleName());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static synchronized void start() {
        init();
        started = true;
        // Removing the pending beat first keeps a single chain. Otherwise a second start, or a
        // background switch, would run two chains.
        handler.removeCallbacks(BEAT);
        handler.post(BEAT);
    }

    static synchronized void setForeground(boolean isForeground) {
        foreground = isForeground;
        if (started && !isForeground) {
            handler.removeCallbacks(BEAT);
            handler.post(BEAT);
        }
    }
}
