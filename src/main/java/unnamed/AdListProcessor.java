/*
 * Declares a contract for ad load states: set a position config, record placements, load lists
 * asynchronously, then sort, dedupe and filter them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListProcessor {

    List<AdLoadState> getAds();

    void setPositionConfig(PositionConfigBean config);

    void recordPosition(String src, String placement);

    /**
     * Delivers the loaded list through the callback instead of returning it.
     */
    void loadAds(ResultCallback17<List<AdLoadState>> callback);

    List<AdLoadState> sortAds(List<AdLoadState> list, Comparator<AdLoadState> comparator);

    List<AdLoadState> dedupeAds(List<AdLoadState> list);

    List<AdLoadState> filterAds(List<AdLoadState> list);
}
