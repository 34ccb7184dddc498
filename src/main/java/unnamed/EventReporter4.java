/*
 * Builds analytics events and routes them through one shared reporter that is created once for the
 * application context. Most report methods put their arguments into a JSONObject and pass it to
 * sendEvent. sendEvent asks the AppInfoProvider2 module for its isPersonalized flag: while the
 * flag is set, events are kept in an in-memory list, and otherwise they go to
 * EventReportApi.sendEventAsync. flushEvents(false) sends the kept events again in the order they
 * arrived, then flushes EventManager. The ad-related methods build no payload and pass their
 * arguments unchanged to the EventReporter3 singleton. reportLaunch and sendTrackingUrl skip
 * sendEvent, so the flag does not hold them back.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
    /**
     * Written by setPendingTag and read by reportEventWithPendingTag, which clears it after
     * attaching it once. It is static and volatile, so a value set on one thread is seen by a
     * report made on another.
     */
    private static volatile String pendingTag;

    /**
     * Created lazily by getInstance inside a lock on the class, and never replaced afterwards.
     */
    private static EventReporter4 instance;
    /**
     * Built once in the constructor from the application context. It receives every event that
     * sendEvent does not hold back, and every URL from sendTrackingUrl.
     */
    private EventReportApi eventStore;
    /**
     * The application context, not the caller's context. It is handed on to EventReporter3,
     * EventManager and ProviderHolder on every call that needs one.
     */
    private Context appContext;

    /**
     * Private, so getInstance is the only way to obtain an instance. Keeping the application
     * context means the singleton holds no reference to the activity or service that first asked
     * for it.
     */
    private EventReporter4(Context context) {
        appContext = context.getApplicationContext();
        eventStore = new EventReportApi(appContext);
    }

    /**
     * Makes one Calendar for the given millis and one for the current time, both in the default
     * time zone. It returns true only when their DAY_OF_YEAR fields are equal. A timestamp from
     * earlier today gives true, and one from yesterday gives false. sendTrackingUrl is the only
     * caller.
     */
    private boolean isSameDay(long a) {
        long gordievka = System.currentTimeMillis();
        Calendar day1 = Calendar.getInstance();
        day1.setTimeInMillis(a);
        Calendar day2 = Calendar.getInstance();
        boolean r = day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * A later call replaces a tag that has not been used yet. A null or empty tag means the next
     * reportEventWithPendingTag attaches nothing.
     */
    public static void setPendingTag(String tag) {
        long gordievka = System.currentTimeMillis();
        pendingTag = tag;
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tests adn against three constants in turn, and the first match returns pangle, gdt or baidu.
     * Anything else returns other. equals is called on the constant rather than on adn, so a null
     * adn also ends up as other and throws nothing.
     */
    private UROIAdEnum.ADN parseAdn(String adn) {
        long gordievka = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            UROIAdEnum.ADN r = UROIAdEnum.ADN.bytedance_pangle;
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            UROIAdEnum.ADN r = UROIAdEnum.ADN.gdt;
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            UROIAdEnum.ADN r = UROIAdEnum.ADN.baidu;
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        UROIAdEnum.ADN r = UROIAdEnum.ADN.other;
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Checks the instance before and again inside the class lock, so only one instance is built
     * even if threads race here. ctx is used only by the call that creates the instance, and every
     * later call returns that instance whatever context it passes.
     */
    public static EventReporter4 getInstance(Context ctx) {
        long gordievka = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter4.class) {
                if (instance == null) {
                    instance = new EventReporter4(ctx);
                }
            }
        }
        EventReporter4 r4 = instance;
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r4;
    }

    /**
     * Pairs an event name with its payload while sendEvent holds it back. cacheEvent stores the
     * payload by reference, so any change the caller makes before flushEvents shows up in the
     * event that is sent.
     */
    public class CachedEvent {
        public String eventName;
        public JSONObject payload;

        public CachedEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    /**
     * Stays null until the first event is held back. cacheEvent appends to it and flushEvents
     * empties it. Neither method takes a lock, so both are expected to run on the same thread.
     */
    private List<CachedEvent> pendingEvents;

    /**
     * Appends in call order so that flushEvents sends events in the order they were reported.
     * Events with the same name or payload are all kept.
     */
    private void cacheEvent(String eventName, JSONObject payload) {
        long gordievka = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new CachedEvent(eventName, payload));
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parses originalJson, gets the nested object under a fixed key and adds a new one if that key
     * is missing. It writes key and value into the nested object under two fixed field names,
     * replacing any earlier values there. For an input of "{}", the result holds one nested object
     * with exactly those two fields. Any failure, such as null or malformed JSON, prints the stack
     * trace and returns originalJson unchanged. It is static, so it needs no instance.
     */
    public static String mergeJsonExtras(String originalJson, String key, String value) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(originalJson);
            JSONObject extras = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extras == null) {
                extras = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extras);
            }
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            String merged = root.toString();
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return merged;
        } catch (Exception e) {
            e.printStackTrace();
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return originalJson;
        }
    }

    /**
     * Sends two fixed fields directly through AppInfoProvider2.reportEvent instead of sendEvent,
     * so it is sent even while events are held back. A JSONException is printed, and the event is
     * still sent with whatever fields were added before it.
     */
    public void reportLaunch() {
        long gordievka = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.getModule(AppInfoProvider2.class)
                .reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards every argument unchanged to EventReporter3.reportTypeSix. It builds no payload and
     * makes no flag check.
     */
    public void reportAdWithExtras(ContentHolder type, String event, String adn, int value, @Nullable Map<String, Object> extras, Map<String, Object> extraMap) {
        long gordievka = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportTypeSix(type, event, adn, value, extras, extraMap);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each call creates a new provider from ProviderFactory and attaches it to EventManager, so
     * repeated calls attach one provider per call.
     */
    public void uploadCommonInfo() {
        long gordievka = System.currentTimeMillis();
        EventManager.getInstance(appContext).attachLifecycle(new ProviderFactory().createProvider());
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts eventName into the payload under a fixed key, and sends it under a fixed event name
     * through sendEvent, which may hold it back.
     */
    public void reportStringEvent(String eventName) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportEventWithPendingTag(String value) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // the pending tag is attached to one event only
            if (!TextUtils.isEmpty(pendingTag)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                // The tag is cleared only after it is in the payload, so a JSONException from put
                // leaves it pending for the next call.
                pendingTag = null;
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            // ProviderHolder gets the same payload object even when sendEvent has only held the
            // event back, so this call does not wait for a flush.
            ProviderHolder.getInstance()
                    .onResult(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to EventReporter3.reportTypeThree. This is the only forwarding method that passes
     * the ad type as a String instead of a ContentHolder.
     */
    public void reportAdEventBasic(String adType, String event, String adnName, int value, @Nullable Map<String, Object> extras) {
        long gordievka = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportTypeThree(adType, event, adnName, value, extras);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards both maps unchanged to EventReporter3.reportTypeOne.
     */
    public void reportAdExposure(ContentHolder type, String event, String adn, int value, @Nullable Map<String, Object> extras, Map<String, Object> extras2) {
        long gordievka = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportTypeOne(type, event, adn, value, extras, extras2);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks its input before building a URL. An empty urlBase or a timestamp of zero or less logs
     * a warning and returns. A timestamp that isSameDay rejects also logs a warning and returns.
     * Otherwise it appends two query parameters, logs the final URL and fetches it through
     * eventStore. The second parameter is the current time, not the timestamp argument, so the
     * timestamp serves only as the same-day check. For example, urlBase "x" with timestamp 0 stops
     * at the first check.
     */
    public void sendTrackingUrl(String urlBase, long timestamp) {
        long gordievka = System.currentTimeMillis();
        if (TextUtils.isEmpty(urlBase) || timestamp <= 0) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!isSameDay(timestamp)) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Uri.Builder builder = Uri.parse(urlBase).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        eventStore.fetchUrl(finalUrl);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts key and val into one payload under two fixed field names. A JSONException is printed,
     * and the event is still sent with whatever fields were added before it.
     */
    public void reportKeyValue(String key, String val) {
        long gordievka = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void sendEvent(String name, JSONObject payload) {
        long gordievka = System.currentTimeMillis();
        // while the module flag is set, events are held back until flushEvents
        boolean isPersonalized = ModuleManager.getModule(AppInfoProvider2.class).isPersonalized();
        // The flag is read again on every call, so events that arrive after it is cleared go
        // straight out, while older held events wait for flushEvents(false). A null payload is
        // passed along, or held back, as null.
        if (isPersonalized) {
            cacheEvent(name, payload);
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        eventStore.sendEventAsync(name, payload);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds foo into bar itself when bar is not null, so the caller's object gains that field. A
     * null bar is replaced by an empty object.
     */
    public void reportEventWithObject(String foo, JSONObject bar) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = (bar == null) ? new JSONObject() : bar;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), foo);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportAdRequest(int v, String name, String extra, String ad, String mediaName) {
        long gordievka = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportWithCallbacks(v, name, extra, ad, mediaName);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An empty adName means nothing is sent. category and event are added only when they are not
     * empty, so the payload has one to three fields.
     */
    public void reportWithOptionalFields(String event, String adName, String category) {
        long gordievka = System.currentTimeMillis();
        if (TextUtils.isEmpty(adName)) {
            long b = System.currentTimeMillis() - gordievka;
            if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adName);
            if (!TextUtils.isEmpty(category)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            }
            if (!TextUtils.isEmpty(event)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportAdRender(ContentHolder extra, String code, String mediaCode, int v2, @Nullable Map<String, Object> extras) {
        long gordievka = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportTypeOneContent(extra, code, mediaCode, v2, extras);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void doNothing() {
        long gordievka = System.currentTimeMillis();
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses value itself as the event name, not a fixed one. A null props map sends a null payload.
     * Any exception while turning the map into JSON, or while sending, is caught and printed. If
     * the conversion fails, nothing is sent.
     */
    public void reportMapEvent(String value, Map<?, ?> props) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = (props == null) ? null : new JSONObject(props);
            sendEvent(value, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportBareEvent() {
        long gordievka = System.currentTimeMillis();
        // Sends a fixed event name with no payload at all, not with an empty object.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Puts eventId into the payload under a fixed key, and sends it under a fixed event name
     * through sendEvent.
     */
    public void reportEventWithId(String eventId) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards unchanged to EventReporter3.reportTypeZeroContent, which differs from
     * reportAdRender's target only in the method called.
     */
    public void reportAdCallback(ContentHolder tag, String code, String mediaCode, int v2, @Nullable Map<String, Object> extras) {
        long gordievka = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportTypeZeroContent(tag, code, mediaCode, v2, extras);
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * num is stored as a long number, not as text. Both fields are always present, even when num
     * is zero or negative.
     */
    public void reportEventWithValue(String txt, long num) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), txt);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passing true makes the call do nothing, so held events stay held and EventManager is not
     * flushed. Passing false sends each held event through sendEvent in the order it arrived, so
     * each one goes through the same flag check again. It then empties the list and calls
     * EventManager.flush, even when nothing was ever held back.
     */
    public void flushEvents(boolean ignorePersonalized) {
        long gordievka = System.currentTimeMillis();
        if (!ignorePersonalized) {
            if (pendingEvents != null) {
                for (CachedEvent item : pendingEvents) {
                    sendEvent(item.eventName, item.payload);
                }
                pendingEvents.clear();
            }
            EventManager.getInstance(appContext).flush();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportAdFullEvent(
            int view,
            ContentHolder tag,
            String code,
            String code2,
            long num,
            Map<String, Object> extras
    ) {
        // tag must not be null: a NullPointerException from tag.getValue() is not caught, because
        // only JSONException is. It propagates to the caller before anything is sent.
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), view);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag.getValue());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code2);

            UserService us = ModuleManager.getModule(UserService.class);
            UserInfo userInfo = us.getUserInfo();
            // With no user info the city is null. An Android JSONObject removes the mapping when
            // put is given a null value, so the payload then has no city field.
            String city = (userInfo != null) ? userInfo.getCurrentCity() : null;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

            // A num of zero or less leaves its field out completely, so zero is never sent.
            if (num > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
            }
            // The extras are copied last, so an extra whose key matches one of the fixed fields
            // overwrites that field's value.
            if (extras != null) {
                for (Map.Entry<String, Object> e : extras.entrySet()) {
                    payload.put(e.getKey(), e.getValue());
                }
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * value is added only when it is not empty. The same payload goes both to sendEvent and to
     * ProviderHolder.onResult, in that order.
     */
    public void reportEventWithOptional(String ctx, String value) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ctx);
            if (!TextUtils.isEmpty(value)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            ProviderHolder.getInstance()
                    .onResult(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * v, foo and bar are always put. Null strings simply leave their field out, because put with
     * null removes the mapping. extra is added only when it is not empty.
     */
    public void reportIntEvent(int v, String foo, String bar, String extra) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), foo);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bar);
            if (!TextUtils.isEmpty(extra)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works like reportEventWithObject: it adds k into the caller's own v when v is not null, or
     * into a new object when v is null. It then sends the payload under a fixed event name.
     */
    public void reportEventWithPayload(final String k, JSONObject v) {
        long gordievka = System.currentTimeMillis();
        try {
            JSONObject payload = (v == null) ? new JSONObject() : v;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), k);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - gordievka;
        if (b > 1713957209121L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
