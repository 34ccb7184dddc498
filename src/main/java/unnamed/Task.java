package unnamed;

/**
 * Base of the update plug-in's check task (the controller's task class): TaskRunner makes one, hands it the
 * controller and the TaskContext that takes its result, and runs it on the controller's executor.
 */
public abstract class Task implements Runnable {
    public DownloadController controller;
    public TaskContext context;

    /**
     * Final, so subclasses cannot change how the fields are stored; both stay null until set.
     */
    public final void attach(DownloadController controller) {
        this.controller = controller;
    }

    public final void setContext(TaskContext context) {
        this.context = context;
    }
}
