/*
 * Turns each page lifecycle callback into a new ContentLoadRequest and loads it at once. The
 * callback's argument supplies the slot id (name, URL or cache key) and is also passed as the
 * loader. onConfigure simply forwards to onAttach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdDispatcher implements PageHook {
    private AdLoader2 adLoader; // 广告加载器

    @Override
    public void onPrepare(Activity activity, ClientSettings clientSettings) {
        // A null clientSettings still gets a request, with a null slot id and a null loader.
        new ContentLoadRequest(activity).setActivity(activity).setSlotId(clientSettings == null ? null : clientSettings.getName()).setLoader(clientSettings).load();
    }

    @Override
    public void onConfigure(Activity activity, ContentHost config) {
        onAttach(activity, config);
    }

    @Override
    public void onFinish(Activity activity, AdRequest request) {
        new ContentLoadRequest(activity).setActivity(activity).setSlotId(request == null ? null : request.getUrl()).setLoader(request).load();
    }

    @Override
    public void onAttach(Context contentLoader, ContentHost config) {
        // The activity is not set on this path, only the context, which is all onConfigure's route
        // provides.
        new ContentLoadRequest(contentLoader).setSlotId(config == null ? null : config.getCacheKey()).setLoader(config).load();
    }
}
