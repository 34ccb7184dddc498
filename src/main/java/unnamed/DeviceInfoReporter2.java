/*
 * Static helpers gather app and device values into JSON objects for the StatsReporter2 singleton.
 * reportAppInfo passes its object to reportData, while uploadJson and reportDeviceDetails pass
 * theirs to mergeStoredData. The other helpers stand alone: two selectors that pick one of two
 * ints depending on whether a mode is 0 or 2, a shallow JSON copy, a merge that replaces keys
 * matched without regard to case, and a normalizer for the manufacturer name.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter2 {

    /**
     * Returns modeCValue unless checkMode is 0 or 2, in which case modeBValue is returned.
     */
    public static int pickValueIfNotMode(int checkMode, int modeBValue,
                                         int modeCValue) {
        long startTime = System.currentTimeMillis();
        // Starts from modeBValue so modes 0 and 2 keep it; for example checkMode 1 or 3 replaces
        // it with modeCValue.
        int result = modeBValue;
        if (checkMode != 0
                && checkMode != 2) {
            result = modeCValue;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns modeCValue when checkMode is 0 or 2, otherwise modeBValue.
     */
    public static int pickValueForMode(int checkMode, int modeBValue,
                                       int modeCValue) {
        long startTime = System.currentTimeMillis();
        // Mirror of pickValueIfNotMode: with the same arguments, checkMode 2 yields modeCValue
        // here and modeBValue there, so the two always return opposite choices.
        int result = modeBValue;
        if (checkMode == 0
                || checkMode == 2) {
            result = modeCValue;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * Puts device UUID, channel and app name into one object and passes it to
     * StatsReporter2.reportData; because reportData is inside the try, a JSONException from any
     * put prints its trace and nothing is reported.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppCore.getDeviceUuid());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppCore.getAppChannel());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils.getAppName());
            StatsReporter2.getInstance().reportData(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void uploadJson(JSONObject original) {
        long startTime = System.currentTimeMillis();
        StatsReporter2.getInstance().mergeStoredData(original);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 拷贝json
     */
    public static void copyJson(JSONObject sourcejson, JSONObject targetjson) {
        long startTime = System.currentTimeMillis();
        // A null source returns with the target untouched; a null target with keys to copy throws
        // a NullPointerException on the first put, which the catch below absorbs.
        if (sourcejson == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713957208864L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        try {
            Iterator<String> iterator = sourcejson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values are put by reference, so nested JSONObject or JSONArray values end up
                // shared by source and target, and target keys of the same name are overwritten.
                targetjson.put(key, sourcejson.get(key));
            }
        } catch (Exception ignored) {

        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 合并Json
     */
    public static void mergeJsonIgnoreCase(JSONObject source1,
                                           JSONObject source2) {
        long startTime = System.currentTimeMillis();
        // Any exception, including one from a null source1 or source2, is swallowed where it
        // happens, leaving source2 partly updated.
        try {
            // For each source1 key, one source2 key equal to it ignoring case is removed, then
            // source1's value is put under source1's spelling; e.g. source1 {"Name":1} and source2
            // {"name":0,"x":2} leave source2 holding "x":2 and "Name":1.
            Iterator<String> iterator = source1.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                Iterator<String> iterator1 = source2.keys();
                while (iterator1.hasNext()) {
                    String key1 = iterator1.next();
                    // True only when key is non-empty and both keys match after toLowerCase; an
                    // empty source1 key removes nothing but is still put below.
                    if (!(TextUtils.isEmpty(key) || !key.toLowerCase().equals(key1.toLowerCase()))) {
                        source2.remove(key1);
                        // Only the first match is removed, so if source2 holds both "a" and "A",
                        // one of them survives this loop.
                        break;
                    }
                }
                source2.put(key, source1.get(key));
            }

        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 制造商名称
     */
    public static String getBrand() {
        long startTime = System.currentTimeMillis();
        // A null manufacturer becomes a decoded fallback string and skips trimming.
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            brand = brand.trim();
        }
        try {
            // An empty name skips the checks; otherwise it is compared, ignoring case, with three
            // decoded names in turn and replaced by the value paired with the first match, and any
            // other name is returned trimmed.
            if (!TextUtils.isEmpty(brand)) {
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return brand;
    }

    /**
     * Device id, channel, app version code and Android API level
     */
    public static void reportDeviceDetails() {
        long startTime = System.currentTimeMillis();

        // Created outside the try, so if a put throws, the entries added before it are still
        // merged below.
        JSONObject json = new JSONObject();

        try {
            // Device UUID and channel are each put by two calls with separately decoded keys,
            // followed by the app version code and Build.VERSION.SDK_INT.
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppCore.getDeviceUuid());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppCore.getDeviceUuid());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppCore.getAppChannel());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppCore.getAppChannel());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatsReporter2.getInstance().mergeStoredData(json);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208864L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
