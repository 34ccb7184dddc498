/*
 * Holds back tasks while a set of busy keys is held, and separately tracks an active flag that has
 * listeners. acquireAsync adds a key and releaseAsync removes it. runWhenAvailable runs a task at
 * once when no key is held or when its own key is held; otherwise it queues the task until the
 * last key is released. At that point releaseKey runs the queued tasks in order and clears the
 * queue. These three entry points post through ThreadUtils2.runOnMainThread, so key changes and
 * queue checks are applied in the order they were posted.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按key管理工作队列，工作队列空闲时执行等待中的任务
 */
public class ReadyStateManager {
    /**
     * Tasks held back while other keys are busy; they run only when works becomes empty.
     */
    private final List<Runnable> notReadyQueue = new CopyOnWriteArrayList<>();

    /**
     * Held keys; acquireKey skips duplicates, so each key appears at most once.
     */
    private final List<String> works = new CopyOnWriteArrayList<>();//工作队列
    private final List<ResultCallback10<Boolean>> listeners = new CopyOnWriteArrayList<>();

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which happens on the first
         * getInstance call.
         */
        private static final ReadyStateManager INSTANCE = new ReadyStateManager();

        private SingletonHolder() {}

        public static ReadyStateManager getInstance() {
            return INSTANCE;
        }
    }

    public static ReadyStateManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private ReadyStateManager() {
        state = new ReadyState();
    }

    /**
     * 工作队列空闲或key正在工作时立即执行，否则加入等待队列
     */
    public void runWhenAvailable(final String key, final Runnable runnable) {
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Example: with works = [A], a task for key A runs now, and a task for key B waits
                // until A is released.
                if (works.isEmpty() || works.contains(key)) {
                    runnable.run();
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    notReadyQueue.add(runnable);
                }
            }
        },false);
    }

    public void acquireAsync(String key) {
        final String sync_key = key;
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                acquireKey(sync_key);
            }
        },false);
    }

    /**
     * A null key is ignored. Acquiring a key twice has no further effect, so a single release
     * frees it.
     */
    private void acquireKey(String key) {
        if (key == null) {
            return;
        }
        if (!works.contains(key)) {
            works.add(key);
        }
    }

    public void releaseAsync(String key) {
        final String sync_key = key;
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                releaseKey(sync_key);
            }
        },false);
    }

    private void releaseKey(String key) {
        // Removing a key that is not held does nothing. Even so, if works is empty afterwards, the
        // queue still drains.
        works.remove(key);
        if (works.isEmpty()) {//如果工作队列空闲
            // CopyOnWriteArrayList iterates over a snapshot, and the tasks run one after another
            // on the main thread before clear() empties the queue.
            for (Runnable r : notReadyQueue) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                r.run();
            }
            notReadyQueue.clear();
        }
    }

    private ReadyState state;

    /**
     * Listeners are called synchronously on the caller's thread after the state update, even when
     * the value has not changed.
     */
    public void setActive(boolean yes) {
        state.active = yes;
        if (yes) {
            state.activate();
        } else {
            state.deactivate();
        }
        for (ResultCallback10<Boolean> l : listeners) {
            l.onResult(yes);
        }
    }

    public boolean isActive() {
        // refresh runs before active is read, so the value it returns can differ from the one last
        // passed to setActive.
        state.refresh();
        return state.active;
    }

    public void removeListener(ResultCallback10<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * A listener added twice is notified twice; removeListener removes only one occurrence per
     * call.
     */
    public void addListener(ResultCallback10<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
