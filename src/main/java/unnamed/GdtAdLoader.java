package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Creates the GDT loaders (GdtSourceInitializer registers it for the GDT source): the loader for a
 * position's ad type is the one {@link AdLoaderFactory3} makes.
 */
public class GdtAdLoader implements AdLoaderCreator {
    @Override
    public AdLoader create(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                           AdListener listener, CardState cardState, String flag) {
        // All choice by ad type sits in AdLoaderFactory3. This creator passes every argument
        // through unchanged, so a new GDT type is added there.
        return AdLoaderFactory3.create(context, controller, configItem, listener, cardState, flag);
    }
}
