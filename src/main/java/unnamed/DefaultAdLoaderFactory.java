/*
 * Chooses and builds an AdLoader for one ad position. The controller's ad name is first compared,
 * ignoring case, with a decoded name; a mismatch logs an error and returns null. On a match the
 * name is checked again, case-sensitively, against a decoded string, and the config item's ad type
 * number then picks one loader class from the switch, each built with the same six arguments. If
 * that second check fails, or the type has no case, null is returned after a warning.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderCreator {
    /**
     * Returns null rather than throwing on every failure path, so callers must handle a null
     * loader. A null controller is read as the empty name and a null config item as type -1, which
     * matches no case.
     */
    @Override
    public AdLoader create(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String positionId) {
        long startTime = System.currentTimeMillis();
        // Starts empty and is replaced only inside the matching branch, so the case-sensitive
        // check uses the controller's name read a second time.
        String adName = "";
        String adNamez = controller != null ? controller.getAdName() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The log tag is built around positionId, so each log line can be tied to its ad position.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNamez + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Gate on the ad name ignoring case; when it fails, control skips to the error log and
        // null return below.
        if (adNamez.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adName = controller != null ? controller.getAdName() : adName;
            if (positionConfigItem != null) {
                // Re-reads the type, which gives the same value as before when the config item is
                // present and leaves -1 otherwise.
                adType = positionConfigItem.getAdType();
            }
            AdLoader adLoader = null;
            if (adName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Example: adType 4 builds TtFeedAdSource and adType 12 builds BaiduAdLoader,
                // while 3, 9, 10, 11, 13, 14, 18, 19, 24 or anything above 27 matches no case and
                // leaves adLoader null.
                switch (adType) {
                    case 1:
                        adLoader = new SplashAdLoader(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 2:
                        adLoader = new RewardVideoAdController(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 4:
                        adLoader = new TtFeedAdSource(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 5:
                        adLoader = new FullScreenVideoAdController(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 6:
                        adLoader = new TtNativeAdLoader(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 7:
                        adLoader = new SplashAdWrapper(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 8:
                        adLoader = new DrawFeedAdLoader(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 12:
                        adLoader = new BaiduAdLoader(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 15:
                        adLoader = new TtExpressInteractionAd(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 16:
                        adLoader = new NativeExpressAdController(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 17:
                        adLoader = new ExpressNativeAd(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 20:
                        adLoader = new PangleExpressBannerAd(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 21:
                        adLoader = new NativeAdLoader2(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 22:
                        adLoader = new SmartAdLoader(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 23:
                        adLoader = new PriorityExpressAdLoader(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 25:
                        adLoader = new FullScreenVideoAdapter2(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 26:
                        adLoader = new FullScreenVideoSource(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                    case 27:
                        adLoader = new RewardVideoAd2(context, controller, positionConfigItem, adListener, cardState, positionId);
                        break;
                }
            }
            // Logs the chosen class's simple name on success, or warns with the unmatched type.
            if(adLoader != null){
                LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            } else {
                LogHelper.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The timing printout fires only when elapsed milliseconds exceed the fixed constant
            // and does not affect the returned loader.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208439L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // Reached only when the ad name gate fails; the rejected name is logged before returning
        // null.
        LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNamez + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
