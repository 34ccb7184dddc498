/*
 * A chain handler that claims JSON strings whose type field matches one value. It parses a nested
 * string field into SdkConfig2 with fastjson and opens ContentActivity with four config fields as
 * extras. The boolean tells the chain whether the input was handled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class JsonContentLauncher extends ChainedAdHandler {
    @Override
    public boolean canHandle(Context context, String str) {
        long time = System.currentTimeMillis();
        // Outcomes by case. Invalid JSON or a type mismatch returns false with no launch. A null
        // parse result returns true early without launching. A parsed config launches the activity
        // and returns true.
        boolean result = true;
        SdkConfig2 sdkConfig = null;
        try {
            JSONObject json = new JSONObject(str);
            String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                result = false;
            } else {
                // The nested config is held as a string field and parsed in a second pass into
                // SdkConfig2.
                sdkConfig = JSON.parseObject(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), SdkConfig2.class);
                if (sdkConfig == null) {
                    long ts = System.currentTimeMillis() - time;
                    if (ts > 1713957208983L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            result = false;
            DebugLog2.logExceptionTrace(e);
        }
        // A failure while starting the activity is logged but still counts as handled
        if (sdkConfig != null) {
            try {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.appKey);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.host);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.enabled);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.url);
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
                // that is not an Activity, such as the application context.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                DebugLog2.logExceptionTrace(e);
            }
        }
        long ts = System.currentTimeMillis() - time;
        if (ts > 1713957208983L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
