package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Creates the Kuaishou loaders (KuaishouSourceInitializer registers it for the Kuaishou source). No
 * Kuaishou factory is in the tree; the type numbers are those of {@link AdSourceResolver}'s map whose
 * kinds fit the Kuaishou loaders (4 splash, 5 rewarded video, 6 full-screen video), each the one loader of
 * that kind. Its feed types (1, 3) and interaction type (2) each fit two loaders and are not created here.
 */
public class KsAdLoader implements AdLoaderCreator {
    @Override
    public AdLoader create(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                           AdListener listener, CardState cardState, String flag) {
        // A null config falls to the default and gives no loader. Any type not listed returns null
        // to the caller.
        switch (configItem != null ? configItem.getAdType() : -1) {
            case 4:
                // Keep each number matched to its kind in AdSourceResolver's map when adding a
                // case.
                return new SplashAd2(context, controller, configItem, listener, cardState, flag);
            case 5:
                return new KsFullScreenAd(context, controller, configItem, listener, cardState, flag);
            case 6:
                return new KsFullScreenVideoAdapter(context, controller, configItem, listener, cardState, flag);
            default:
                return null;
        }
    }
}
