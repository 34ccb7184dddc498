/*
 * Express banner loader that differs from PangleExpressBannerAd only in the height it sets.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PriorityExpressAdLoader extends PangleExpressBannerAd {

    public PriorityExpressAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem adInfo,
            AdListener listener, CardState fmdState, String TAG) {
        super(context, controller, adInfo, listener, fmdState, TAG);
        // Overwrites the parent's height value after the super constructor has run.
        expressHeight = 45;
    }
}
