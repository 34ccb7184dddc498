/*
 * Holds one download tracking record read from JSON; missing numbers become 0 and missing strings
 * become empty.
 */
package unnamed;

import org.json.JSONObject;

public class TrackInfo {
  private int trackType = 0;
  private long size;
  private long costTime;
  private long timestamp;
  private String loadType;
  private String host;

  public TrackInfo() {}

  public void parseJson(JSONObject dataObject) throws Throwable {
    // A null object leaves every field at its current value.
    if (dataObject == null) {
      return;
    }
    trackType = dataObject.optInt("trackType");
    size = dataObject.optLong("size");
    costTime = dataObject.optLong("costTime");
    timestamp = dataObject.optLong("timestamp");
    loadType = dataObject.optString("loadType");
    host = dataObject.optString("host");
  }
}
