/*
 * Defines an abstract base for a native ad. Concrete subclasses supply its content (title, body,
 * images, icon, media view, call to action) from a wrapped object of type T. showAd runs
 * prepareView at once, then posts bindViews to the main looper 200 ms later. bindViews hands the
 * layout to attachViews, which clears pending handler work and calls the onViewsAttached hook only
 * the first time. Ad events go through HandlerExecutor.runOnMain to private notify methods, which
 * read the current listener and skip the callback when it is null. toJson snapshots the abstract
 * getters into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the type of the raw ad object kept in data, which subclasses read to implement the abstract
 * getters.
 */
public abstract class AdRenderer<T> {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public T data;
    public AdListener listener;
    /**
     * Assigned only through setConfig; nothing in this class reads it.
     */
    public NativeAdContainer2 config;
    /**
     * False after construction and set true by the first attachViews. Nothing here resets it, so
     * onViewsAttached runs at most once per instance.
     */
    private boolean started;
    /**
     * Never assigned or read in this class.
     */
    public List<String> tags;
    /**
     * Bound to the main looper, so the delayed bindViews from showAd runs on the main thread
     * whichever thread calls showAd.
     */
    public Handler handler;

    /**
     * The listener is stored via setListener, so a subclass override of setListener runs during
     * construction, before the subclass's own fields are initialized.
     */
    public AdRenderer(T data, @Nullable AdListener listener) {
        this.data = data;
        this.setListener(listener);
        this.handler = new Handler(Looper.getMainLooper());
        this.started = false;
    }

    public abstract boolean isValid();

    public abstract String getTitle();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getStoreName();

    public abstract String getIconUrl();

    /**
     * Must be a drawable resource id, as the annotation requires.
     */
    @DrawableRes
    public abstract int getIconRes();

    public abstract List<String> getImageUrls();

    public abstract View getMediaView();

    public abstract String getCallToAction();

    public abstract void release();

    /**
     * Like getLogoUrl, getHeadline and getPlaceholder below, this returns null here. Subclasses
     * that have the value override it.
     */
    public String getBrandName() {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getLogoUrl() {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getHeadline() {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getPlaceholder() {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Both arguments must be non-null. prepareView runs synchronously before anything is posted,
     * and binding happens later on the main thread.
     */
    public void showAd(@NonNull ViewGroup container, @NonNull View adlayout) {
        long startTs = System.currentTimeMillis();
        this.prepareView(container, adlayout);
        // If a caller invokes attachViews directly before the 200 ms elapse, that call clears this
        // pending task. For example, showAd at 0 ms and attachViews at 100 ms means bindViews
        // never runs, and onViewsAttached sees only the caller's list.
        this.handler.postDelayed(() -> this.bindViews(adlayout, container), 200L);
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208651L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook reached only from the first attachViews call; empty in this class.
     */
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> bindViews) {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> bindViews) {
        long startTs = System.currentTimeMillis();
        // Passing null removes every pending callback and message on handler, including a
        // bindViews posted by showAd and anything a subclass posted there.
        this.handler.removeCallbacksAndMessages(null);
        // Views are attached only once; later calls are only logged.
        if (!this.started) {
            this.started = true;
            this.onViewsAttached(container, bindViews);
        } else {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here and is not called anywhere in this class.
     */
    public ViewGroup resolveContainer(ViewGroup container) {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Empty here; showAd calls it before the delayed binding, so overrides can set up the layout
     * first.
     */
    public void prepareView(@NonNull final ViewGroup container, @NonNull final View adlayout) {
        long startTs = System.currentTimeMillis();
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the single ad layout in a one-element list for attachViews. The warning log below runs
     * whether or not this call was the first attach.
     */
    private void bindViews(View adlayout, ViewGroup container) {
        long startTs = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(adlayout);
        this.attachViews(container, views);
        LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(NativeAdContainer2 config) {
        long startTs = System.currentTimeMillis();
        this.config = config;
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208651L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The task reads listener when it runs, not when it is queued, so a setListener call in
     * between decides which listener is notified.
     */
    public void dispatchClicked() {
        long startTs = System.currentTimeMillis();
        HandlerExecutor.runOnMain(() -> this.notifyAdClicked(), false);
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208651L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * bid is captured by the lambda and passed unchanged to notifyResult on the main thread.
     */
    public void dispatchResult(ItemInfo3 bid) {
        long startTs = System.currentTimeMillis();
        HandlerExecutor.runOnMain(() -> this.notifyResult(bid), false);
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208651L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The route depends on the listener's runtime type: a BidEventListener gets onAdShown with the
     * bid, while any other listener gets onAdPaused and never sees the bid.
     */
    private void notifyResult(ItemInfo3 bid) {
        long startTs = System.currentTimeMillis();
        // Copying the field once means the null check and the callback use the same reference.
        AdListener listener = this.listener;
        if (listener != null) {
            if (listener instanceof BidEventListener) {
                ((BidEventListener) listener).onAdShown(bid);
            } else {
                listener.onAdPaused();
            }
        }

        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches the listener as onAdStarted through notifyShown.
     */
    public void dispatchShown() {
        long startTs = System.currentTimeMillis();
        HandlerExecutor.runOnMain(() -> this.notifyShown(), false);
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208651L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no listener set, the event is dropped silently.
     */
    private void notifyShown() {
        long startTs = System.currentTimeMillis();
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdStarted();
        }

        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches the listener as onAdClosed through notifyAdClosed on the main thread.
     */
    public void dispatchAdClosed() {
        long startTs = System.currentTimeMillis();
        HandlerExecutor.runOnMain(() -> this.notifyAdClosed(), false);
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208651L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no listener set, the event is dropped silently.
     */
    private void notifyAdClosed() {
        long startTs = System.currentTimeMillis();
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached only from dispatchClicked; with no listener set, the click is dropped.
     */
    private void notifyAdClicked() {
        long startTs = System.currentTimeMillis();
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }

        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same resource id from R for every instance, independent of data or state.
     */
    public int getRenderTag() {
        long startTs = System.currentTimeMillis();
        int renderTag = R.id.tag_native_render;
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTag;
    }

    /**
     * Returns null until a listener is set, or after setListener(null).
     */
    @Nullable
    public AdListener getListener() {
        long startTs = System.currentTimeMillis();
        AdListener currentListener = this.listener;
        
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentListener;
    }

    /**
     * Accepts null, which turns every later notify method into a no-op.
     */
    public void setListener(AdListener listener) {
        long startTs = System.currentTimeMillis();
        this.listener = listener;
        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the five abstract getters once each. With the platform org.json, putting a null value
     * removes the key, so null getter results are left out of the object.
     */
    public JSONObject toJson() {
        long startTs = System.currentTimeMillis();
        JSONObject object = new JSONObject();

        // A JSONException from any put is swallowed. Fields put before the failing one stay, and
        // the partly filled object is still returned.
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAdvertiser());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getCallToAction());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getImageUrls());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getBody());
        } catch (JSONException e) {
        }

        long endTs = System.currentTimeMillis();
        if(endTs - startTs > 1713957208652L){
            System.out.println(endTs - startTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
