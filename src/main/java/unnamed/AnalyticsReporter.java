/*
 * Builds analytics events and passes them to AppCore.trackEvent. reportStatus forwards adId to
 * reportValue, and reportCombined writes a log line before forwarding its status to reportFlag.
 * reportValue and reportFlag each build a two-entry JSONObject (a name plus an ad id or a boolean)
 * before tracking it. Every method records its start time and prints the elapsed time only when it
 * goes past a fixed threshold. The methods share no state.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    public static void reportStatus(boolean status, long adId, int externId) {
        long _st=System.currentTimeMillis();
        // The event name is fixed here and only adId is passed on, so the value sent does not
        // depend on status or externId.
        reportValue(StringDecoder.decode(new byte[]{},new byte[]{}), adId);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208861L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void reportValue(String name, long adId) {
        long _st=System.currentTimeMillis();
        JSONObject value = new JSONObject();
        // A JSONException is only printed. The event below is still tracked with whatever entries
        // were added before the failure.
        try {
            value.put(StringDecoder.decode(new byte[]{},new byte[]{}), name);
            value.put(StringDecoder.decode(new byte[]{},new byte[]{}), adId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(new byte[]{},new byte[]{}), value);

        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208861L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void reportCombined(boolean status, int action, long adId) {
        long _st=System.currentTimeMillis();
        // The same three values are written to the log before the flag event is sent.
        LogHelper.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + status + StringDecoder.decode(new byte[]{},new byte[]{}) + action + StringDecoder.decode(new byte[]{},new byte[]{}) + adId);
        reportFlag(StringDecoder.decode(new byte[]{},new byte[]{}), status);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208861L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void reportFlag(String name, boolean status) {
        long _st=System.currentTimeMillis();
        JSONObject value = new JSONObject();
        try {
            value.put(StringDecoder.decode(new byte[]{},new byte[]{}), name);
            // put stores the boolean as a JSON boolean, not as a string.
            value.put(StringDecoder.decode(new byte[]{},new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(new byte[]{},new byte[]{}), value);

        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208861L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getStatusName(int status) {
        long _st=System.currentTimeMillis();
        // Only the value 1 selects the first string. Every other int, including 0 and negatives,
        // selects the second.
        String result = status == 1 ?
                StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957208861L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

}
