package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module that is handed the Application it runs in.
 */
public interface AppProvider {
    Application getApplication();

    Context getApplicationContext();

    /**
     * The host hands the module its Application through this.
     */
    void setApplication(Application application);
}
