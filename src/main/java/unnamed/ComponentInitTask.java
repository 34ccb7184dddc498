/*
 * Startup task whose run asks the component manager's app provider to initialize, using no state
 * beyond the inherited Application.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

// Component Initialization
public class ComponentInitTask extends AppTask {
    public ComponentInitTask(Application application) {
        super(application);
    }

    @Override
    public void run() {
        ComponentManager.Companion.getInstance().getAppProvider().initialize();
    }
}
