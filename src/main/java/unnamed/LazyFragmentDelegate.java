/*
 * Coordinates lazy loading for a Fragment: lazyLoad runs at most once, and only after markPrepared
 * has been called and onVisibilityChanged has seen the user-visible hint set. Subclasses supply
 * the visible, invisible and load callbacks. The delegate reads the hint only inside
 * onVisibilityChanged, so it must be called after markPrepared for loading to start.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentDelegate {
    public Boolean prepared;

    private Boolean hintVisible;

    public Boolean pendingLoad;

    private Fragment fragment;

    public LazyFragmentDelegate(Fragment fragment) {
        this.hintVisible = this.prepared = Boolean.FALSE;
        this.pendingLoad = Boolean.TRUE;
        this.fragment = fragment;

    }

    private void loadIfReady() {
        // Clearing pendingLoad after lazyLoad means later visible transitions only trigger
        // onVisible; markPrepared by itself never starts a load.
        if (this.prepared && this.hintVisible && this.pendingLoad) {
            this.lazyLoad();
            this.pendingLoad = Boolean.FALSE;
        }
    }

    public void keepHintVisible() {
        if (this.fragment.getUserVisibleHint()) {
            this.fragment.setUserVisibleHint(true);
        }
    }

    public void markPrepared() {
        this.prepared = Boolean.TRUE;
    }

    public void onVisibilityChanged() {
        if (this.fragment.getUserVisibleHint()) {
            this.hintVisible = true;
            // Once prepared, onVisible fires on every visible transition, before the one-time load
            // check.
            if (this.prepared) {
                this.onVisible();
            }

            this.loadIfReady();
        } else {
            this.hintVisible = Boolean.FALSE;
            this.onInvisible();
        }
    }

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract void lazyLoad();
}
