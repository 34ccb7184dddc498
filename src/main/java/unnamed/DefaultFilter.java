/*
 * Turns a JSON command string into a launch of the SDK web activity. canHandle parses the text,
 * checks a top-level command field against one expected value and requires a nested object. Only
 * then does it copy many typed fields of that object into Intent extras, let PushMessageHandler
 * add the payload and further extras, and start YGSdkWebActivity from the given Context. The
 * boolean result tells a caller whether the command was consumed, so false means no launch request
 * was made.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * Overrides canHandle from ChainedAdHandler and keeps no fields, so each call works only on its
 * two arguments.
 */
public class DefaultFilter extends ChainedAdHandler {
    /**
     * Opens the SDK web activity when the JSON command matches; returns whether it was handled.
     */
    @Override
    public boolean canHandle(Context context, String str) {
        // Starts true and is cleared on a mismatch or any exception, so a true result is returned
        // only when startActivity is reached without a throw.
        boolean canHandle = true;
        // Start time for the elapsed-time check that runs after the try block.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Null or malformed text throws here and lands in the catch, giving false rather than
            // propagating to the caller.
            JSONObject jSONObject = new JSONObject(str);
            // optString yields an empty string, never null, when the key is absent, which the
            // isEmpty test below rejects.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // There are three ways to decline: an empty command, a command other than the expected
            // one, or no nested object. In each case no Intent is built.
            if (TextUtils.isEmpty(optString) || !optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || optJSONObject == null) {
                canHandle = false;
            } else {
                // optInt falls back to 0 when the field is missing or not numeric.
                int optInt = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A later putExtra under the same key replaces an earlier one, so the order of
                // these calls decides which value survives if two keys coincide.
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optInt);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Kept in a local because the same value is written under a second key further
                // down and also passed to PushMessageHandler.addExtras.
                String optString2 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // The explicit defaults matter: a missing or non-boolean field becomes true here,
                // while several neighbouring calls default to false. Each default therefore fixes
                // the value the activity receives when the JSON omits that field.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // Both strings are read before either is stored. Each becomes its own extra, and
                // optString2 is then stored again under another key.
                String optString3 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String optString4 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString3);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString4);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
                // Activity, such as an application or service context. Without it, Android can
                // throw there, and the catch would turn that into false.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The one-argument optBoolean defaults to false when the field is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // PushMessageHandler copies payload data from the nested object into the Intent.
                // The keys it uses are defined there, not here.
                PushMessageHandler.putPayloadExtra(intent, optJSONObject);
                PushMessageHandler.addExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
                // setClass makes the Intent explicit. A true result means only that the launch
                // request was made without an exception.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, including a throw from startActivity after the Intent is fully built,
            // yields false. The stack trace goes to standard error.
            canHandle = false;
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        // This is elapsed wall-clock time in milliseconds. System.currentTimeMillis can step
        // backwards, so j may be negative.
        long j = currentTimeMillis2 - currentTimeMillis;
        // Output happens only when j exceeds this threshold. Otherwise the result is returned with
        // no logging.
        if (j > 1713957208765L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canHandle;
    }
}
