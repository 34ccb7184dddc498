/*
 * Collects shared download settings and a batch of tasks, applies those settings to each task,
 * enqueues each task, and then starts the batch through the task manager. Callers configure it
 * with chainable setters and choose the tasks with one of the serial or parallel setters. They
 * then call applySettings or resetAndApply. Settings that were never set stay null and leave each
 * task's own value unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting up multiple tasks in common way.
 */

public class FileDownloadQueueSet {
    /**
     * Required callback: it is attached to each task and passed to the manager when the batch
     * starts.
     */
    private DownloadCallback2 target;
    private String path;
    /**
     * These boxed fields stay null until their setter runs, which is how applySettings tells "not
     * set" apart from a real value such as false or 0.
     */
    private Integer priority;
    private Boolean autoRetry;
    private Integer retryTimes;
    private Boolean forceReDownload;

    private Integer progressInterval;
    /**
     * Set by whichever task setter ran last, and false until one does.
     */
    private boolean serial;

    /**
     * Each task setter replaces this array rather than appending to it; a task setter must run
     * before any apply call, or this is still null.
     */
    private DownloadTask[] tasks;
    private List<DownloadTask.DownloadListener> listeners;
    private Object tag;
    private Boolean wifiRequired;


    /**
     * Rejects a null target with IllegalArgumentException, so the apply methods can rely on it.
     */
    public FileDownloadQueueSet(final DownloadCallback2 target) {
        super();

        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = target;

    }


    public FileDownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public FileDownloadQueueSet setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    // Only the settings that were set are passed on to each task before it is enqueued.
    public void applySettings() {
        for (DownloadTask task : tasks) {
            task.setCallback(target);

            if (priority != null) {
                task.setPriority(priority);
            }

            if (forceReDownload != null) {
                task.setForceReDownload(forceReDownload);
            }
            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }
            if (progressInterval != null) {
                task.setProgressInterval(progressInterval);
            }

            if (retryTimes != null) {
                task.setRetryTimes(retryTimes);
            }

            if (tag != null) {
                task.setTag(tag);
            }

            if (listeners != null) {
                // Listeners are added to each task in the order they were registered.
                for (DownloadTask.DownloadListener listener : listeners) {
                    task.addListener(listener);
                }
            }

            if (path != null) {
                task.setPath(path, true);
            }
            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }


            // Each task is enqueued as soon as it is configured, before the manager is started.
            task.queueTask().enqueue();
        }

        // Runs once after every task is queued, using the serial flag from the most recent task
        // setter.
        TaskManagerHolder.getInstance().start(target, serial);
    }

    public FileDownloadQueueSet setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
        return this;
    }

    public FileDownloadQueueSet setParallelTaskList(List<DownloadTask> list) {
        this.serial = false;
        // The array is sized to the list and then filled by toArray, so a three-item list gives
        // three slots in list order.
        this.tasks = new DownloadTask[list.size()];
        list.toArray(tasks);
        return this;
    }

    public FileDownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }


    /**
     * Stores 0, which applySettings forwards because it is non-null; disableProgressInterval
     * stores -1 instead.
     */
    public FileDownloadQueueSet clearProgressInterval() {
        return setProgressInterval(0);
    }


    public FileDownloadQueueSet setParallelTasks(DownloadTask... tasks) {
        this.serial = false;
        // The varargs array is kept as given, so later changes the caller makes to it are seen
        // when the settings are applied.
        this.tasks = tasks;
        return this;
    }


    public FileDownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }


    public FileDownloadQueueSet setSerialTasks(DownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }

    public FileDownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }


    public FileDownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public FileDownloadQueueSet setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }


    public FileDownloadQueueSet setSerialTaskList(List<DownloadTask> list) {
        this.serial = true;
        this.tasks = new DownloadTask[list.size()];
        list.toArray(tasks);
        return this;
    }


    @SuppressWarnings("ConstantConditions")
    public void resetAndApply() {
        // Resets every task before reapplying, so the same tasks can be queued again with the
        // current settings.
        for (DownloadTask task : this.tasks) {
            task.reset();
        }

        applySettings();
    }


    public FileDownloadQueueSet addListener(DownloadTask.DownloadListener listener) {
        // The listener list is created lazily, on the first listener added.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
        return this;
    }


    public FileDownloadQueueSet disableProgressInterval() {
        setProgressInterval(-1);
        return this;
    }
}
