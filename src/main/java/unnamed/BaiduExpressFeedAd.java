package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The Baidu factory's loader of type 9 ({@link AdLoaderFactory5}). No adapter for it is in the tree, so it is the
 * chain's loader for a network without adapter ({@link SourceAdLoader}): it hands the load to the next loader.
 */
public class BaiduExpressFeedAd extends SourceAdLoader {

    public BaiduExpressFeedAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
              AdListener listener, CardState cardState, String tag) {
        // Adds nothing; handing the load on is SourceAdLoader's own behaviour.
        super(context, controller, configItem, listener, cardState, tag);
    }
}
