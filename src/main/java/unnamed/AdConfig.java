package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What an ad is asked for with: the ad position, where it shows (activity, container, item view)
 * and who hears of it. Callers name the position id adId, positionId, placementId, cacheKey or
 * requestId; all are the one field.
 */
public class AdConfig {

    private Activity activity;
    private Context context;
    private String adId;
    private ViewGroup container;
    private BaseItemView itemView;
    /**
     * On unless turned off.
     */
    private boolean enabled = true;
    private boolean autoRefresh;
    private String tag;
    private AdListener3 listener;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Fills context only when none is set, so a context set earlier is kept.
        if (activity != null && context == null) {
            context = activity;
        }
    }

    public Context getContext() {
        // Falls back to the activity, so clearing context after setActivity still yields the
        // activity.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Every id setter below writes this same field; the last call wins.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPositionId() {
        return adId;
    }

    public void setPositionId(String positionId) {
        this.adId = positionId;
    }

    public String getPlacementId() {
        return adId;
    }

    public void setPlacementId(String placementId) {
        this.adId = placementId;
    }

    public String getPlacement() {
        return adId;
    }

    public void setCacheKey(String cacheKey) {
        this.adId = cacheKey;
    }

    public void setRequestId(String requestId) {
        this.adId = requestId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Same field as getContainer and setContainer.
     */
    public ViewGroup getAdContainer() {
        return container;
    }

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public BaseItemView getItemView() {
        return itemView;
    }

    public void setItemView(BaseItemView itemView) {
        this.itemView = itemView;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /** The label a loader tags its ads with (FallbackAdLoader tags them and logs the shown one's). */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return tag;
    }

    public AdListener3 getListener() {
        return listener;
    }

    public void setListener(AdListener3 listener) {
        this.listener = listener;
    }

    /**
     * setListener, setAdListener and dispatch all replace the one listener.
     */
    public AdListener3 getAdListener() {
        return listener;
    }

    public void setAdListener(AdListener3 listener) {
        this.listener = listener;
    }

    /** Hands the ad's events to this listener from now on. */
    public void dispatch(AdListener3 listener) {
        // Replaces rather than adds: the previous listener hears no more events.
        this.listener = listener;
    }
}
