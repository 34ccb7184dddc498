/*
 * Chooses and builds an ad loader for one placement. The caller passes the request controller, the
 * merged placement config and its callbacks. The factory first checks the request's ad name
 * against a decoded name, then maps the config's numeric ad type to a loader class, passing every
 * argument through unchanged. Any mismatch yields null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂<br/>
 * 根据广告类型和位置配置创建相应的加载器
 */
public class AdLoaderFactory4 {
    
    /**
     * 根据广告请求、位置配置和广告类型创建广告加载器
     *
     * @param context         上下文
     * @param adRequest       广告请求
     * @param mergedConfig    配置项
     * @param listener        广告监听器
     * @param callback        广告回调
     * @param providerId      提供商ID
     * @return 广告加载器，如果无法创建则返回null
     */
    public static AdLoader createAdLoader(
            Context context,
            AdBaseController adRequest,
            PositionConfigBean.PositionConfigItem mergedConfig,
            AdListener listener,
            CardState callback,
            String providerId
    ) {

        // A null request becomes an empty name, which then fails the name check below and yields
        // null.
        String adName = adRequest != null ? adRequest.getAdName() : "";
        // -1 marks a missing config; no case matches it, so the result stays null.
        int adType = mergedConfig != null ? mergedConfig.getAdType() : -1;

        AdLoader adLoader = null;

        // Only requests whose name equals this decoded value get a loader; any other name skips
        // the switch entirely.
        if (adName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            // Types 6 and 8 have no case, so like any other unlisted value they return null.
            switch (adType) {
                case 1: //开屏的
                    adLoader = new SplashAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 2: //插屏广告
                    adLoader = new InterstitialAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 3: //原生广告
                    adLoader = new NativeAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 4:  //banner 广告
                    adLoader = new BannerAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 5: //Draw 广告
                    adLoader = new DrawAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 7: //互动广告
                    adLoader = new BaseInteractionAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 9: //全屏广告
                    adLoader = new FullScreenAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 10: //信息流广告
                    adLoader = new FeedAdLoader(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;

                case 11: //模板渲染
                    adLoader = new ExpressAdLoader2(context, adRequest, mergedConfig, listener, callback, providerId);
                    break;
                // Unknown types leave adLoader null.
                default:

            }
        }

        return adLoader;
    }
}
