/*
 * Picks an AdLoader from a controller and a config item. A new InteractionAdLoader2 is built only
 * when the controller's ad name equals a decoded name and the config's ad type is 1. Every other
 * combination returns null, including a null controller or a null config item.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader创建工厂实现类，用于创建实现了 {@link AdLoader}接口的实例
 */
public class AdLoaderFactory2 {
    /**
     * 每次获取实例，都是新建的，并非单例
     * @param context   应用上下文
     * @param controller    广告控制对象
     * @param configItem    广告配置对象
     * @param adListener    监听器
     * @param cardState 卡片状态对象
     * @param positionId    位置ID
     * @return  创建的实例，不匹配时返回 null
     */
    public static AdLoader create(Context context,
                                  AdBaseController controller,
                                  PositionConfigBean.PositionConfigItem configItem,
                                  AdListener adListener,
                                  CardState cardState,
                                  String positionId) {
        long beginTime = System.currentTimeMillis();
        // Defaulting to an empty string keeps the equals call below from throwing when controller
        // is null.
        String controllerClassName = "";
        if (controller != null) {
            controllerClassName = controller.getAdName();
        }
        // The value -1 stays when configItem is null, so the type test below can never pass in
        // that case.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        int index = -1;
        // Only an exact match of the ad name sets index to 0; any other name leaves it at -1.
        if (controllerClassName.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            index = 0;
        }
        AdLoader adLoader = null;
        // Both conditions must hold. For example, a matching controller with ad type 2 leaves
        // adLoader null, and that null is what the caller receives.
        if (index == 0 && adType == 1){
            adLoader = new InteractionAdLoader2(context, controller, configItem, adListener, cardState, positionId);
        }

        long endTime = System.currentTimeMillis();
        long spanTime = endTime - beginTime;
        if (spanTime > 1713957208757L) {
            System.out.println(spanTime+ StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
