/*
 * Builds property sets for Sensors Analytics events and sends them through the shared
 * SensorsDataAPI instance. Each public report method starts from buildProperties, passing goods or
 * null. It then adds an integer code and a second fixed pair, plus any extra names and an optional
 * page entry, and hands the result to track3. buildProperties also reads shared state: the user's
 * member info from DataCenter and the daily count from DramaTracker. A JSONException raised while
 * building is caught and dropped, so callers get no event rather than an error.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点事件汇报
 */
public class SensorsEventReporter {
    /**
     * Key under which putPageEntry stores the page entry name; it is public, so other code can use
     * the same key.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * With null goods only the daily count is added. With goods, each numeric string that fails to
     * parse as a BigDecimal is printed and skipped, so one bad field does not lose the rest of the
     * object.
     */
    public static JSONObject buildProperties(UserProfileData.MemberInfo.MemberGoods goods) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (goods != null) {
            if (!TextUtils.isEmpty(goods.firstPrice)) {
                try {
                    // BigDecimal keeps the exact decimal text, so a price such as "9.90" is not
                    // turned into a binary double.
                    BigDecimal bigDecimal = new BigDecimal(goods.firstPrice);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Stays 0 if the division below throws, so the key is still written.
            double firstPeriodValue = 0;
            // period type 2 is converted from hours to days
            if (goods.firstPeriodType == 2) {
                try {
                    // Rounds to two decimal places, half up. For example, 36 gives 1.50 and 25
                    // gives 1.04 (from 1.0416…).
                    firstPeriodValue = new BigDecimal(goods.firstPeriod).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other period type is passed through unchanged as a whole number.
                firstPeriodValue = goods.firstPeriod;
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstPeriodValue);

            if (!TextUtils.isEmpty(goods.unitPrice)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(goods.unitPrice);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            if (!TextUtils.isEmpty(goods.timeliness)) {
                try {
                    BigDecimal bigDecimal = new BigDecimal(goods.timeliness);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // payTimes is added only when member info is available; otherwise that key is simply
            // absent.
            UserProfileData.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getIInstance().getUserMemberInfo();
            if (userMemberInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMemberInfo.payTimes);
            }

            // Put without an emptiness check, unlike the merchant fields below, which are skipped
            // when null or empty.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods.commodityName);

            if (!TextUtils.isEmpty(goods.mchid)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods.mchid);
            }

            if (!TextUtils.isEmpty(goods.merchantSubjectName)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods.merchantSubjectName);
            }
        }
        // Added whether or not goods were given, so every event built here carries the daily
        // count.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaTracker.INSTANCE.getDailyCount());

        return jsonObject;
    }

    /**
     * Sends every report under a single event name; the per-event integer code in the properties
     * is what tells the reports apart.
     */
    private static void track3(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (AppSettings.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMessage += JsonUtils.formatJson(properties.toString());
        }
    }


    /**
     * Page view: code 1 with no goods fields.
     */
    public static void reportPageView(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Called after the fixed pairs; a null or empty pageEntry just leaves the page key
            // out.
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Page action: code 51 with no goods fields.
     */
    public static void reportPageAction(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Popup shown: code 53, plus the popup name.
     */
    public static void reportPopupShow(String pageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Popup button click: code 54, plus the popup and button names.
     */
    public static void reportPopupButtonClick(String pageEntry, String popName, String btnName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), btnName);
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Popup closed: code 55, with no names beyond the page entry.
     */
    public static void reportPopupClose(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Product click: code 2, with the goods fields filled in by buildProperties.
     */
    public static void reportProductClick(String pageEntry, UserProfileData.MemberInfo.MemberGoods goods) {
        try {
            JSONObject properties = buildProperties(goods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Product click with detail: code 4, and a non-empty reportDetail is added after the page
     * entry.
     */
    public static void reportProductClickWithDetail(String pageEntry, UserProfileData.MemberInfo.MemberGoods goods, String reportDetail) {
        try {
            JSONObject properties = buildProperties(goods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            putSupplierReturnDetail(properties, reportDetail);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Product view: code 3, with the goods fields filled in.
     */
    public static void reportProductView(String pageEntry, UserProfileData.MemberInfo.MemberGoods goods) {
        try {
            JSONObject properties = buildProperties(goods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            track3(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Does nothing when data is null or detail is null or empty (TextUtils.isEmpty covers both).
     */
    private static void putSupplierReturnDetail(JSONObject data, String detail) throws JSONException {
        if (data != null && !TextUtils.isEmpty(detail)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        }
    }

    /**
     * Same guard as putSupplierReturnDetail, but writes under the shared pageEntryKey.
     */
    private static void putPageEntry(JSONObject data, String name) throws JSONException {
        if (data != null && !TextUtils.isEmpty(name)) {
            data.put(pageEntryKey, name);
        }
    }
}
