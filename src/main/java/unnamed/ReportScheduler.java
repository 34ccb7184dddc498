/*
 * Schedules a recurring report that runs ad init tasks, sends an event and logs a timestamped
 * line. start uses a java.util.Timer when both the app's target SDK and the device are Android S
 * or newer. Otherwise it uses a PeriodicTaskRunner from StoreRegistry. Either way it passes
 * DELAY_MS as the first wait and PERIOD_MS as the repeat interval. The timer and runner are
 * static, so repeated start calls replace or reuse one shared schedule rather than adding new
 * ones.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PeriodicTaskRunner scheduler;
    private static Timer timer;
    /**
     * Repeat interval: 25 * 60 * 1000 = 1,500,000 ms, i.e. 25 minutes.
     */
    private static final int PERIOD_MS = 25 * 60 * 1000;
    /**
     * Initial wait: 5 * 60 * 1000 = 300,000 ms, i.e. 5 minutes before the first run.
     */
    private static final int DELAY_MS = 5 * 60 * 1000;

    public static void start() {
        long currentTime = System.currentTimeMillis();
        log(currentTime() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        Application app = AppCore.getApp();
        // Both checks must hold. An app targeting S on an older device, or an older target on an S
        // device, takes the runner path instead.
        if (app.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A cancelled Timer cannot be rescheduled, so any earlier one is cancelled and a new
            // one is built. Without this, each start call would leave another timer thread
            // reporting.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            // Timer.schedule with a period is fixed-delay: each run is timed from when the
            // previous run actually started, so late runs push later ones back.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    report();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1713957208802L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            // An existing runner is kept and only has its priority reset to 4. The store lookup
            // happens only while no runner is held yet.
            if (scheduler != null) {
                scheduler.setPriority(4);
            } else {
                scheduler = StoreRegistry.getInstance(AppCore.getApp()).getStore(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            // Type 4 matches the priority set above. The callback ignores the type it is given and
            // always reports.
            scheduler.schedule(4, DELAY_MS, PERIOD_MS, true, new PeriodicTaskRunner.TaskCallback() {
                @Override
                public void onRun(int type) {
                    long startTime = System.currentTimeMillis();
                    report();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1713957208802L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }

        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1713957208802L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call. That class is not thread-safe, and this method
     * is reached from the timer thread as well as from start.
     */
    public static String currentTime() {
        long startTime = System.currentTimeMillis();
        Date curDate = new Date();
        String formatStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        String strDate = sdf.format(curDate);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208802L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return strDate;
    }

    /**
     * Runs on the scheduler's thread. If no application is available, it skips the tasks and the
     * event and only logs the timestamp.
     */
    public static void report() {
        long startTime = System.currentTimeMillis();
        Application app = AppCore.getApp();
        if (app != null) {
            AdInitManager.getInstance().runTasks();
            JSONObject eventData = new JSONObject();
            // The event is sent with an empty JSON object as its data.
            EventReporter.sendObject(StringDecoder.decode(new byte[]{},new byte[]{}), eventData);

            prepare(app);
        }
        log(currentTime() + StringDecoder.decode(new byte[]{},new byte[]{}));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208802L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The two outputs are independent: Logcat only when AppCore reports debug mode, and a
     * LogHelper logger only when an app config exists and enables logging. Both, one or neither
     * may fire.
     */
    private static void log(String message) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{},new byte[]{}), message);
        }
        if (AppCore.getAppConfig() != null && AppCore.getAppConfig().isLogEnabled()) {
            // A logger is created on every call rather than kept.
            Logger logger = LogHelper.createLogger(TAG);
            logger.log(message);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208802L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private static void prepare(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713957208802L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
