/*
 * Holds the game page a component belongs to and caches that page's Application at construction.
 * The gamePage must be non-null and already have an activity. destroy() clears the page, so
 * getActivity() then returns null, while getApplication() keeps returning the cached value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Base class for components bound to a game page.
 */
public abstract class GamePageComponent {
    public GamePage mGamePage;
    private Application mApplication;


    public GamePageComponent(GamePage gamePage) {
        mGamePage = gamePage;
        mApplication = mGamePage.getActivity().getApplication();
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void destroy() {
        mGamePage = null;
    }
}
