/*
 * Mutable wrapper around a single Runnable, so the task can be shared and swapped.
 */
package unnamed;

public class RunnableHolder {

    public Runnable task;

    public RunnableHolder(Runnable task) {
        this.task = task;
    }
}
