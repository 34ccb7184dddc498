/*
 * Declares a factory callback that builds an AdLoader from a context, controller, position config
 * item, listener, card state and a string flag; each implementation decides which loader type it
 * returns.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader创建器，返回实现了 {@link AdLoader}接口的类的实例
 */
public interface AdLoaderCreator {
    public abstract AdLoader create(
            Context context,
            AdBaseController controller,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            CardState cardState,
            String flag);
}
