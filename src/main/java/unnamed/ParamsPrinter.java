package unnamed;

import org.json.JSONObject;

/** Logs the signed common request parameters (AppCore.getCommonParams) when the log is on. */
public class ParamsPrinter {
    public static void print(JSONObject params) {
        // Checked first so params are not turned into a string while logging is off.
        if (LogHelper.getEnabled()) {
            LogHelper.debug(null, String.valueOf(params));
        }
    }
}
