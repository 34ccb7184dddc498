/*
 * Decides whether this handler in the chain applies to a response. It parses the response as JSON,
 * reads one string field and compares it with an expected value. It answers true only on a
 * non-empty exact match. Any parse error is caught, printed and treated as false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseChecker extends ChainedAdHandler {
    @Override
    public boolean canHandle(Context context, String response) {
        long startTime = System.currentTimeMillis();
        try {
            // optString yields an empty string when the key is absent, so a missing field reaches
            // the isEmpty check instead of throwing.
            String string = new JSONObject(response).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(string) && string.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Elapsed-time check whose threshold is never reached in practice
                if (elapsed > 1713957208765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON or any other exception is printed and falls through to return false.
            e.printStackTrace();
        }
        long elapsedOnFailure = System.currentTimeMillis() - startTime;
        if (elapsedOnFailure > 1713957208765L) {
            System.out.println(elapsedOnFailure + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
