/*
 * Builds JSON event records for ad slots and passes them to ProviderHolder, and also offers a
 * separate log upload path. Each public reportType method fixes a channel number and calls
 * buildEvent, either directly with an extra map or through reportInternal with none. buildEvent
 * gathers the ids, price, caller options, the user's current city and ad-provider counts into one
 * JSONObject. sendEvent then maps the channel to an event id, lifts the nested extra object and
 * hands the record on, while reportWithCallbacks goes straight to the UploadRequest sender. Most
 * methods also time themselves and print the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    /**
     * Volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile EventReporter3 instance;

    private UploadRequest sender;
    private Context context;

    /**
     * Keeps only the application context, so this long-lived singleton holds no reference to the
     * short-lived component that first asked for it.
     */
    private EventReporter3(Context context) {
        this.context = context.getApplicationContext();
        this.sender = new UploadRequest(context.getApplicationContext());
    }

    /**
     * Lazily creates the single instance with double-checked locking; only the context passed on
     * the very first call is used, and later contexts are ignored.
     */
    public static EventReporter3 getInstance(Context context) {
        long elapsedRealtime = System.currentTimeMillis();
        if (instance == null) {
            EventReporter3 eventReporter;
            synchronized (EventReporter3.class) {
                // Checked again under the lock because two threads may both have seen null above;
                // only the first one to enter creates the instance.
                if (instance == null)
                    instance = new EventReporter3(context);
                eventReporter = instance;
            }
            long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
            // The elapsed time is printed only when it exceeds this fixed threshold.
            if (currentTimeMillis > 1713957209129L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventReporter;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis2 > 1713957209129L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Assembles one event record and sends it under typeChannel; a JSONException stops filling in
     * fields but the partly built record is still sent.
     */
    private void buildEvent(String logId, String postId, String slotId, int price, int typeChannel, ContentHolder contentHolder, Map<String, Object> options, Map<String, Object> extra) {
        long elapsedRealtime = System.currentTimeMillis();
        JSONObject jsonObj = new JSONObject();
        int intId = -1;
        try {
            // A logId that is null or not numeric leaves intId at -1, for example "123" gives 123
            // and "abc" gives -1.
            int parseInt = Integer.parseInt(logId);
            intId = parseInt;
        } catch (Exception ex) {

        }
        try {
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intId);
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postId);
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeChannel);
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            // A positive price is stored as text and zero or a negative price as an empty string,
            // so 250 becomes "250" and 0 becomes "".
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price > 0 ? String.valueOf(price) : "");
            // Chooses one of two fixed values depending on whether postId equals a fixed string.
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(postId,
                    StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Options are written after the fixed fields, so an option whose key matches one of
            // them overwrites it.
            if (options != null) {
                Iterator<Map.Entry<String, Object>> iterator = options.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> next = iterator.next();
                    jsonObj.put(next.getKey(), next.getValue());
                }
            }
            Map<String, Object> extraValues;
            // A caller-supplied extra map is used as is and so gains the city entry below; with
            // null a fresh map is made.
            if (extra == null) {
                extraValues = new HashMap<>();
            } else {
                extraValues = extra;
            }
            // The city is looked up through the user module on each call and stays null when no
            // user info is available.
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            String province = null;
            if (userInfo != null) province = userInfo.getCurrentCity();
            extraValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), province);
            JSONObject extraJson = new JSONObject(extraValues);
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);
            AdProvider adProvider = ModuleManager.getModule(AdProvider.class);
            int source = adProvider.getPriority(context);
            // The provider's priority and cache count are added only when positive, so zero or
            // negative values leave those keys out.
            if (source > 0) {
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            }
            int cacheAdsCount = adProvider.getCacheCount(context);
            if (cacheAdsCount > 0) {
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheAdsCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(jsonObj, typeChannel);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only channels 0, 1, 3, 4, 5 and 6 map to an event id; any other value, such as 2, leaves
     * eventId empty and nothing is published.
     */
    private void sendEvent(@NonNull JSONObject content, int type) {
        long elapsedRealtime = System.currentTimeMillis();
        String eventId = "";
        switch (type) {
            case 0:
                eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        if (!TextUtils.isEmpty(eventId)) {
            // lift the nested extra object's entries to the top level
            JSONObject extra = content.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each key of the nested object is copied onto the top level after it is removed,
            // overwriting any top-level key with the same name; the content object passed in is
            // changed in place.
            if (extra != null) {
                content.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> it = extra.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = extra.opt(key);
                        content.put(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The flattened content object is handed to ProviderHolder along with the stored
            // application context and the chosen event id.
            ProviderHolder.getInstance().onResult(context, eventId, content);
        }
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a log entry straight through the sender without building an event record; success is
     * logged at debug level and failure at error level with the exception message, and nothing is
     * reported back to the caller.
     */
    public void reportWithCallbacks(int level, String eventId, String data, String details, String bid) {
        long elapsedRealtime = System.currentTimeMillis();
        sender.uploadLog(level, eventId, data, details, bid, object -> {
            long elapsedRealtime1 = System.currentTimeMillis();
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime1;
            if (currentTimeMillis > 1713957209129L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long elapsedRealtime12 = System.currentTimeMillis();
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime12;
            if (currentTimeMillis > 1713957209129L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on channel 6 using the holder's content as the log id; the others map becomes the
     * extra map and receives the city entry.
     */
    public void reportTypeSix(ContentHolder adInfo, String postId, String slotId,
                              int price, Map<String, Object> options, Map<String, Object> others) {
        long elapsedRealtime = System.currentTimeMillis();
        buildEvent(adInfo.getContent(), postId, slotId, price, 6, adInfo, options, others);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on channel 5 with a fixed post id, no content holder and no extra map.
     */
    public void reportTypeFive(String logId, String slotId, int price, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInternal(logId, StringDecoder.decode(new byte[]{}, new byte[]{}), slotId, price, 5, null, options);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null as the extra map, so buildEvent always starts a fresh one for these calls.
     */
    private void reportInternal(String logId, String postId, String slotId, int price, int typeChannel,
                                ContentHolder contentHolder, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        buildEvent(logId, postId, slotId, price, typeChannel, contentHolder, options, null);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on channel 4 without a content holder.
     */
    public void reportTypeFour(String logId, String postId, String slotId, int price, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInternal(logId, postId, slotId, price, 4, null, options);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses channel 2, which sendEvent maps to no event id, so the record is built but never passed
     * to ProviderHolder.
     */
    public void reportTypeTwo(String logId, String postId, String slotId, int price, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInternal(logId, postId, slotId, price, 2, null, options);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on channel 3 without a content holder.
     */
    public void reportTypeThree(String logId, String postId, String slotId, int price, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInternal(logId, postId, slotId, price, 3, null, options);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on channel 1 with the holder's content as log id and the others map as the extra
     * map, which gains the city entry.
     */
    public void reportTypeOne(ContentHolder holder, String postId, String slotId,
                              int price, Map<String, Object> options, Map<String, Object> others) {
        long elapsedRealtime = System.currentTimeMillis();
        buildEvent(holder.getContent(), postId, slotId, price, 1, holder, options, others);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on channel 0 with the holder's content as log id and the others map as the extra
     * map, which gains the city entry.
     */
    public void reportTypeZero(ContentHolder holder, String postId, String slotId,
                               int price, Map<String, Object> options, Map<String, Object> others) {
        long elapsedRealtime = System.currentTimeMillis();
        buildEvent(holder.getContent(), postId, slotId, price, 0, holder, options, others);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same channel as reportTypeOne but without an extra map, so only the city ends up in the
     * nested object.
     */
    public void reportTypeOneContent(ContentHolder adInfo, String postId, String slotId, int price, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInternal(adInfo.getContent(), postId, slotId, price, 1, adInfo, options);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same channel as reportTypeZero but without an extra map, so only the city ends up in the
     * nested object.
     */
    public void reportTypeZeroContent(ContentHolder holder, String postId, String slotId, int price, Map<String, Object> options) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInternal(holder.getContent(), postId, slotId, price, 0, holder, options);
        long currentTimeMillis = System.currentTimeMillis() - elapsedRealtime;
        if (currentTimeMillis > 1713957209129L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
