/*
 * Declares the operations an ad-loading controller exposes: starting and running loads, receiving
 * per-loader results, indexes and errors, checking whether loaders are valid or the same ad,
 * marking exposure, reporting events, and releasing or destroying itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderController {
    boolean isLoading();

    void loadAd();

    void onAdError(String message);

    void onAdLoadedWithIndex(AdLoader adLoader, int index);

    String getAdSourceName(AdLoader adLoader);

    void reportEvent(String type, String name, String customData);

    void release();

    void setAdList(List<AdLoadState> ritInfoList);

    void destroy();

    void setAdExposed(AdLoader adLoader, boolean isExposed);

    void start();

    boolean isSameAd(AdLoader adLoader, AdLoader adLoader1);

    boolean isAdValid(AdLoader adLoader);

    void onAdResult(AdLoader adLoader, boolean success);

}
