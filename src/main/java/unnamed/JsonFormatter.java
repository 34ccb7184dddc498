/*
 * Pretty-prints a JSON object or array string with four-space indentation, and throws
 * com.pangrowth.adclog.j for blank or invalid input.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements Formatter {

    @Override
    public String format(Object msg) {
        // A non-String argument throws ClassCastException, which is not wrapped in j.
        String input = (String) msg;
        // Null, empty or whitespace-only input is rejected before any parsing.
        if (input == null || input.trim().length() == 0) {
            throw new com.pangrowth.adclog.j("JSON empty.");
        }

        String retJson = input;

        try {
            // The first raw character decides the type: input is not trimmed, so " {}" fails.
            if (input.startsWith("{")) {
                retJson = new JSONObject(input).toString(4);
            } else if (input.startsWith("[")) {
                retJson = new JSONArray(input).toString(4);
            } else {
                // Thrown inside the try, so the catch below rewraps it as a parse error with this
                // as its cause.
                throw new com.pangrowth.adclog.j("JSON should start with { or [, but found "
                        + input);
            }
        } catch (Exception e) {
            throw new com.pangrowth.adclog.j("Parse JSON error. JSON string:" + input, e);
        }
        return retJson;
    }

}
