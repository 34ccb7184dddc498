/*
 * Interaction-type ad loader that reuses all of NativeAdLoader3's loading and showing. It only
 * changes the source type it reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader2 extends NativeAdLoader3 {

    public InteractionAdLoader2(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                                AdListener listener, CardState fmdState, String TAG) {
        super(context, controller, configItem, listener, fmdState, TAG);
    }

    /**
     * Returns INTERACTION, so any code that branches on the source type treats this loader as
     * interstitial-style rather than native.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows the ad exactly as the parent does, with no extra steps before or after.
        super.showAd(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713957209000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }
}
