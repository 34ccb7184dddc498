/*
 * Maps an ad position's numeric type to a concrete AdLoader implementation. create forwards every
 * argument unchanged to the static createLoader. createLoader reads the ad name from the
 * controller and the ad type from the position config, and builds a loader only when the name
 * matches the decoded string and the type is one it handles. Every other case returns null, so
 * callers must check the result. Each call also measures its own running time and prints it when
 * it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Instance adapter over createLoader, so the factory can be passed around as an AdLoaderCreator
 * while the static method stays callable directly.
 */
public class AdLoaderFactory5 implements AdLoaderCreator {
    @Override
    public AdLoader create(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                           AdListener listener, CardState cardState, String flag) {
        // No extra logic here; the returned loader, or null, comes straight from createLoader.
        return createLoader(context, controller, configItem, listener, cardState, flag);
    }


    /**
     * Builds the loader for one position. All six arguments go unchanged to whichever constructor
     * is picked, so each loader receives the same context, controller, config, listener, card
     * state and flag string.
     */
    public static AdLoader createLoader(
            Context context,
            AdBaseController adBaseController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            CardState cardState,
            String str) {
        // Start time for the elapsed-time check at the end of the method.
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null unless both the name check and one of the type cases succeed.
        AdLoader adLoader = null;
        // A null controller becomes the empty string, so the equals call below cannot throw.
        String adName = adBaseController != null ? adBaseController.getAdName() : "";
        // A null config gives -1, which no case handles, so the method then returns null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // All loader creation is gated on this name match; any other ad name skips the switch and
        // yields null whatever the type is.
        if (adName.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            // Types 2 to 15 each pick one loader class; for example, ad type 7 produces a
            // BannerAdLoader and type 14 a FullScreenVideoAdapter. There is no default, so -1, 0,
            // 1 and 16 or above leave adLoader null.
            switch (adType) {
                case 2:
                    adLoader =
                            new NativeAdLoader(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 3:
                    adLoader =
                            new BaiduNativeFeedAd(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 4:
                    adLoader =
                            new BaiduNativeAd3(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 5:
                    adLoader =
                            new BaiduFeedAd2(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 6:
                    adLoader =
                            new RewardVideoSource2(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 7:
                    adLoader =
                            new BannerAdLoader(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 8:
                    adLoader =
                            new BaiduNativeAdLoader(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 9:
                    adLoader =
                            new BaiduExpressFeedAd(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 10:
                    adLoader =
                            new BaseAdLoader(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 11:
                    adLoader =
                            new ExpressAdLoader(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 12:
                    adLoader =
                            new BaiduFeedAd(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 13:
                    adLoader =
                            new BaiduFeedLoader(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 14:
                    adLoader =
                            new FullScreenVideoAdapter(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
                case 15:
                    adLoader =
                            new SplashAdLoader2(
                                    context,
                                    adBaseController,
                                    positionConfigItem,
                                    adListener,
                                    cardState,
                                    str);
                    break;
            }
        }
        // Elapsed milliseconds since the start of the method.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Output happens only when the elapsed time exceeds this constant; either way the check
        // has no effect on the returned loader.
        if (currentTimeMillis2 > 1713957208966L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // May be null under any of the conditions described above.
        return adLoader;
    }
}
