/*
 * Specializes BaseWebRequest by supplying its endpoint from getHostXmsensors with a fixed static
 * key, while flush and sendRequest defer entirely to the base class. Each override also times
 * itself with wall-clock milliseconds and prints the elapsed value only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostTracker extends BaseWebRequest {
    /**
     * Computed once at class load and reused for every getApiUrl call.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostTracker(Context context) {
        super(context);
    }

    @Override // unnamed.BaseWebRequest
    public void flush() {
        // The start time is taken before delegating, so the measured span covers the whole
        // base-class flush.
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.flush();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957209125L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseWebRequest
    public String getApiUrl() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The URL is looked up again on each call rather than stored in this class.
        String hostXmsensors = getHostXmsensors(hostKey);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957209125L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostXmsensors;
    }

    @Override // unnamed.BaseWebRequest
    public void sendRequest(JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Delegates unchanged, so request building and sending behave exactly as in
        // BaseWebRequest.
        super.sendRequest(jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713957209125L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
