/*
 * Callback pair for one ad load: success hands over the AdLoader, and failure carries no detail.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {
    void onLoaded(AdLoader adLoader);
    void onFailed();
}
