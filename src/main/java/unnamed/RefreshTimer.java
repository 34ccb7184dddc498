/*
 * Runs a task over and over on a Handler: first after an initial delay, then every interval. Once
 * the first delayed tick has run, or execute has run the task, a persisted flag makes later
 * schedules skip the delay. start stores the task and timings, then calls schedule, which posts
 * only while scheduled is true; schedule clears that flag and cancel sets it again. The inner
 * handler reaches the fields through the static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RefreshTimer {

    private static final int MSG_STOP = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;

    /**
     * The Handler is built with its no-argument constructor while RefreshTimer is being
     * constructed, so RefreshTimer must be created on a thread with a Looper; ticks and the task
     * run on that thread.
     */
    private Handler handler = new TimerHandler();
    private SharedPrefsHelper prefs;
    // 为 true 时不再等待首次延迟，直接按间隔执行（持久化保存）
    private boolean paused;
    /**
     * True means the next schedule() call may post. Calling schedule() again without a cancel() in
     * between posts nothing.
     */
    private boolean scheduled;
    private Runnable task;
    private long delay;
    private long interval;

    public RefreshTimer() {
        // Restoring paused from preferences means that once any instance has recorded the first
        // run, new instances also skip the initial delay.
        prefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        paused = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        scheduled = true;
    }

    public static long getDelay(RefreshTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long delay = timer.delay;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    public static void callOnPause(RefreshTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        timer.onPause();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTask(RefreshTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable task = timer.task;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public static long getInterval(RefreshTimer timer) {
        long currentTimeMillis = System.currentTimeMillis();
        long interval = timer.interval;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    /**
     * The fields are set before schedule() because the handler reads delay, task and interval only
     * when it handles the posted messages.
     */
    public void start(Runnable task, long delay, long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        this.task = task;
        this.delay = delay;
        this.interval = interval;
        schedule();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task synchronously on the caller's thread after dropping pending ticks. No tick is
     * posted afterwards, so ticking stays stopped until schedule() is called; that call then posts
     * MSG_RESUME, because paused is now true.
     */
    public void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        cancel();
        task.run();
        if (!paused)
            onPause();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only MSG_TICK is removed, so a MSG_START or MSG_RESUME that is already queued still
        // posts a new tick when it is handled.
        handler.removeMessages(MSG_TICK);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        scheduled = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method only ever sets the flag to true, and nothing in this class clears it, so every
     * later schedule goes through MSG_RESUME.
     */
    private void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        paused = true;
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void schedule() {
        long currentTimeMillis = System.currentTimeMillis();
        // MSG_START waits delay before the first tick; MSG_RESUME waits only interval.
        if (scheduled) {
            if (!paused) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        scheduled = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TimerHandler extends Handler {

        private TimerHandler() {}

        @Override
        public void handleMessage(Message msg){
            long currentTimeMillis = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_START:
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // For example, with a delay of 5000 this tick carries arg1 5000 and triggers
                    // onPause, while interval ticks are sent empty and carry 0. With a delay of 0,
                    // every tick matches.
                    message.arg1 = (int) getDelay(RefreshTimer.this);
                    sendMessageDelayed(message, getDelay(RefreshTimer.this));
                    break;
                case MSG_TICK:
                    // Each tick runs the task and then posts the next one, so ticking continues
                    // every interval until cancel() removes it.
                    getTask(RefreshTimer.this).run();
                    // arg1 只在首次延迟执行的消息中带有延迟值
                    if (msg.arg1 == getDelay(RefreshTimer.this)) {
                        callOnPause(RefreshTimer.this);
                    }
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(RefreshTimer.this));
                    break;
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(RefreshTimer.this));
                    break;
                // Drops pending ticks and restarts the interval countdown from now.
                case MSG_STOP:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(RefreshTimer.this));
                    break;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
