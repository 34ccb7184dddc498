/*
 * Starts download work on a controller's own executor. Each call creates a task from a class the
 * controller supplies, through its no-argument constructor, and wires it to the controller and a
 * fresh context before execute. The runner keeps no state besides its lazily created single
 * instance.
 */
package unnamed;

public final class TaskRunner {
    private static TaskRunner instance;

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        if (instance == null)
            instance = new TaskRunner();

        return instance;
    }

    /**
     * The context is given its provider and started before the task exists, so the task receives
     * an already started context.
     */
    public void executeTask(DownloadController controller) {
        TaskContext context = new TaskContext();
        context.setProvider(controller);
        context.onStart();

        Task task;
        try {
            // The class must have an accessible no-argument constructor and be a Task. If it is
            // not a Task, the ClassCastException is caught too. Any such failure is rethrown
            // unchecked with the class name, and nothing is queued.
            task = (Task) controller.getTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", controller.getTaskClass().getCanonicalName()), e);
        }

        task.attach(controller);
        task.setContext(context);

        controller.getExecutorHolder().getExecutor().execute(task);
    }

    /**
     * The response path sets up a ResponseContext holding the controller and the item. That
     * context becomes the task's listener, so its results come back through it.
     */
    public void executeWithResponse(AdItem requester, DownloadController controller) {
        ResponseContext context = new ResponseContext();
        context.setController(controller);
        context.setItem(requester);

        BaseDownloadTask responseTask;
        try {
            responseTask = (BaseDownloadTask) controller.getResponseTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", controller.getResponseTaskClass().getCanonicalName()), e);
        }

        // All three setters run before execute, so the task has its item, config and listener
        // before the executor can run it.
        responseTask.setUpdateInfo(requester);
        responseTask.setConfig(controller);
        responseTask.setListener(context);

        controller.getExecutorHolder().getExecutor().execute(responseTask);
    }
}
