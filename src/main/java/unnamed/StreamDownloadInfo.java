/*
 * Parses a stream's identifier and its list of per-download tracking entries from JSON, handing
 * each entry to TrackInfo.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamDownloadInfo {

  private String streamId = "";

  private ArrayList<TrackInfo> downloadInfos;

  public StreamDownloadInfo() {}

  public void parseJson(JSONObject dataObject) throws Throwable {
    if (dataObject == null) {
      return;
    }
    // A missing stream_id becomes an empty string; a null argument returned above and left both
    // fields unchanged.
    streamId = dataObject.optString("stream_id");
    JSONArray downloadInfoObjects = dataObject.optJSONArray("downinfo");
    // The list is created only for a non-empty downinfo array, otherwise it stays null or keeps an
    // earlier parse's list. An element that is not an object makes getJSONObject throw, leaving
    // the entries parsed so far in the list.
    if (downloadInfoObjects != null && downloadInfoObjects.length() > 0) {
      downloadInfos = new ArrayList<>();
      TrackInfo info;
      try {
        for (int i = 0; i < downloadInfoObjects.length(); i++) {
          JSONObject obj = downloadInfoObjects.getJSONObject(i);
          info = new TrackInfo();
          info.parseJson(obj);
          downloadInfos.add(info);
        }
      } catch (Exception e) {
        throw e;
      }
    }
  }
}
