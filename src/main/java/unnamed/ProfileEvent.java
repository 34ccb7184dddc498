/*
 * Event record of the profile kind that can be stored in the profile table, restored from a cursor
 * or from JSON, and serialized. It adds an event name and a params string to the fields kept by
 * BaseEvent. Each storage method first lets the base class handle its own part and then appends
 * these two. getColumns, fillContentValues and readFromCursor must agree on column order, with
 * event and params after the base columns.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.t4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEvent extends BaseEvent {

    public String eventName;

    public String params;

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("local_time_ms", this.localTimeMs);
        localJSONObject.put("tea_event_index", this.eventIndex);
        localJSONObject.put("session_id", this.sessionId);
        // user_id is sent only when positive, while user_unique_id is always present and becomes
        // JSON null when empty.
        if (this.userId > 0L)
            localJSONObject.put("user_id", this.userId);
        localJSONObject.put("user_unique_id", TextUtils.isEmpty(this.userUniqueId) ? JSONObject.NULL : this.userUniqueId);
        if (!TextUtils.isEmpty(this.userUniqueIdType))
            localJSONObject.put("$user_unique_id_type", this.userUniqueIdType);
        if (!TextUtils.isEmpty(this.ssid))
            localJSONObject.put("ssid", this.ssid);
        localJSONObject.put("event", this.eventName);
        // The params string is merged into the event object by mergeParams rather than placed
        // under a params key.
        mergeParams(localJSONObject, this.params);
        if (this.networkType != t4.a.UNKNOWN.a)
            localJSONObject.put("", this.networkType);
        localJSONObject.put("datetime", this.dateTime);
        if (!TextUtils.isEmpty(this.abSdkVersion))
            localJSONObject.put("ab_sdk_version", this.abSdkVersion);
        return localJSONObject;
    }

    public ProfileEvent() {}

    public ProfileEvent(String eventName, String params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public String getParams() {
        return this.params;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "profile";
    }

    @Override
    public List<String> getColumns() {
        // The base list is copied before appending so that list itself is not modified; entries
        // alternate name and SQL type, so this adds two columns.
        List<String> result = super.getColumns();
        List<String> resultColumns = new ArrayList<String>(result.size());
        resultColumns.addAll(result);
        resultColumns.addAll(Arrays.asList("event", "varchar", "params", "varchar"));
        return resultColumns;
    }

    @Override
    public void fillContentValues(@NonNull ContentValues cv) {
        super.fillContentValues(cv);
        cv.put("event", this.eventName);
        cv.put("params", this.params);
    }

    @Override
    public BaseEvent readFromJson(@NonNull JSONObject jsonObject) {
        super.readFromJson(jsonObject);
        // Missing keys give null rather than an empty string because of the explicit null
        // fallback.
        this.eventName = jsonObject.optString("event", null);
        this.params = jsonObject.optString("params", null);
        return this;
    }

    @Override
    public int readFromCursor(@NonNull Cursor cursor) {
        // Reads event and params from indices 14 and 15, which assumes the base columns end at 13;
        // returns 16 as the count of columns consumed.
        super.readFromCursor(cursor);
        this.eventName = cursor.getString(14);
        this.params = cursor.getString(15);
        return 16;
    }

    @Override
    public void writeJson(@NonNull JSONObject packJson) throws JSONException {
        super.writeJson(packJson);
        packJson.put("event", this.eventName);
        packJson.put("params", this.params);
    }
}
