/*
 * Wraps a Runnable so that it runs to completion at most once, and carries a public creation
 * timestamp alongside it.
 */
package unnamed;

public class DelayedTask implements Runnable {
    private Runnable task;
    public long createdAt;

    public DelayedTask(Runnable runnable, long createdAt) {
        this.task = runnable;
        this.createdAt = createdAt;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Runnable runnable = this.task;
            if (runnable != null) {
                runnable.run();
                // The task is cleared only after run() returns normally. A task that throws stays
                // set and runs again on the next call. A finished one turns later calls into
                // no-ops.
                this.task = null;
            }
        } catch (Throwable th) {
            // NoClassDefFoundError is dropped silently. Every other Throwable is printed, and none
            // is rethrown to the caller.
            if (!(th instanceof NoClassDefFoundError)) {
                th.printStackTrace();
            }
        }
    }
}
