/*
 * Each public method writes its value under one fixed item name into a single process-wide map, so
 * all callers share one record and a later report of an item replaces the earlier one. Passing
 * null deletes the item rather than storing null. The synchronized LinkedHashMap lets single puts
 * and removes come from different threads, and it keeps items in the order they were first added.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps what is known of the ad being shown (its network, ids, texts and app), as the ad sources
 * report it, so that a crash or a complaint can be traced to the ad on screen. The last value of each
 * item is kept.
 */
public final class AdInfoReporter {
    /**
     * Order example: report appName, then adTitle, then appName again, and the order stays
     * appName, adTitle; only a removal followed by a new put moves an item to the end.
     */
    private static final Map<String, String> INFO = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * No instances are made; all state lives in the static map.
     */
    private AdInfoReporter() {
    }

    private static void put(String item, String value) {
        // After a null, an item that was cleared looks the same as one never reported.
        if (value == null) {
            INFO.remove(item);
        } else {
            INFO.put(item, value);
        }
    }

    public static void reportAppName(String value) {
        put("appName", value);
    }

    public static void reportCorporation(String value) {
        put("corporation", value);
    }

    public static void reportDescription(String value) {
        put("description", value);
    }

    public static void reportDisplayInfo(String value) {
        put("displayInfo", value);
    }

    public static void reportExtra(String value) {
        put("extra", value);
    }

    public static void reportPackageName(String value) {
        put("packageName", value);
    }

    public static void setAdClassName(String value) {
        put("adClassName", value);
    }

    public static void setAdDescription(String value) {
        put("adDescription", value);
    }

    public static void setAdDownloadUrl(String value) {
        put("adDownloadUrl", value);
    }

    public static void setAdImageUrl(String value) {
        put("adImageUrl", value);
    }

    public static void setAdSourceId(String value) {
        put("adSourceId", value);
    }

    public static void setAdTitle(String value) {
        put("adTitle", value);
    }

    public static void setCreativeId(String value) {
        put("creativeId", value);
    }

    public static void setFifthValue(String value) {
        put("fifthValue", value);
    }

    public static void setFirstValue(String value) {
        put("firstValue", value);
    }

    public static void setFourthValue(String value) {
        put("fourthValue", value);
    }

    public static void setReqBiddingId(String value) {
        put("reqBiddingId", value);
    }

    public static void setSecondValue(String value) {
        put("secondValue", value);
    }

    public static void setThirdValue(String value) {
        put("thirdValue", value);
    }
}
