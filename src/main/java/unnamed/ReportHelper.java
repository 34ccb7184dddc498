/*
 * Each static reporter fills a fresh JSONObject and passes it with a decoded event name to
 * EventReporter.sendObject. A JSONException only prints its trace, and the object is still sent
 * with whatever entries were put. The nested interfaces hold decoded key strings and int codes,
 * and none of the methods here read them.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds small JSON event payloads and hands them to {@link EventReporter}.
 */
public class ReportHelper {
    /**
     * Interface fields are implicitly static final, so each key is decoded once, when the
     * interface is first initialised.
     */
    public interface JsonKeys {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    public interface ExtraKeys {
        String KEY_A = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String KEY_B = StringDecoder.decode(new byte[]{},
                new byte[]{});

    }

    /**
     * Values do not follow letter order: TYPE_E is 6 and TYPE_F is 5, so code that matches on
     * values must not assume the order.
     */
    public interface EventTypes {
        int TYPE_A = 1;
        int TYPE_B = 2;
        int TYPE_C = 3;
        int TYPE_D = 4;
        int TYPE_E = 6;
        int TYPE_F = 5;
    }

    public interface ScrollModes {
        int MODE_A = 1;
        int MODE_B = 2;
        int MODE_C = 3;
        int MODE_D = 4;
    }

    public interface ModeFlags {
        int MODE_A = 1;
        int MODE_B = 2;
    }

    public static void reportWithUserId(int userId) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), userId);
            // isVip is true when getVipInfo returns non-empty text; getVipInfo is then called
            // again for the value, so the second entry is added only in that case.
            boolean isVip = !TextUtils.isEmpty(AppCore.getAppConfig().getVipInfo());
            if (isVip) {
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), AppCore.getAppConfig().getVipInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.sendObject(StringDecoder.decode(new byte[]{},
                new byte[]{}), object);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208858L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportIndexPair(int a, int b) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // b is put before a, each under its own decoded key; swapping the arguments swaps the
            // reported values.
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), b);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), a);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208858L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same steps as reportIndexPair, with its keys and event name produced by separate decode
     * calls.
     */
    public static void reportIndexPairAlt(int a, int b) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), b);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), a);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208858L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
