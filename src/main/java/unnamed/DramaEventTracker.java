/*
 * Sends analytics events through SensorsDataAPI, all under one event name and told apart by the
 * fields each method sets. Every public track method starts from buildEventJson, which adds a
 * state label, a numeric state value, the stored-value validity flag and, when available, the
 * cached balance and withdraw-guide days. Drama and ad details are added next, and sendEvent hands
 * the result to the SDK. Static flags shared by all callers make red-packet prices wait until
 * markReady has run, and reset returns them to that waiting state. A JSONException drops that one
 * event without reporting it.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaEventTracker {
    /**
     * Set only by markReady and cleared by reset; decides whether trackRedpacketPrice sends at
     * once or queues.
     */
    private static AtomicBoolean ready = new AtomicBoolean(false);
    private static AtomicBoolean redpacketPending = new AtomicBoolean(false);
    /**
     * Holds one queued price; a later call before markReady overwrites it instead of adding a
     * second event.
     */
    private static double pendingRedpacketPrice = 0;

    /**
     * Uses state value 51; a null item leaves out the drama fields, but the pop name and button
     * are still added.
     */
    public static void trackPopupClick(String popName, String popButton, DramaItem item) {
        try {
            JSONObject json = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            var additionalInfo = attachDramaInfo(json, item);
            additionalInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            additionalInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(additionalInfo);
        } catch (JSONException ignored) {

        }
    }

    public static void trackDramaEvent(DramaItem item) {
        try {
            String currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject json = buildEventJson(3, currentPage);
            JSONObject additionalInfo = attachDramaInfo(json, item);
            sendEvent(additionalInfo);
        } catch (JSONException ignored) {

        }
    }

    public static void trackRedpacketPrice(double redpacketPrice) {
        // Until markReady() has run, only the latest price is kept and sent afterwards
        if (!ready.get()) {
            pendingRedpacketPrice = redpacketPrice;
            redpacketPending.set(true);
            return;
        }
        // Example: prices 0.8 then 1.2 before markReady yield one event with 1.2 once ready; a
        // price of 1.5 after markReady is sent here at once.
        try {
            JSONObject json = buildEventJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * Sends its own event with state value 1 before opening the gate, so that event comes before
     * any replayed red-packet price.
     */
    public static void markReady() {
        try {
            JSONObject json = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(json);
        } catch (JSONException ignored) {

        }
        // Must be set before the replay below; otherwise trackRedpacketPrice would queue the price
        // again instead of sending it.
        ready.set(true);
        // compareAndSet clears the flag in the same step, so a queued price is replayed at most
        // once even if markReady runs twice.
        if (redpacketPending.compareAndSet(true, false)) {
            trackRedpacketPrice(pendingRedpacketPrice);
        }
    }

    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.getInstance().isStoredValueValid());

        // Balance is added only when a cached profile with balance info exists; otherwise the key
        // is absent rather than zero.
        UserProfileData dramaIndex = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (dramaIndex != null && dramaIndex.balanceInfo != null) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndex.balanceInfo.balance);
        }
        int withdrawDialog = DataCenter.Companion.getInstance().readWithdrawGuideDays();
        // Zero or negative day counts are omitted from the event.
        if (withdrawDialog > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawDialog);
        }
        return json;
    }

    public static void trackPageView() {
        try {
            JSONObject json = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(json);
        } catch (JSONException ignored) {

        }
    }

    public static void trackSessionEvent() {
        try {
            JSONObject json = buildEventJson(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * Discards any queued price; prices sent after this call wait again for the next markReady.
     */
    public static void reset() {
        ready.set(false);
        redpacketPending.set(false);
        pendingRedpacketPrice = 0;
    }

    /**
     * Returns the same object it was given; sourceId is stored as a string, and a null item or
     * json leaves it unchanged.
     */
    private static JSONObject attachDramaInfo(JSONObject json, DramaItem item) throws JSONException {
        if (item != null && json != null) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getSourceId()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
        }
        return json;
    }

    public static void trackPopupShow(String popName, DramaItem item) {
        try {
            JSONObject json = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            var additionalInfo = attachDramaInfo(json, item);
            additionalInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(additionalInfo);
        } catch (JSONException ignored) {

        }
    }

    /**
     * Each event goes out under the same event name, so the state fields set in buildEventJson are
     * what tell events apart.
     */
    private static void sendEvent(JSONObject json) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        if (FeatureFlags.getFlagGolf()) {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());
        }
    }

    /**
     * Uses state value 5 and adds only the drama fields, with no extra parameters.
     */
    public static void trackDramaClick(DramaItem dita) {
        try {
            JSONObject json = buildEventJson(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            json = attachDramaInfo(json, dita);
            sendEvent(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * Shares state value 12 with trackAdState; the duration is turned into a string, divided
     * through DecimalMath by a fixed value with the argument 1, and formatted before being stored.
     */
    public static void trackAdClose(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject json = buildEventJson(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalMath.formatString(DecimalMath.divideToString(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            sendEvent(json);
        } catch (JSONException ignored) {

        }
    }

    /**
     * Same state value and fields as trackAdClose, minus the duration.
     */
    public static void trackAdState(String adposId, String adCloseState) {
        try {
            JSONObject json = buildEventJson(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(json);
        } catch (JSONException ignored) {

        }
    }
}
