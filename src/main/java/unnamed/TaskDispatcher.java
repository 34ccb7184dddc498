package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread that runs the data tasks in the order they are posted. */
public class TaskDispatcher {

    private static final TaskDispatcher instance = new TaskDispatcher();

    /**
     * One thread means tasks never overlap and run in posting order; a daemon thread never holds
     * the process open.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TaskDispatcher.class.getSimpleName());
        thread.setDaemon(true);
        return thread;
    });

    public static TaskDispatcher getInstance() {
        return instance;
    }

    /**
     * Queues the task and returns at once; post and execute behave the same.
     */
    public void post(Runnable task) {
        executor.execute(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
