/*
 * Tracks whether a wrapped fragment is prepared and visible, so that its data is loaded once, the
 * first time both hold. markPrepared records readiness, onVisibilityChanged reads the fragment's
 * user-visible hint and drives the load, and subclasses supply loadData, onFirstVisible and
 * onHidden.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Helper for lazy loading of a fragment's data
 *
 * */
public abstract class LazyFragment {

    private Fragment fragment;
    public Boolean prepared = false;
    private Boolean visible = false;
    public Boolean firstLoad = true;

    public abstract void loadData();
    public abstract void onFirstVisible();
    public abstract void onHidden();

    public LazyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void dispatchLazyLoad() {
        long startTimer = System.currentTimeMillis();
        // All three flags must be true, and firstLoad is cleared after loadData, so later
        // visibility changes don't reload unless firstLoad is set back to true. These Boolean
        // fields are unboxed here, so setting a public one to null makes this throw.
        if (prepared && visible && firstLoad) {
            loadData();
            firstLoad = false;
        }
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957214060L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    public void restoreVisibility() {
        long startTimer = System.currentTimeMillis();
        // Re-applies a true hint through the fragment so that its own hint handling runs again; a
        // false hint is left untouched.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957214060L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    /**
     * Only sets the flag; nothing loads until onVisibilityChanged runs with the hint true.
     */
    public void markPrepared() {
        long startTimer = System.currentTimeMillis();
        prepared = true;
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957214060L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }

    public void onVisibilityChanged() {
        long startTimer = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            visible = true;
            if (prepared) {
                // Runs on every change to visible while prepared, not only the first.
                onFirstVisible();
            }
            dispatchLazyLoad();
        } else {
            visible = false;
            onHidden();
        }
        long elapsedTime = System.currentTimeMillis() - startTimer;
        if (elapsedTime > 1713957214060L)
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
    }
}
