/*
 * Download state store that writes every change into an in-memory cache, and mirrors it to a
 * database cache only for ids in activeIds. An id enters activeIds when its delayed message,
 * queued by scheduleSync, runs on a dedicated handler thread that copies the memory record and
 * segments into the database. Completion, error-with-time and pause remove the id again. When such
 * an event arrives for an id not yet mirrored, the caller either syncs directly or, if the handler
 * is syncing that id right now, parks until the handler unparks it. Reads come from memory.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class DownloadCacheStore implements CacheStore2 {
    private static final int MSG_UNPARK = 0;
    private Handler handler;
    /**
     * Thread parked in parkOrSync or onPause while it waits for the handler. The handler clears it
     * after unparking.
     */
    private volatile Thread waitingThread;
    /**
     * Ids whose records have been copied to the database, so later changes are written to both
     * caches.
     */
    private final List<Integer> activeIds = Collections.synchronizedList(new ArrayList<>());
    /**
     * Id the handler is syncing right now, or 0 when idle. Because handleMessage treats code 0 as
     * an unpark request, an id of 0 would never be synced.
     */
    private AtomicInteger currentId = new AtomicInteger();
    private final MemoryCache2 memoryCache = new MemoryCache2();
    private final DbCache dbCache = new DbCache();
    /**
     * Delay before a scheduled sync runs, read from config once per instance.
     */
    private final long syncDelay = AppConfig7.getInstance().downloadSyncDelay;

    /**
     * Each getConnection call supplies a new store with its own handler thread.
     */
    public static class Factory implements AppContext2.ConnectionSupplier {
        @Override // unnamed.AppContext2.ConnectionSupplier
        public CacheStore2 getConnection() {
            return new DownloadCacheStore();
        }
    }

    public DownloadCacheStore() {
        // Sync messages run on this thread one at a time, in queue order.
        HandlerThread handlerThread = new HandlerThread(NameResolver.resolve("RemitHandoverToDB"));
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message message) {
                int id = message.what;
                // Message 0 only wakes the waiting thread. The looper runs messages in order, so
                // any sync queued before it has already finished.
                if (id == 0) {
                    if (DownloadCacheStore.this.waitingThread == null) {
                        return false;
                    }
                    LockSupport.unpark(DownloadCacheStore.this.waitingThread);
                    DownloadCacheStore.this.waitingThread = null;
                    return false;
                }
                // currentId marks the sync in progress so callers know to wait. The id joins
                // activeIds only after the copy succeeds, and then any waiter is released.
                try {
                    DownloadCacheStore.this.currentId.set(id);
                    DownloadCacheStore.this.syncToDb(id);
                    DownloadCacheStore.this.activeIds.add(Integer.valueOf(id));
                    DownloadCacheStore.this.currentId.set(0);
                    if (DownloadCacheStore.this.waitingThread == null) {
                        return false;
                    }
                    LockSupport.unpark(DownloadCacheStore.this.waitingThread);
                    DownloadCacheStore.this.waitingThread = null;
                    return false;
                } catch (Throwable th) {
                    DownloadCacheStore.this.currentId.set(0);
                    if (DownloadCacheStore.this.waitingThread != null) {
                        LockSupport.unpark(DownloadCacheStore.this.waitingThread);
                        DownloadCacheStore.this.waitingThread = null;
                    }
                    throw th;
                }
            }
        });
    }

    /**
     * Writes the memory record to the database cache, calls onStart for the id there, then adds
     * each memory segment.
     */
    private void syncToDb(int id) {
        if (PriorityLogger.enabled) {
            PriorityLogger.debug(this, "sync cache to db %d", Integer.valueOf(id));
        }
        this.dbCache.update(this.memoryCache.find(id));
        List<Segment> segments = this.memoryCache.getSegments(id);
        this.dbCache.onStart(id);
        for (Segment segment : segments) {
            this.dbCache.addSegment(segment);
        }
    }

    private boolean isNotPending(int id) {
        return !this.activeIds.contains(Integer.valueOf(id));
    }

    /**
     * Used for terminal events on ids not yet in activeIds. Removing queued messages cancels a
     * pending delayed sync. If the handler is syncing this id now, the caller parks until the
     * unpark message runs; otherwise it syncs on the calling thread.
     */
    private void parkOrSync(int id) {
        this.handler.removeMessages(id);
        if (this.currentId.get() == id) {
            this.waitingThread = Thread.currentThread();
            this.handler.sendEmptyMessage(0);
            LockSupport.park();
            return;
        }
        syncToDb(id);
    }

    @Override // unnamed.CacheStore2
    public void updateProgress(int id, String tag, long current, long total, int count) {
        this.memoryCache.updateProgress(id, tag, current, total, count);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.updateProgress(id, tag, current, total, count);
    }

    @Override // unnamed.CacheStore2
    public List<Segment> getSegments(int id) {
        return this.memoryCache.getSegments(id);
    }

    @Override // unnamed.CacheStore2
    public void clear() {
        this.memoryCache.clear();
        this.dbCache.clear();
    }

    @Override // unnamed.CacheStore2
    public FileDownloadModel find(int id) {
        return this.memoryCache.find(id);
    }

    @Override // unnamed.CacheStore2
    public void addSegment(Segment segment) {
        this.memoryCache.addSegment(segment);
        if (isNotPending(segment.getId())) {
            return;
        }
        this.dbCache.addSegment(segment);
    }

    @Override // unnamed.CacheStore2
    public void onSpeedUpdate(int id, int index, long value) {
        this.memoryCache.onSpeedUpdate(id, index, value);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.onSpeedUpdate(id, index, value);
    }

    @Override // unnamed.CacheStore2
    public void scheduleSync(int id) {
        // Each call queues one delayed sync for the id. parkOrSync and onPause remove any message
        // that has not run yet.
        this.handler.sendEmptyMessageDelayed(id, this.syncDelay);
    }

    @Override // unnamed.CacheStore2
    public void onComplete(int id, long total) {
        this.memoryCache.onComplete(id, total);
        if (isNotPending(id)) {
            // Makes sure the database holds the record before completion is written to it.
            parkOrSync(id);
        }
        this.dbCache.onComplete(id, total);
        // The id leaves activeIds, so the next run under the same id starts unsynced.
        this.activeIds.remove(Integer.valueOf(id));
    }

    @Override // unnamed.CacheStore2
    public void onPause(int id, long current) {
        // Unlike onComplete, an unsynced id that is not being synced only loses its pending sync
        // and writes nothing to the database. Only a sync in progress is waited for, and the
        // database pause write follows it.
        this.memoryCache.onPause(id, current);
        if (isNotPending(id)) {
            this.handler.removeMessages(id);
            if (this.currentId.get() == id) {
                this.waitingThread = Thread.currentThread();
                this.handler.sendEmptyMessage(0);
                LockSupport.park();
                this.dbCache.onPause(id, current);
            }
        } else {
            this.dbCache.onPause(id, current);
        }
        this.activeIds.remove(Integer.valueOf(id));
    }

    @Override // unnamed.CacheStore2
    public void setCount(int id, int count) {
        this.memoryCache.setCount(id, count);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.setCount(id, count);
    }

    @Override // unnamed.CacheStore2
    public void onConnected(int id, long total, String tag, String name) {
        this.memoryCache.onConnected(id, total, tag, name);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.onConnected(id, total, tag, name);
    }

    @Override // unnamed.CacheStore2
    public void onStart(int id) {
        this.memoryCache.onStart(id);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.onStart(id);
    }

    @Override // unnamed.CacheStore2
    public void onError(int id, Throwable error) {
        this.memoryCache.onError(id, error);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.onError(id, error);
    }

    @Override // unnamed.CacheStore2
    public void onUpdateEnd(int id, long value) {
        this.memoryCache.onUpdateEnd(id, value);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.onUpdateEnd(id, value);
    }

    @Override // unnamed.CacheStore2
    public void markComplete(int id) {
        this.memoryCache.markComplete(id);
        if (isNotPending(id)) {
            return;
        }
        this.dbCache.markComplete(id);
    }

    @Override // unnamed.CacheStore2
    public void onErrorWithTime(int id, Throwable error, long value) {
        this.memoryCache.onErrorWithTime(id, error, value);
        if (isNotPending(id)) {
            parkOrSync(id);
        }
        this.dbCache.onErrorWithTime(id, error, value);
        this.activeIds.remove(Integer.valueOf(id));
    }

    @Override // unnamed.CacheStore2
    public boolean remove(int id) {
        // Removal hits both caches whatever the sync state.
        this.dbCache.remove(id);
        return this.memoryCache.remove(id);
    }

    @Override // unnamed.CacheStore2
    public void update(FileDownloadModel model) {
        this.memoryCache.update(model);
        if (isNotPending(model.getId())) {
            return;
        }
        this.dbCache.update(model);
    }

    @Override // unnamed.CacheStore2
    public void insert(FileDownloadModel model) {
        this.memoryCache.insert(model);
        if (isNotPending(model.getId())) {
            return;
        }
        this.dbCache.insert(model);
    }

    @Override // unnamed.CacheStore2
    public CacheStore2.Snapshot getSnapshot() {
        // The database cache builds the snapshot from the memory cache's segments and records.
        return this.dbCache.buildSnapshot(this.memoryCache.segments, this.memoryCache.records);
    }
}
