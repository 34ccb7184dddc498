/*
 * Process-wide mutable settings held in public static fields, read and replaced directly by other
 * code. The fields start with default loader, HTTP service, empty parameters and headers, and
 * `initialized` set to false.
 */
package unnamed;

import android.content.Context;

import com.bytedance.csj.apm.net.DefaultHttpServiceImpl;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class ApmConfig {

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static Context appContext;
    public static AdLoader3 adLoader = new DefaultAdLoader();
    public static JSONObject commonParams = new JSONObject();
    /**
     * The default is an immutable empty map, so callers must assign a new map rather than put
     * entries into this one.
     */
    public static Map<String, String> headerMap = Collections.emptyMap();

    public static boolean debugEnabled;
    public static IHttpService httpService = new DefaultHttpServiceImpl();
    public static boolean initialized = false;

}
