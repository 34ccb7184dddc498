package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * The Baidu factory's loader of type 10 ({@link AdLoaderFactory5}), which {@link SplashAdLoader2} extends. No
 * adapter for it is in the tree, so it is the chain's loader for a network without adapter ({@link SourceAdLoader}):
 * it hands the load to the next loader.
 */
public class BaseAdLoader extends SourceAdLoader {

    public BaseAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                        AdListener listener, CardState cardState, String tag) {
        // Adds no loading behaviour of its own.
        super(context, controller, configItem, listener, cardState, tag);
    }

    /**
     * Another name for getAdSourceType.
     */
    public AdSourceType getSourceType() {
        return getAdSourceType();
    }
}
