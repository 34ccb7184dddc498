/*
 * Queues statistics storage and upload work as messages on the handler built in the constructor,
 * so the public methods only post messages and handleMessage does all the database work one
 * message at a time. recordStat stores a Stat, sendInsert marks the strings taken from a JSON
 * object as uploaded, and scheduleInit resets flags and deletes uploaded rows. scheduleTransaction
 * uploads only once the pending count reaches a minimum: call() runs inside a Room transaction,
 * where collectStats gathers pending rows and marks them, and statStore sends them. A locked
 * database makes retryOnLock repost the message wrapped in MessagePayload, which is why every case
 * unwraps its payload. Before each message, installTrackerHook wraps the Room invalidation
 * tracker's runnable once.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Handler.Callback to receive its own messages and Callable so that it can pass itself
 * to runInTransaction for the upload step.
 */
public final class StatTaskHandler implements Handler.Callback, Callable {
    private final Handler handler;
    private final StateListener3 callback;
    private final StatsReporter3 statStore;
    /**
     * Set only after the tracker runnable has been replaced, so a failed or skipped attempt is
     * tried again on the next message.
     */
    private volatile boolean hookInstalled = false;
    /**
     * Message codes for the switch in processMessage; MSG_RETRY starts the upload check, not a
     * retry, since lock retries reuse the failed message's own code.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_INSERT_JSON = 102;
    private static final int MSG_RETRY = 103;
    private static final int MSG_SAVE_STAT = 104;

    public StatTaskHandler(EventConfig eventConfig, StateListener3 callback) {
        this.statStore = new StatsReporter3(eventConfig);
        this.callback = callback;
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}), this);
    }

    /**
     * Runs one message by its code, and any code not listed only reaches the timing check. After a
     * lock retry, message.obj is a MessagePayload, so each case unwraps it before casting to the
     * type its sender posted.
     */
    private void processMessage(Message message) {
        long startTime = System.currentTimeMillis();
        Object messageObj = message.obj;

        switch (message.what) {
            case MSG_INIT:
                // Both DAO calls run on the handler, so they cannot interleave with inserts or
                // uploads posted through this class.
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatDatabaseHolder.getStatDao().deleteUploadedStats();
                StatUtils.logError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                break;
                
            case MSG_INSERT_JSON:
                // Holds the object posted by sendInsert after DeviceInfoHelper.decorate, or that
                // same object inside a retry wrapper.
                JSONObject jsonObj = (messageObj instanceof MessagePayload) 
                    ? (JSONObject)((MessagePayload)messageObj).payload 
                    : (JSONObject)messageObj;
                List stringList = StatUtils.getStringList(jsonObj);
                // A null or empty list skips both the DAO update and the log line.
                if (stringList != null && !stringList.isEmpty()) {
                    StatDatabaseHolder.getStatDao().markUploaded(stringList);
                    StatUtils.logError(StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + stringList);
                }
                break;
                
            case MSG_RETRY:
                // Upload pending stats once at least the requested number is stored
                StatUtils.logError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The minimum number of pending stats needed before an upload;
                // scheduleTransactionNow posts 0.
                int minRequired = (messageObj instanceof MessagePayload) 
                    ? (Integer)((MessagePayload)messageObj).payload 
                    : (Integer)messageObj;
                
                // Stays 0 if the count query throws, so a failed query skips both the state
                // callback and the upload.
                int statsCount = 0;
                try {
                    statsCount = StatDatabaseHolder.getStatDao().countPendingStats();
                } catch (Exception e) {
                    LogHelper.exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}), e);
                }

                // The state change is reported whenever stats are pending, even when the upload
                // below is then skipped for being under the minimum.
                if (callback != null && statsCount != 0) {
                    callback.onStateChanged(2);
                }

                // With minRequired 10, a count of 7 uploads nothing and a count of 12 uploads.
                // With minRequired 0, any nonzero count uploads.
                if (statsCount != 0 && statsCount >= minRequired) {
                    AppInfoProvider2 iconLoader = ModuleManager
                            .getModule(AppInfoProvider2.class);
                    // When isPersonalized returns true, the upload is skipped and the rows stay
                    // pending for a later check.
                    if (iconLoader.isPersonalized()) {
                        StatUtils.logError(StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                        break;
                    }

                    try {
                        // runInTransaction calls call(), so deleting uploaded rows, reading
                        // pending ones and marking them happen in one transaction; sending starts
                        // only after it commits.
                        List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase()
                                .runInTransaction(this);
                        statStore.sendStats(stats);
                        StatUtils.logError(StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
                
            case MSG_SAVE_STAT:
                // The Stat built by recordStat, or that Stat inside a retry wrapper.
                Stat stat = (messageObj instanceof MessagePayload) 
                    ? (Stat)((MessagePayload)messageObj).payload 
                    : (Stat)messageObj;
                // A full disk drops this stat; the log line below still runs.
                try {
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + stat);
                break;
        }
        
        // The elapsed time is printed only when it exceeds a fixed limit; the same check closes
        // every method here.
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A first lock wraps the payload with retryCount 1 and reposts after 3000 ms. A wrapped
     * payload with retryCount 1 ends a transaction on the database and reposts after 5000 ms. Any
     * other retryCount rethrows the lock exception to handleMessage's caller.
     */
    private void retryOnLock(Message message, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object payload = message.obj;
        
        if (!(payload instanceof MessagePayload)) {
            MessagePayload retryPayload = new MessagePayload();
            retryPayload.retryCount = 1;
            retryPayload.payload = payload;
            // The wrapper replaces obj in the copy being reposted, keeping its code so
            // processMessage routes it to the same case.
            message.obj = retryPayload;
            
            LogHelper.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000);
        } else {
            MessagePayload retryPayload = (MessagePayload) payload;
            if (retryPayload.retryCount == 1) {
                // Ends a transaction on the Room database before the longer wait.
                StatDatabaseHolder.getDatabase().endTransaction();
                LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(message, 5000);
            } else {
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1713957209124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads, by reflection, a private Runnable field of the Room invalidation tracker, named by a
     * decoded string, and puts back a wrapper that logs any Exception the runnable throws. A
     * missing field or any reflection failure is logged and leaves the flag false.
     */
    private void installTrackerHook() {
        long startTime = System.currentTimeMillis();
        
        if (hookInstalled) {
            long executionTime = System.currentTimeMillis() - startTime;
            if(executionTime > 1713957209124L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase()
                    .getInvalidationTracker();
            Field refreshRunnableField = tracker.getClass().getDeclaredField(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshRunnableField.setAccessible(true);
            final Runnable originalRunnable = (Runnable) refreshRunnableField
                    .get(tracker);
            
            // With no runnable there is nothing to wrap; the flag stays false, so the next message
            // tries again.
            if (originalRunnable == null) {
                long executionTime = System.currentTimeMillis() - startTime;
                if(executionTime > 1713957209124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            
            // Wrap the tracker's runnable so its exceptions are logged instead of thrown
            refreshRunnableField.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long innerStart = System.currentTimeMillis();
                    try {
                        // Only Exception subclasses are caught and logged; an Error from the
                        // runnable still propagates.
                        originalRunnable.run();
                    } catch (Exception e) {
                        LogHelper.exception(StringDecoder.decode(new byte[]{},
                                new byte[]{}), e);
                    }
                    long innerTime = System.currentTimeMillis() - innerStart;
                    if(innerTime > 1713957209123L) {
                        System.out.println(innerTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Reached only after the field now holds the wrapper.
            hookInstalled = true;
        } catch (Exception e) {
            LogHelper.exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Called by runInTransaction from the MSG_RETRY case; returns the stats that collectStats
     * marked, for statStore to send.
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> stats = collectStats();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return stats;
    }

    @Override
    public boolean handleMessage(Message message) {
        long startTime = System.currentTimeMillis();
        
        // A null message is ignored and reported as not handled.
        if (message == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if(executionTime > 1713957209124L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        
        // Does nothing once the hook is installed; until then each message retries it.
        installTrackerHook();
        
        try {
            processMessage(message);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is reposted because the looper recycles the delivered message after this
            // method returns.
            retryOnLock(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors are printed and the message is dropped without retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback, as
        // Handler.Callback defines.
        return false;
    }

    /**
     * Posts the reset of upload flags and the deletion of uploaded rows to the handler.
     */
    public void scheduleInit() {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Decoration runs on the caller's thread; only the DAO update waits for the handler.
     */
    public void sendInsert(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject decorated = DeviceInfoHelper.decorate(jsonObject);
        Message message = handler.obtainMessage(MSG_INSERT_JSON, decorated);
        handler.sendMessage(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The Stat is built on the caller's thread, and the insert is posted to the handler.
     */
    public void recordStat(String name, JSONObject dimensions) {
        long startTime = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(name, dimensions);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The count is boxed to an Integer as message.obj, which MSG_RETRY unboxes as the minimum for
     * an upload.
     */
    public void scheduleTransaction(int count) {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_RETRY, count);
        handler.sendMessage(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A minimum of 0 uploads as soon as at least one stat is pending.
     */
    public void scheduleTransactionNow() {
        long startTime = System.currentTimeMillis();
        scheduleTransaction(0);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Expected to run inside the transaction started in processMessage. It deletes uploaded rows
     * first, and if reading pending rows fails, it returns an empty list and marks nothing.
     */
    public List<Stat> collectStats() throws Exception {
        long startTime = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploadedStats();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            stats = new ArrayList<>();
            LogHelper.exception(StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
        }

        // Holds one session id per stat, duplicates included, for markAsUploading.
        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if(executionTime > 1713957209124L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return stats;
        }

        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }

        // Marks the returned rows so that later reads inside this method no longer treat them as
        // pending.
        StatDatabaseHolder.getStatDao().markAsUploading(sessionIds);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime > 1713957209124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return stats;
    }

    /**
     * Wraps a message's original object with a retry count once a lock has occurred; it is only
     * created in retryOnLock and unwrapped in processMessage.
     */
    public static class MessagePayload {
        public Object payload;
        public int retryCount;
    }
}
