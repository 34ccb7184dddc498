/*
 * Contract that turns a JSONObject into a String, extending Supplier.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonStringParser extends Supplier {
    String parse(JSONObject json);
}
