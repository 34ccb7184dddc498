/*
 * Builds analytics events as JSON and dispatches them. createReport returns a ParamBuilder whose
 * constructor seeds device info. Callers chain putParam, withContentConfig and withSceneConfig,
 * then finish with send or save. send goes through report to a StatsReporter2 that is fetched on
 * first use and kept in a static field. save hands the event to the app's EventReporter4 instead.
 * Both log the event first when DebugLog2 is enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker2 {

    @NonNull
    private static final String LOG_PREFIX;

    static {
        LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Nullable
    private static StatsReporter2 reporter;

    public static void report(@NonNull String eventName, @NonNull JSONObject params) {
        sendReport(eventName, params);
    }


    private static void sendReport(@NonNull String eventName, @NonNull JSONObject params) {
        // 延迟创建上报器
        if (reporter == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // fetching the instance.
            synchronized (EventTracker2.class) {
                if (reporter == null) {
                    reporter = StatsReporter2.getInstance();
                }
            }
        }
        reporter.trackEventWithData(eventName, params);
    }

    public static ParamBuilder createReport(@NonNull final String eventName) {
        return new ParamBuilder(eventName);
    }

    public static class ParamBuilder {
        @NonNull
        private final String eventName;
        @NonNull
        private final JSONObject params;

        public ParamBuilder(@NonNull final String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Device fields go in before any caller data, so a later putParam with the same key
            // replaces them, since JSONObject.put overwrites.
            EventReporter5.addDeviceInfo(this);
        }

        @NonNull
        public ParamBuilder putParam(@NonNull String key, @Nullable Object value) {
            // An empty or null key or a null value is skipped silently. A JSONException, such as
            // one for a NaN double, is logged and the builder is still returned so chaining
            // continues.
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    params.put(key, value);
                } catch (JSONException e) {
                    DebugLog2.logExceptionTrace(e);
                }
            }
            return this;
        }

        @NonNull
        public ParamBuilder withContentConfig(@Nullable ContentConfig contentConfig) {
            // A null config leaves the params unchanged.
            if (contentConfig == null) {
                return this;
            }
            EventReporter5.addContentParams(this, contentConfig);
            return this;
        }

        @NonNull
        public ParamBuilder withSceneConfig(@Nullable SceneConfig sceneConfig) {
            if (sceneConfig == null) {
                return this;
            }
            EventReporter5.addSceneParams(this, sceneConfig);
            return this;
        }

        public void send() {
            if (DebugLog2.isEnabled()) { // 调试时打印上报内容
                String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter2.formatJson(logContent));
            }
            // Goes through the shared StatsReporter2 path, unlike save.
            EventTracker2.report(eventName, params);
        }

        public void save() {
            if (DebugLog2.isEnabled()) { // 调试时打印上报内容
                String logContent = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonFormatter2.formatJson(logContent));
            }
            // Sends to EventReporter4 for the application rather than to the StatsReporter2 used
            // by send.
            EventReporter4.getInstance(AppCore.getApp()).sendEvent(eventName, params);
        }
    }
}
