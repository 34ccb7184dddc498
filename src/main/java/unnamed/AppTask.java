/*
 * Base for startup work: subclasses keep the given Application and put their step in run().
 */
package unnamed;

import android.app.Application;

public abstract class AppTask {

    public Application application;

    public AppTask(Application application) {
        this.application = application;
    }

    /**
     * 需要执行的task
     */
    public abstract void run();

}
