/*
 * Callback that receives a JSON object together with a context and a tag.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonResultListener {

    void onResult(Context context, String tag, JSONObject jsonObject);
}
