package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Collects the loaders a position's waterfall is built from, and logs them once the chain stands. */
public class AdLoadReporter {

    private final String placeId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoadReporter(String placeId) {
        this.placeId = placeId;
    }

    public void reportLoader(AdLoader loader) {
        loaders.add(loader);
    }

    /**
     * Logs only for a non-null head; the text is placeId followed by the loader count, e.g. "p1"
     * with 3 loaders logs "p13".
     */
    public void propagate(AdWaterfall head, String placeId) {
        if (head != null) {
            LogHelper.debug(this.placeId, placeId + loaders.size());
        }
    }
}
