/*
 * A mutable holder of one ad show's parameters: the container, texts, state flags, JSON payloads,
 * banner colours and the native-ad view factory. Callers fill it through setters and read it
 * through getters. reset clears only the per-show state between loads.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

import kotlin.jvm.functions.Function4;

/**
 * 一次广告展示的参数：展示容器、标题与标签、可见与锁定状态
 */
public class CardState {
    private ViewGroup container;
    private String title;
    private String label;
    /**
     * Starts true, and reset puts it back to true.
     */
    private boolean visible = true;
    private boolean locked;
    /**
     * Starts true, and reset leaves it alone, as it also leaves container, title, label, spans,
     * index and listener.
     */
    private boolean enabled = true;
    private boolean pinned;
    private boolean selected;
    private JSONObject jsonData;
    private JSONObject productInfo;
    private JSONObject responseJson;
    private int[] spans;
    private int index;
    /**
     * Called with an Integer, a Context, a ViewGroup and a renderer, and returns the
     * NativeAdContainer2 to show; it stays null until setListener is called.
     */
    private Function4<Integer, Context, ViewGroup, AdRenderer<?>, NativeAdContainer2> listener;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the same field as isEnabled, so the two always agree.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Builds the native ad's view where the screen gives its own item view (RewardAdWrapper). */
    public Function4<Integer, Context, ViewGroup, AdRenderer<?>, NativeAdContainer2> getListener() {
        return listener;
    }

    public void setListener(Function4<Integer, Context, ViewGroup, AdRenderer<?>, NativeAdContainer2> listener) {
        this.listener = listener;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSelected() {
        return selected;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    public JSONObject getProductInfo() {
        return productInfo;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    /** The banner's gradient colours (none: the view keeps its own). */
    public int[] getSpans() {
        return spans;
    }

    /** The banner's text colour (0: the view keeps its own). */
    public int getIndex() {
        return index;
    }

    /** Back to a new show's state, before the controller loads again. */
    public void reset() {
        // Only the per-show state is cleared: visible goes back to true, the other flags to false,
        // and the JSON payloads to null; enabled, the texts, colours, index and the listener
        // survive.
        visible = true;
        locked = false;
        selected = false;
        pinned = false;
        jsonData = null;
        productInfo = null;
        responseJson = null;
    }
}
