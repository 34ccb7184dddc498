package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;

/**
 * The ad core's statistics: a loader's record (ItemRecord), a request's result (HttpCallResult) or an
 * error is turned into a JSON event and handed to the app's statistics reporter (StatsReporter2).
 */
public class EventReporter {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // event names and the keys the reporter adds to a record's fields (hidden like the app's other strings)
    private static final String EVENT_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_FAILURE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_TIMING = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SLOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_END = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_REQUEST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_BID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_UPPER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRICE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Puts the position's ecpm and show limits on a record that is about to be reported. */
    public static void applyLimitConfig(ItemRecord record, PositionConfigBean bean) {
        // bean must not be null. Both limits are copied onto the record before it is sent.
        record.setEcpmLimit(bean.getEcpmLimit());
        record.setShowLimit(bean.getShowLimit());
    }

    /** A new id for a request or an impression. */
    public static String queryIdentifier() {
        // A random UUID: 36 characters with hyphens, new on every call.
        return UUID.randomUUID().toString();
    }

    /** Hands one event to the app's statistics reporter. */
    public static void sendObject(String eventName, JSONObject data) {
        // Logs the event name followed directly by the data's JSON text.
        LogHelper.debug(logTag, eventName + data);
        StatsReporter2.getInstance().trackEventWithData(eventName, data);
    }

    /**
     * The fields of a record (or any bean) as an event's data, its own class's first: a name that a superclass
     * declares again (ItemRecord and AdConfig4 both hold adName) is given once, by the first field that holds a value.
     */
    private static JSONObject toJson(Object record) {
        JSONObject data = new JSONObject();
        // A null record starts at Object, so the loop does not run and the data starts empty.
        for (Class<?> type = record == null ? Object.class : record.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are constants, not record data, so they are left out.
                if (Modifier.isStatic(field.getModifiers()) || data.has(field.getName())) {
                    continue;
                }
                try {
                    // Needed to read private fields.
                    field.setAccessible(true);
                    Object value = field.get(record);
                    // A null field is left out. That lets a superclass field of the same name
                    // supply the value.
                    if (value != null) {
                        data.put(field.getName(), JSONObject.wrap(value));
                    }
                } catch (IllegalAccessException | JSONException e) {
                    // A field that cannot be read is logged and skipped. The other fields are
                    // still added.
                    LogHelper.warn(logTag, e.getMessage());
                }
            }
        }
        return data;
    }

    private static void send(String eventName, Object record, Object... pairs) {
        JSONObject data = toJson(record);
        try {
            // Pairs are key, value, key, value. A lone trailing key is dropped: ("a", 1, "b") puts
            // only a. A pair overwrites a record field of the same name.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // Keys must be Strings. A null value leaves the key out. A JSONException stops the
                // remaining pairs, but the event is still sent.
                data.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            LogHelper.warn(logTag, e.getMessage());
        }
        sendObject(eventName, data);
    }

    // ---- a loader's record

    public static void reportStatus(ItemRecord record) {
        send(EVENT_STATUS, record);
    }

    public static void reportStatus(ItemRecord record, int status) {
        send(EVENT_STATUS, record, KEY_STATUS, status);
    }

    public static void reportFailure(ItemRecord record, int code, String message) {
        send(EVENT_FAILURE, record, KEY_CODE, code, KEY_MESSAGE, message);
    }

    public static void sendFailure(ItemRecord record, String slotId, int code, String id) {
        send(EVENT_FAILURE, record, KEY_SLOT, slotId, KEY_CODE, code, KEY_ID, id);
    }

    /** A bidding loader's price: set against the upper loader's ecpm, or as the lower loader's floor. */
    public static void reportBid(ItemRecord record, boolean upper, int price) {
        send(EVENT_BID, record, KEY_UPPER, upper, KEY_PRICE, price);
    }

    public static void reportSession(ItemRecord record, int status) {
        send(EVENT_SESSION, record, KEY_STATUS, status);
    }

    public static void reportSession(String sessionId, int status) {
        // There is no record here, so the data holds only the id and the status.
        send(EVENT_SESSION, null, KEY_ID, sessionId, KEY_STATUS, status);
    }

    public static void reportTiming(ItemRecord record, long start, long end, long duration) {
        send(EVENT_TIMING, record, KEY_START, start, KEY_END, end, KEY_DURATION, duration);
    }

    public static void logDuration(ItemRecord record) {
        send(EVENT_TIMING, record);
    }

    public static void reportDetailed(ItemRecord record) {
        // Sends the same event and data as reportStatus(record).
        send(EVENT_STATUS, record);
    }

    public static void sendReport(ItemRecord record) {
        // Sends the same event and data as reportStatus(record).
        send(EVENT_STATUS, record);
    }

    public static void sendExtendedReport(ItemRecord record) {
        // Sends the same event and data as reportStatus(record).
        send(EVENT_STATUS, record);
    }

    public static void reportEvent(ItemRecord record, HttpCallResult request, int code, String message) {
        // The request's fields are nested as one JSON object under the request key.
        send(EVENT_FAILURE, record, KEY_REQUEST, toJson(request), KEY_CODE, code, KEY_MESSAGE, message);
    }

    // ---- a request's result

    public static void reportSession(HttpCallResult result) {
        send(EVENT_SESSION, result);
    }

    public static void reportSession2(HttpCallResult result) {
        // Sends the same event and data as reportSession(result).
        send(EVENT_SESSION, result);
    }

    public static void reportDetailed(HttpCallResult result) {
        send(EVENT_STATUS, result);
    }

    // ---- errors and plain values

    public static void reportObject(ResultBean result) {
        send(EVENT_ERROR, result);
    }

    public static void reportObject(ErrorResponse error) {
        send(EVENT_ERROR, error);
    }

    public static void reportCodeMessage(int code, String message) {
        send(EVENT_ERROR, null, KEY_CODE, code, KEY_MESSAGE, message);
    }

    public static void reportStringPair(String first, String second) {
        // first goes under the id key and second under the slot key.
        send(EVENT_STATUS, null, KEY_ID, first, KEY_SLOT, second);
    }
}
