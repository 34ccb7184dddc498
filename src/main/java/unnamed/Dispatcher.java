/*
 * Implementations act on Settings2 and report a boolean outcome through Callback2.
 */
package unnamed;

public interface Dispatcher {

    interface Callback2 {

        void onComplete(boolean result);
    }

    void dispatch(Settings2 settings, Callback2 callback);
}
