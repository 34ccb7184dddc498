package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A loader chain that holds no loaders: it loads and shows nothing (AdPositionController gives it no priority). */
public class NoopChain extends AdLoaderChain {

    public NoopChain(ViewState2 viewState) {
        super(viewState);
    }

    @Override
    public void showAd(Activity activity, int i) {
    }

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onNoLoaders() {
    }

    @Override
    public AdLoader findLoader(boolean isPrimary) {
        // This chain holds no loaders, so none is ever found.
        return null;
    }

    @Override
    public boolean canShow() {
        // Always false, so a caller that checks first never asks this chain to show.
        return false;
    }

    @Override
    public void loadInternal(AdLoader adLoader) {
    }

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
    }
}
