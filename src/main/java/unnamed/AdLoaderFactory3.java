/*
 * Chooses and constructs a concrete AdLoader for one ad position based on the position item's ad
 * type, passing the same six arguments through to whichever loader it builds. The type switch runs
 * only when the controller's ad name equals a decoded string. In every other case, including a
 * type that matches no case, the method returns null. A null controller is treated as an empty
 * name, and a null item as type -1, which no case matches. The call is timed, and the elapsed
 * milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {
    /**
     * Returns null whenever no loader is chosen, so the caller gets no loader and no callback is
     * fired from here; check the result before loading.
     */
    public static AdLoader create(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem item, AdListener callback, CardState cardState, String adPlatform) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // Falls back to an empty string so that the equals check below cannot throw on a null
        // controller.
        String adName = adBaseController != null ? adBaseController.getAdName() : "";
        if (adName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A null item maps to -1, which has no case, so adLoader stays null. Each matched case
            // builds one loader; for example, type 3 builds a GdtNativeExpressAdapter.
            switch (item != null ? item.getAdType() : -1) {
                case 3:
                    adLoader = new GdtNativeExpressAdapter(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter2(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 7:
                    adLoader = new NativeAdWrapper2(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 8:
                    adLoader = new SplashAdAdapter(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 9:
                    adLoader = new AdInterstitialWrapper(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 10:
                    adLoader = new GdtBannerAd(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 11:
                    adLoader = new NativeAdLoader(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                // Types 9 and 12 both build an AdInterstitialWrapper, so the two types take the
                // same loader path.
                case 12:
                    adLoader = new AdInterstitialWrapper(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 13:
                    adLoader = new RewardVideoAdapter(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 22:
                    adLoader = new SplashAd(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
                case 23:
                    adLoader = new GdtInterstitialAd(
                            context,
                            adBaseController,
                            item,
                            callback,
                            cardState,
                            adPlatform
                    );
                    break;
            }
        }
        // Elapsed time comes from wall-clock milliseconds, so a clock change during the call can
        // skew it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209063L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
