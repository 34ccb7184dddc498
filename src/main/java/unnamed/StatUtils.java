/*
 * Static helpers for an event-statistics pipeline. createStat stamps a new Stat with a fresh id
 * and the current server time, and buildUploadPayload later turns a batch of such Stats into one
 * JSON upload body, computing each stat's age against a single server-time reading. The class also
 * reads a string list from JSON and creates Handlers on their own background threads.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    @Nullable
    public static List<String> getStringList(JSONObject jsonObject) {
        long bgnTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - bgnTime;
            if (elapsed > 1713957209122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A missing key and an empty array both give null rather than an empty list, so callers
        // must null-check.
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            long elapsed = System.currentTimeMillis() - bgnTime;
            if (elapsed > 1713957209122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Each element must be a JSON object; optString yields an empty string when the inner
            // key is absent, so a three-object array gives a three-entry list in array order.
            list.add(array.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public static Handler createHandler(
            @NonNull String name, @Nullable Handler.Callback callback) {
        long bgnTime = System.currentTimeMillis();
        // Each call starts a new thread that is not quit here; the caller stops it through the
        // returned handler's looper.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        // getLooper blocks until the started thread has prepared its looper, which is why start
        // must come first.
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static JSONObject buildUploadPayload(
            List<Stat> stats, long uploadTimeMillis) {
        long bgnTime = System.currentTimeMillis();
        JSONObject provisionalPayload = new JSONObject();
        JSONArray statArray = new JSONArray();
        try {
            // Read once, so every item in the batch shares the same request id and the same
            // reference time for its age.
            long serverTime = ServerTimeUtil.getServerTime();
            String reqId = IdGenerator.generateRequestId();
            for (Stat model : stats) {
                JSONObject statItem = new JSONObject();
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.eventName);
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.sessionId);
                JSONObject content;
                if (TextUtils.isEmpty(model.content)) {
                    content = new JSONObject();
                } else {
                    // A malformed stored content string throws JSONException here, which abandons
                    // the whole batch, not just this stat.
                    content = new JSONObject(model.content);
                }
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTimeMillis);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.sessionId);
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // Age of the stat since it was cached, in server time; a stat cached at 1000 and
                // uploaded when server time is 4000 gets 3000.
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - model.statCacheTime);
                statArray.put(statItem);
            }
            provisionalPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The array key is present only if the loop finished without a JSONException, so this
        // separates success from failure; an empty stats list still succeeds with an empty array.
        if (!provisionalPayload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - bgnTime;
            if (elapsed > 1713957209122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provisionalPayload;
    }

    public static void logError(String msg) {
        long bgnTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long bgnTime = System.currentTimeMillis();
        Stat stat = new Stat();
        // The generated id doubles as the session id, which buildUploadPayload writes both at item
        // level and inside content.
        stat.sessionId = IdGenerator.generateRequestId();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildUploadPayload turns back into an
        // empty JSON object.
        stat.content = content == null ? "" : content.toString();
        // Taken from server time so the age computed at upload can be compared with the
        // ServerTimeUtil reading taken there.
        stat.statCacheTime = ServerTimeUtil.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler createDefaultHandler(@NonNull String name) {
        long bgnTime = System.currentTimeMillis();
        // With no callback, messages go to the base Handler's empty handleMessage, so work is
        // normally submitted as posted Runnables.
        Handler handler = createHandler(name, null);
        long elapsed = System.currentTimeMillis() - bgnTime;
        if (elapsed > 1713957209122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
