package unnamed;

/** The last step of the core start (AppCore): records when it was reached in TimeRecorder. */
public class StartupTask implements Runnable {
    @Override
    public void run() {
        // The class name is the key the time is recorded under.
        TimeRecorder.getInstance().record(StartupTask.class.getName());
    }
}
