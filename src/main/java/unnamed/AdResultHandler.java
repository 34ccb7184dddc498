/*
 * Adds one callback that delivers a FragmentHost result to LoadErrorListener's contract.
 */
package unnamed;

public interface AdResultHandler extends LoadErrorListener {

    void onAdResult(FragmentHost fuseResult);

}
