/*
 * Counts up to a total time on the Handler's looper thread. It calls onTick roughly every interval
 * and calls onFinish once the accumulated time reaches the total. start records a timestamp and
 * posts the first tick message. Each handled tick adds the time since the last timestamp to
 * elapsedTime and reschedules itself on interval boundaries. pause and cancel both drop pending
 * ticks, but only cancel sets isPaused. All state changes happen under the object's monitor, which
 * the handler also holds while it works.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 定时任务基类
 * 使用循环 Message 的方式，每隔 interval 回调一次 {@link #onTick(long)}，
 * 累计时间达到总时间后回调 {@link #onFinish(long)}
 */
@SuppressWarnings("unused")
public abstract class IntervalTimer {

    /** 消息 */
    private static final int MESSAGE_TICK = 1;

    /** 总时间*/
    private final long totalTime;
    /** 时间间隔*/
    private final long interval;


    /** 经过了多久*/
    private long elapsedTime = 0;

    /** 是否已暂停*/
    private boolean isPaused = false;
    /** 开始时间*/
    private long startTime;


    /**
     * 构造方法
     *
     * @param totalTime 总时间
     * @param interval  时间间隔
     */
    public IntervalTimer(long totalTime, long interval) {

        this.totalTime = totalTime;
        this.interval = interval;
    }

    /**
     * 暂停计时器
     */
    public synchronized IntervalTimer pause() {
        long beginTime = System.currentTimeMillis();
        // 停止计时
        handler.removeMessages(MESSAGE_TICK);
        // 设置时间
        long oldStartTime = startTime;
        // Moving startTime to now means the gap just added is not counted again by a later tick or
        // by getElapsedMillis.
        startTime = SystemClock.elapsedRealtime();
        long frameSpaceTime = startTime - oldStartTime; //距上次记录所经过的时间
        // For example, start at 1000 ms and pause at 1600 ms: elapsedTime grows by 600 and onTick
        // receives the new total.
        elapsedTime += frameSpaceTime; //记录总共花费的时间
        onTick(elapsedTime);
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208524L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 启动计时器
     */
    public synchronized IntervalTimer start() {
        long beginTime = System.currentTimeMillis();
        isPaused = false;
        // When the total is already used up, onFinish fires directly and no message is posted. For
        // example, a total of 5000 with 5000 elapsed finishes at once.
        if (totalTime <= elapsedTime) {
            onFinish(elapsedTime);
        } else {
            // Restarting the timestamp here keeps the time spent paused out of elapsedTime.
            startTime = SystemClock.elapsedRealtime();
            Message msg = handler.obtainMessage(MESSAGE_TICK);
            // The first tick is sent with no delay, so it adds almost nothing and mainly triggers
            // an early onTick and the scheduling.
            handler.sendMessage(msg);
        }
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208524L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 重置计时器
     */
    public synchronized void reset() {
        long beginTime = System.currentTimeMillis();
        // startTime is left as it is and no message is removed, so a running timer keeps ticking
        // from zero accumulated time.
        elapsedTime = 0;
        isPaused = false;
        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208524L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回已经过去的时间
     *
     * @return 时间 单位：毫秒
     */
    public final synchronized long getElapsedMillis() {
        long beginTime = System.currentTimeMillis();
        // Adds the time since the last accounting point, so the value keeps rising between ticks,
        // and also after pause, because pause leaves startTime at the moment of the pause.
        long result = elapsedTime + SystemClock.elapsedRealtime() - startTime;

        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208524L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 取消计时器
     */
    public synchronized void cancel() {
        long beginTime = System.currentTimeMillis();
        // A tick already being dispatched returns early once this is set, and start clears it
        // again. Unlike pause, the time since the last tick is not added to elapsedTime.
        isPaused = true;
        handler.removeMessages(MESSAGE_TICK);

        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208524L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 此方法每过interval时间调用一次
     *
     * @param totalTime 时间
     */
    public abstract void onTick(long totalTime);

    /**
     * 计时结束时调用
     *
     * @param elapsedTime 时间
     */
    public abstract void onFinish(long elapsedTime);


    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the timer, and all callbacks run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long beginTime = System.currentTimeMillis();
            try {
                synchronized (IntervalTimer.this) {
                    if (isPaused) {
                        return;
                    }
                    //以下是更新时间
                    long oldStartTime = startTime;
                    startTime = SystemClock.elapsedRealtime();
                    long frameSpaceTime = startTime - oldStartTime; //距上次记录所经过的时间
                    elapsedTime += frameSpaceTime; //记录总共花费的时间

                    // Sending no further message here is what ends the loop after onFinish.
                    if (totalTime <= elapsedTime) {
                        onFinish(elapsedTime);
                    } else {
                        //未停止计时，继续计时
                        onTick(elapsedTime);
                        // When the remaining time is at most one interval, the next tick is the
                        // last one and lands exactly on the total.
                        long delayMillis = totalTime - elapsedTime; //剩余时间
                        if (delayMillis > interval){
                            // Aims the next tick at the next interval boundary, minus the time
                            // onTick took. Example: interval 1000 and elapsedTime 2030, with
                            // onTick taking 5 ms, gives -(5 - 1000 + 30) = 965, so the next tick
                            // fires near 3000.
                            delayMillis = -(SystemClock.elapsedRealtime() - startTime - interval + elapsedTime % interval);
                        }

                        //延迟为负数时补上 interval，直到不小于 0
                        while (delayMillis<0){
                            delayMillis += interval;
                        }

                        // This calls the static Message.obtain, which takes a pooled message aimed
                        // at this handler.
                        Message msgLoop = msg.obtain(this, MESSAGE_TICK);
                        this.sendMessageDelayed(msgLoop, delayMillis);
                    }
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long spanTime = endTime - beginTime;
                if (spanTime > 1713957208524L) {
                    System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

}
