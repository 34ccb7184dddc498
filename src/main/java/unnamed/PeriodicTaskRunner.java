/*
 * Schedules one-shot and repeating alarms through AlarmManager and routes each delivery back to a
 * per-id callback. Each alarm is a broadcast PendingIntent that carries the runner's action and
 * the alarm id. The constructor registers an inner receiver for that action straight away, so
 * deliveries are handled as soon as the runner exists. The entries map, keyed by id, holds each
 * alarm's PendingIntent, callback and interval; the scheduling methods and the receiver share it
 * through static accessors. On delivery the receiver drops one-shot entries, re-arms repeating
 * ones on Android M and later, then calls the callback with the id.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PeriodicTaskRunner {
    /**
     * Intent extra key under which startRepeating and scheduleAlarm store the alarm id.
     */
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * The receiver uses -1 as the default when the id extra is missing, so such a broadcast
     * matches no entry unless an alarm was registered with id -1.
     */
    public static final int INVALID_ID = -1;

    /**
     * Builds the PendingIntents, registers the receiver and supplies the AlarmManager.
     */
    private Context context = null;
    /**
     * Broadcast action shared by every alarm intent and the receiver's filter, so each runner only
     * sees broadcasts with its own action.
     */
    private String action = null;
    private AlarmManager alarmManager = null;
    /**
     * Alarms keyed by id; scheduling the same id again overwrites the earlier entry.
     */
    private SparseArray<AlarmEntry> entries = null;
    private AlarmReceiver receiver = null;

    /**
     * Static accessors let the inner receiver reach the private state of its enclosing runner.
     */
    public static SparseArray getEntries(PeriodicTaskRunner thisA) {
        long doTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> temp = thisA.entries;
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208801L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return temp;
    }

    public static AlarmManager getAlarmManager(PeriodicTaskRunner thisA) {
        long doTime = System.currentTimeMillis();
        AlarmManager temp = thisA.alarmManager;
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208801L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return temp;
    }

    public static String getAction(PeriodicTaskRunner thisA) {
        long doTime = System.currentTimeMillis();
        String temp = thisA.action;
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208801L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return temp;
    }

    /**
     * Bookkeeping for one alarm. repeating decides whether a delivery removes or re-arms it, and
     * intervalMillis is the re-arm delay. flags holds 0 for an exact repeating alarm, 1 for an
     * inexact one, and 0 for every one-shot alarm.
     */
    public class AlarmEntry {
        public TaskCallback callback;
        public int flags;
        public long intervalMillis;
        public PendingIntent pendingIntent;
        public boolean repeating;

        public AlarmEntry(PendingIntent intent, TaskCallback callback2, boolean repeating2, int flags2, long intervalMillis2) {
            this.pendingIntent = intent;
            this.callback = callback2;
            this.repeating = repeating2;
            this.flags = flags2;
            this.intervalMillis = intervalMillis2;
        }
    }

    /**
     * Receives the id the alarm was scheduled under. It runs on the main thread, because the
     * receiver is registered without a handler.
     */
    public interface TaskCallback {
        void onAlarm(int i);
    }

    /**
     * The private constructor means only the runner creates it, once per runner.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long doTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (PeriodicTaskRunner.getAction(PeriodicTaskRunner.this).equals(intent.getAction())) {
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[0], new byte[0]), -1);
                AlarmEntry entry = (AlarmEntry) PeriodicTaskRunner.getEntries(PeriodicTaskRunner.this).get(alarmId);
                // Unknown ids are dropped without calling anything, for example an alarm cancelled
                // after its broadcast was already sent.
                if (entry != null) {
                    // A one-shot entry is removed before its callback runs, so the callback can
                    // schedule the same id again and keep the new entry.
                    if (!entry.repeating) {
                        PeriodicTaskRunner.getEntries(PeriodicTaskRunner.this).remove(alarmId);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // repeating alarms are re-armed on every delivery
                        try {
                            // Type 0 is RTC_WAKEUP. The next delivery is set interval ms after
                            // this one arrives, so with an interval of 60000 and an arrival at t,
                            // the next alarm is at t+60000 and handling delays add up. A failure
                            // is swallowed so the callback still runs, but the alarm then does not
                            // fire again.
                            PeriodicTaskRunner.getAlarmManager(PeriodicTaskRunner.this).setExactAndAllowWhileIdle(0, System.currentTimeMillis() + entry.intervalMillis, entry.pendingIntent);
                        } catch (Throwable th) {
                        }
                    }
                    // Also runs for repeating entries whose re-arm failed, and for those on
                    // devices below M.
                    entry.callback.onAlarm(alarmId);
                }
            }
            long constTime = System.currentTimeMillis() - doTime;
            if (constTime > 1713957208801L) {
                System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Registers the receiver immediately, so each runner holds one registration on the given
     * context.
     */
    public PeriodicTaskRunner(Context context2, String action2) {
        this.entries = new SparseArray<>();
        this.context = context2;
        this.alarmManager = (AlarmManager) context2.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        this.receiver = new AlarmReceiver();
        this.action = action2;
        registerReceiver();
    }

    private void registerReceiver() {
        long doTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        this.context.registerReceiver(this.receiver, filter);
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208801L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * startTime is a delay from now, not an absolute time: 5000 fires about 5 s after the call. On
     * M and later only one exact alarm is set, and the receiver re-arms it every intervalMillis.
     * On KitKat up to M, intervalMillis is passed as the delivery window length, and before KitKat
     * setRepeating repeats natively. A null callback throws before anything is scheduled. Other
     * failures are printed and not rethrown, and the entry is stored only after the alarm was set.
     */
    public void startRepeating(int id, long startTime, long intervalMillis, boolean exactAlarm, TaskCallback callback) {
        long doTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[0], new byte[0]));
            long constTime = System.currentTimeMillis() - doTime;
            if (constTime > 1713957208801L) {
                System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            Context context2 = this.context;
            // The id is the request code and FLAG_UPDATE_CURRENT is set, so rescheduling an id
            // reuses the matching PendingIntent with refreshed extras, and AlarmManager replaces
            // the earlier alarm for it.
            PushAutoTrackHelper.hookIntentGetBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent intent2 = PendingIntent.getBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent2, context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + startTime, intent2);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + startTime, intervalMillis, intent2);
            } else {
                this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + startTime, intervalMillis, intent2);
            }
            // exactAlarm only affects flags here; each of the three calls above uses RTC_WAKEUP.
            this.entries.put(id, new AlarmEntry(intent2, callback, true, exactAlarm ? 0 : 1, intervalMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long constTime2 = System.currentTimeMillis() - doTime;
        if (constTime2 > 1713957208801L) {
            System.out.println(constTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Cancels through the stored PendingIntent and forgets the entry; an unknown id does nothing.
     */
    public void cancelAlarm(int id) {
        long doTime = System.currentTimeMillis();
        AlarmEntry entry = this.entries.get(id);
        if (entry != null) {
            this.alarmManager.cancel(entry.pendingIntent);
            this.entries.remove(id);
        }
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208801L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Sets a one-shot alarm delayMillis from now. Type 0 (RTC_WAKEUP) is used when exactAlarm is
     * true and 1 (RTC) otherwise; on KitKat and later set() may still be batched. A null callback
     * throws IllegalArgumentException.
     */
    public void scheduleAlarm(int id, long delayMillis, boolean exactAlarm, TaskCallback callback) {
        long doTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[0], new byte[0]));
            long constTime = System.currentTimeMillis() - doTime;
            if (constTime > 1713957208801L) {
                System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            Context context2 = this.context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent intent2 = PendingIntent.getBroadcast(context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent2, context2, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long startTime = System.currentTimeMillis() + delayMillis;
            this.alarmManager.set(exactAlarm ? 0 : 1, startTime, intent2);
            // Stored with repeating false, so the receiver removes it on delivery.
            this.entries.put(id, new AlarmEntry(intent2, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long constTime2 = System.currentTimeMillis() - doTime;
        if (constTime2 > 1713957208801L) {
            System.out.println(constTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * True from scheduling until cancelAlarm, or, for a one-shot alarm, until it is delivered.
     */
    public boolean hasAlarm(int id) {
        long doTime = System.currentTimeMillis();
        boolean constTime = this.entries.get(id) != null;
        long constTime2 = System.currentTimeMillis() - doTime;
        if (constTime2 > 1713957208801L) {
            System.out.println(constTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return constTime;
    }

    /**
     * Cancels every stored PendingIntent with AlarmManager; the entries themselves stay in the
     * map.
     */
    public void cancelAll() {
        long doTime = System.currentTimeMillis();
        for (int i = 0; i < this.entries.size(); i++) {
            this.alarmManager.cancel(this.entries.valueAt(i).pendingIntent);
        }
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208801L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
