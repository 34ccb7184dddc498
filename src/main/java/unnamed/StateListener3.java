/*
 * A callback that receives load-state changes as int codes.
 */
package unnamed;

public interface StateListener3 {

    int STATE_LOADING = 1;
    /**
     * The codes do not follow the order of progress: loaded is 3 and failed is 2.
     */
    int STATE_LOADED = 3;
    int STATE_FAILED = 2;

    void onStateChanged(int state);

}
