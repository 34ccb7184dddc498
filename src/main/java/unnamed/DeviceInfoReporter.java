/*
 * Builds a JSON report of device attributes, posts it to an upload endpoint, then stores the
 * report time in preferences and logs it as a stats event. uploadDeviceInfo fills the payload and
 * starts two callbacks. A URL fetch fills a shared set, and a black-box request calls postReport
 * with the payload, that set and the URL. postReport finishes the payload, sends it and calls
 * saveLastTime. lastUpdateTime is read from preferences at construction and rewritten only when a
 * different time arrives. reportEvent sends a separate one-string report that leaves the stored
 * time alone.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends BaseNetworkApi {
    /**
     * Preferences store opened on the application context. It keeps lastUpdateTime across process
     * restarts.
     */
    private SharedPrefsHelper prefs = new SharedPrefsHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Field initializers run in textual order, so prefs must stay declared above this line or it
     * would still be null here.
     */
    private long lastUpdateTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public DeviceInfoReporter(Context context) {
        super(context);
    }

    /**
     * Mutates param in place. The location argument carries the black-box value. If an exception
     * is thrown while adding fields, it is printed and the request is still sent with whatever was
     * added. saveLastTime is not tied to l or el, so the time is stored whether or not the request
     * succeeds.
     */
    private void postReport(final JSONObject param, Set<String> set, String str, final Callbacks.SuccessListener<JSONObject> l, Callbacks.ErrorListener el, final long time, String location) {
        long ts = System.currentTimeMillis();
        try {
            // A null or empty black-box value leaves its key out entirely.
            if (!TextUtils.isEmpty(location)) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location);
            }
            JSONArray array = new JSONArray();
            int i = 0;
            // HashSet iteration order is unspecified, so array order can differ between runs.
            // Writing index i counting up from 0 is the same as appending.
            for (String s : set) {
                array.put(i, s);
                i++;
            }
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppCore.isDebug()) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + param.toString());
        }
        ((JsonClient) JsonClient.newBuilder(this.mContext).setUrl(str).setParams(param).setListener(l).setErrorListener(el).setRetryCount(1).build2()).send();
        // Passes the time that was put into the payload, so the stored value matches what was
        // reported.
        saveLastTime(time);
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713957208797L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Suppresses duplicates. If time already equals the cached value, there is no preferences
     * write and no stats event. A new time updates the field first, so the formatted date below
     * uses it.
     */
    private void saveLastTime(long time) {
        long ts = System.currentTimeMillis();
        if (time != this.lastUpdateTime) {
            this.lastUpdateTime = time;
            this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            JSONObject jsonObject = new JSONObject();
            try {
                // The stats event pairs the device UUID with the formatted report time. A
                // JSONException skips the event but keeps the saved time.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getDeviceUuid());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormats.formatMillis(this.lastUpdateTime, null));
                StatsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713957208797L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long ts = System.currentTimeMillis();
        // The returned name is the function segment that getUrl passes to UrlBuilder.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713957208797L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getUrl(String str) {
        long ts = System.currentTimeMillis();
        // Joins the upload base URL, this reporter's function name and the caller's str into the
        // request URL.
        String buildTimestampedKey = UrlBuilder.buildTimestampedKey(UrlBuilder.getUploadUrl(), getFunName(), str);
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713957208797L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildTimestampedKey;
    }

    /**
     * The URL is resolved before the try, so a failure there escapes to the caller, unlike
     * failures while building the payload.
     */
    public void uploadDeviceInfo(final Callbacks.SuccessListener<JSONObject> l, final Callbacks.ErrorListener el) {
        long ts = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject jSONObject = new JSONObject();
            // One timestamp is used both as a payload field and as the value postReport hands to
            // saveLastTime.
            final long time = DeviceInfo3.getCurrentTimestamp(this.mContext);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            String userAgent = DeviceInfo3.getUserAgent();
            String str = DeviceInfo3.getCachedSystemProperty();
            if (!TextUtils.isEmpty(userAgent)) {
                // Single-argument URLEncoder.encode uses the platform default charset. Null or
                // empty values are omitted rather than sent blank.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(str));
            }
            // Coordinates are added only when the config enables location and getLocation returns
            // non-null. Index 0 and index 1 go under two separate keys.
            if (AppCore.getAppConfig().isLocationEnabled()) {
                double[] location = DeviceInfo3.getLocation(this.mContext);
                if (location != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSecureSettingOn(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSecureSettingEnabled(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNamedInterface());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSimCardReady());
            // A non-empty current URL is wrapped as a one-element array. An empty one omits the
            // key.
            String currentUrl = RemoteUrlManager.getInstance().getCurrentUrl();
            if (!TextUtils.isEmpty(currentUrl)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(currentUrl);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Shared between the fetch callback and the black-box callback. Nothing here waits for
            // the fetch, so the set may still be empty when postReport reads it.
            final Set<String> validUrlSet = new HashSet<>();
            RemoteUrlManager.getInstance().fetch(this.mContext, urlConfig -> {
                long lambdaStart = System.currentTimeMillis();
                validUrlSet.addAll(RemoteUrlManager.getInstance().getValidUrlSet());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1713957208797L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The request is sent only from inside this callback. If it never fires, no report is
            // sent and no time is saved.
            BlackBoxManager.requestBlackBox(blackBox -> {
                postReport(jSONObject, validUrlSet, url, l, el, time, blackBox);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713957208797L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a true flag and str without listeners, with one retry. It then tracks a stats event
     * with the device UUID and str.
     */
    public void reportEvent(String str) {
        long time = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            ((JsonClient) JsonClient.newBuilder(this.mContext).setUrl(url).setParams(jSONObject).setRetryCount(1).build2()).send();
            // Reached only if building and sending did not throw, so a failed send skips the stats
            // event.
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getDeviceUuid());
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                StatsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1713957208797L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
