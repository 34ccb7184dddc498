/*
 * Collects a device-property map and sends analytics events and JSON requests through
 * SingletonJsonClient, with one process-wide instance served by InstanceHolder. Every public
 * tracking and request method funnels into processEvent. While PrivacyManager reports agreement,
 * processEvent parks each call in pendingEvents instead of sending it, and initialize(false) later
 * fills deviceId and deviceInfo and replays the parked calls in insertion order. Event payloads
 * are built by copying deviceInfo, the JsonStorage contents and the caller's data into one object
 * in that order. All storage reads and writes lock on the storage object.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter2 {

    /**
     * Log tag, used only when the package version lookup in collectDeviceInfo fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first isDateMatching call that finds a non-empty stored date, then reused.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Null until the first queued call; initialize drains it and clears it but keeps the list
     * object.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Read by collectDeviceInfo, so it is assigned just before each collectDeviceInfo call; an
     * empty or null id is left out of the map.
     */
    private String deviceId = null;
    private final JsonStorage storage;
    /**
     * Holds a stored date string that isDateMatching compares with the current date.
     */
    private final PreferenceStore dateCache;

    /**
     * Unmodifiable map built by collectDeviceInfo, or null if neither the constructor nor
     * initialize(false) has built it yet.
     */
    private Map<String, Object> deviceInfo;


    /**
     * The nested holder class is initialized only on first use, so the private constructor runs
     * once, on the first obtain call.
     */
    public static class InstanceHolder {
        private static final StatsReporter2 INSTANCE = new StatsReporter2();

        private InstanceHolder() {
        }

        public static StatsReporter2 obtain() {
            return INSTANCE;
        }
    }

    public static StatsReporter2 getInstance() {
        return InstanceHolder.obtain();
    }

    public interface EventKeys {
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Device data is collected here only when privacy is not reported as agreed; otherwise
     * deviceId and deviceInfo stay null until initialize(false).
     */
    private StatsReporter2() {
        if (!PrivacyManager.getInstance().isPrivacyAgreed()) {
            deviceId = DeviceInfo3.getAndroidId(AppCore.getApp());
            deviceInfo = collectDeviceInfo();
        }
        storage = new JsonStorage();
        dateCache = new PreferenceStore();
    }

    /**
     * Passing true does nothing. Replayed entries are dispatched with no listeners, because
     * PendingEvent keeps none.
     */
    public void initialize(boolean betaMode) {
        if (!betaMode) {
            deviceId = DeviceInfo3.getAndroidId(AppCore.getApp());
            deviceInfo = collectDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent e : pendingEvents) {
                        dispatchEvent(e.name, e.category, e.payload);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * Dispatches with a fixed decoded operation type, a null category and no listeners.
     */
    public void reportData(JSONObject data) {
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
    }

    /**
     * Only public path that hands listeners to processEvent; they are not called if the call is
     * queued.
     */
    public void sendRequest(JSONObject data, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        processEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, listener, errorListener);
    }

    /**
     * The read, the merge and the write happen under one storage lock, so no other storage method
     * runs between them; null input leaves storage untouched.
     */
    public void mergeStoredData(JSONObject newData) {
        if (newData == null) return;
        synchronized (storage) {
            JSONObject current = storage.readJson();
            DeviceInfoReporter2.mergeJsonIgnoreCase(newData, current);
            storage.writeJson(current);
        }
    }

    /**
     * Replaces the whole stored object with an empty one.
     */
    public void clearStorage() {
        synchronized (storage) {
            storage.writeJson(new JSONObject());
        }
    }

    /**
     * Removing an absent key leaves the object unchanged, but it is still written back.
     */
    public void removeKey(String key) {
        synchronized (storage) {
            JSONObject current = storage.readJson();
            current.remove(key);
            storage.writeJson(current);
        }
    }

    public JSONObject getStoredData() {
        synchronized (storage) {
            return storage.readJson();
        }
    }

    /**
     * The category is passed through to postEvent.
     */
    public void trackEventWithData(String category, JSONObject data) {
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), category, data);
    }

    /**
     * Sends an empty JSONObject rather than null, so copyJson always receives an object.
     */
    public void trackEvent(String category) {
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), category, new JSONObject());
    }









    //------------- 内部方法 -------------//
    private void dispatchEvent(String operationType, String category, JSONObject data) {
        processEvent(operationType, category, data, null, null);
    }

    /**
     * Chooses among three decoded operation types; in the else branch, a type that matches neither
     * request type copies the data but sends nothing.
     */
    private void processEvent(String operationType, String category, JSONObject data,
                              Callbacks.SuccessListener<JSONObject> successListener,
                              Callbacks.ErrorListener errorListener) {
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            queueEvent(operationType, category, data);
            return;
        }

        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operationType)) {
                // The event payload starts from device properties, then takes stored data and then
                // caller data through copyJson.
                JSONObject eventData = new JSONObject(deviceInfo);
                synchronized (storage) {
                    DeviceInfoReporter2.copyJson(storage.readJson(), eventData);
                }
                DeviceInfoReporter2.copyJson(data, eventData);

                // The network name is stored twice: as a boolean from comparing it with a decoded
                // constant, and as the raw name.
                String netName = NetworkNameHelper.getNetworkTypeName(AppCore.getApp());
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netName);
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDateMatching(System.currentTimeMillis()));

                // When the payload carries the checked key and deviceInfo holds its own entry, the
                // deviceInfo value is put into the payload after both copies.
                if (eventData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                SingletonJsonClient.getInstance().postEvent(category, eventData);
            } else {
                // Request payloads carry only the caller's data, without device properties, stored
                // data or network fields.
                JSONObject payload = new JSONObject();
                DeviceInfoReporter2.copyJson(data, payload);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operationType)) {
                    SingletonJsonClient.getInstance().sendJson(payload, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(operationType)) {
                    SingletonJsonClient.getInstance().sendJsonRequest(payload, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            // JSON errors are printed and dropped; neither listener is called.
            e.printStackTrace();
        }
    }

    /**
     * Returns true when no date is stored; otherwise true only if the stored string equals the
     * current time formatted with the decoded pattern.
     */
    private boolean isDateMatching(long timestamp) {
        String storedDate = dateCache.getValue();
        if (TextUtils.isEmpty(storedDate)) return true;
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        return storedDate.equals(dateFormat.format(timestamp));
    }

    /**
     * Keeps the raw operation type, so the replay sends the same branch the original call would
     * have taken.
     */
    private void queueEvent(String operationType, String category, JSONObject data) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(operationType, category, data));
        }
    }

    /**
     * Each value goes under a decoded key. A failure in one guarded section leaves only that
     * section's keys absent.
     */
    private Map<String, Object> collectDeviceInfo() {
        Map<String, Object> info = new HashMap<>();

        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            AppInfoProvider2 appInfo = ModuleManager.getModule(AppInfoProvider2.class);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getOaid());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getSDKVersionCode());
            // The same SDK version code is stored under two keys.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        String osVersion = android.os.Build.VERSION.RELEASE;
        // A null release string is replaced with a decoded fallback.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter2.getBrand());

        String model = Build.MODEL;
        // An empty or null model gets a decoded fallback; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        try {
            PackageInfo pi = AppCore.getApp().getPackageManager().getPackageInfo(AppCore.getApp().getPackageName(), 0);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
        } catch (Exception e) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.exception(TAG, e);
        }

        // These sizes are the fallback; on API 17 and later, getRealSize replaces them with the
        // full display size.
        DisplayMetrics dm = AppCore.getApp().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) AppCore.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point p = new Point();
                display.getRealSize(p);
                width = p.x;
                height = p.y;
            }
            // The rotation and both sizes go to two helpers, whose results are stored under two
            // keys.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter2.pickValueIfNotMode(rotation, width, height));
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter2.pickValueForMode(rotation, width, height));
        } catch (Exception e) {
            // If any step fails, the width and height are stored as they are, without the helpers.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        // Wrapped as unmodifiable, so later callers cannot change the shared map in place.
        return Collections.unmodifiableMap(info);
    }

    /**
     * Holds one deferred call's arguments until initialize replays it.
     */
    public class PendingEvent {
        public String name;
        public String category;
        public JSONObject payload;

        public PendingEvent(String name, String category, JSONObject payload) {
            this.name = name;
            this.category = category;
            this.payload = payload;
        }
    }
}
