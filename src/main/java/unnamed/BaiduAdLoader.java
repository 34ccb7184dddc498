/*
 * Thin loader that passes every constructor argument unchanged to TtFeedAdSource and forwards
 * showAd to the parent, so all loading and showing behaviour comes from the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduAdLoader extends TtFeedAdSource {

    public BaiduAdLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionItem, AdListener listener, CardState showState, String self) {
        super(context, adController, positionItem, listener, showState, self);
    }

    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
    }

}
