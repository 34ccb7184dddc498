/*
 * Defines a base ad controller that ties one PositionConfigBean to an AdPositionLoader. The
 * constructor builds cacheKey from a decoded prefix plus unitId and sets the scene name. It
 * creates the AdListLoader requester last, after the fields it depends on are assigned.
 * setPositionConfig keeps this controller and its requester on the same config. hasPendingLoad
 * reports true when the config is null or empty.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告控制器
 */
public abstract class PositionAdController extends AdPositionLoader {


    /**
     * Fixed at construction. getLogTag returns it, so log tags and cache lookups share one key.
     */
    public final String cacheKey;

    public ViewState2 context2;

    /**
     * 广告位配置
     */
    public PositionConfigBean positionConfig;


    /**
     * unitId is read only after super(...) has run. The requester gets isLoadAllowed() evaluated
     * once, here, and not again later.
     */
    public PositionAdController(ViewState2 context, PositionConfigBean config) {
        super(context, config);
        cacheKey = StringDecoder.decode(new byte[]{},new byte[]{}) + unitId;
        sceneName = StringDecoder.decode(new byte[]{},new byte[]{});
        context2 = context;
        positionConfig = config;
        LogUtil.log(sceneName);
        requester = new AdListLoader(this, config, context, isLoadAllowed());
    }

    @Override
    public void onLoadFailed() {
        long startTs = System.currentTimeMillis();
        super.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTs = System.currentTimeMillis();
        String tag = cacheKey;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }



    /**
     * 设置广告超时时间
     */
    public void setRequestTimeout(long timeout) {
        long startTs = System.currentTimeMillis();
        // Writes a static field, so the timeout applies to every controller, not only this one.
        AdLoadController2.timeoutMillis = timeout;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Updates both this field and the requester, so the two never hold different configs.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTs = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        requester.setPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingLoad() {
        long startTs = System.currentTimeMillis();
        PositionConfigBean positionConfig = this.positionConfig;
        // True when there is no usable configuration, meaning a null config or one where isEmpty()
        // returns true.
        boolean pending = positionConfig == null || positionConfig.isEmpty();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1713957208669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }
}
