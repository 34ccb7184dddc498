/*
 * Builds a Dart crash event from a log type and optional string, long and filter maps, then sends
 * it on a TaskScheduler task. upload and uploadWithParams pass nulls through to uploadWithFilters.
 * An optional callback is told whether the send succeeded.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.IUploadCallback;

import java.util.Map;

import org.json.JSONObject;

public class DartCrashUploader {

	public static void uploadWithParams(
			String logType,
			@Nullable Map<? extends String, ? extends String> logCustomWithString,
			@Nullable Map<String, String> logCustomWithLong,
			@Nullable IUploadCallback iUploadCallback) {
		DartCrashUploader.uploadWithFilters(logType, logCustomWithString, logCustomWithLong,
				null, iUploadCallback);
	}

	public static void uploadWithFilters(
			String logType,
			@Nullable Map<? extends String, ? extends String> logCustomWithString,
			@Nullable Map<String, String> logCustomWithLong,
			@Nullable Map<String, String> logFilters,
			@Nullable IUploadCallback iUploadCallback) {
		// The time is taken on the caller's thread before scheduling, so the event carries the
		// call time rather than the time the task runs.
		long crashTime = System.currentTimeMillis();
		try {
			// If scheduling itself throws, the call is silently dropped and the callback is never
			// invoked.
			TaskScheduler.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					boolean success = false;
					// A failure while building or sending leaves success false, and the callback
					// still runs.
					try {
						Context context = CrashContext.getAppContext();
						JsonEvent jsonEvent = JsonEvent.create(crashTime, context, logType);
						jsonEvent = CrashReportManager.getInstance().processEvent(CrashType.DART, jsonEvent);
						if (logCustomWithString != null) {
							// Entries are merged into the processed event's existing "custom"
							// object when there is one, otherwise into a new object, which is then
							// put back.
							JSONObject jsonObject = jsonEvent.getJsonObject().optJSONObject("custom");
							if (jsonObject == null) {
								jsonObject = new JSONObject();
							}
							JsonEvent.putAll(jsonObject, logCustomWithString);
							jsonEvent.put("custom", jsonObject);
						}
						if (logCustomWithLong != null) {
							JSONObject jsonObject = jsonEvent.getJsonObject().optJSONObject("custom_long");
							if (jsonObject == null) {
								jsonObject = new JSONObject();
							}
							JsonEvent.putAll(jsonObject, logCustomWithLong);
							jsonEvent.put("custom_long", jsonObject);
						}
						// A new filters object is attached before it is filled, while an existing
						// one is filled in place.
						if (logFilters != null) {
							JSONObject jsonObject = jsonEvent.getJsonObject().optJSONObject("filters");
							if (jsonObject == null) {
								jsonObject = new JSONObject();
								jsonEvent.put("filters", jsonObject);
							}
							JsonEvent.putAll(jsonObject, logFilters);
						}
						success = ReportSender.getInstance().send(crashTime, jsonEvent.getJsonObject());
					} catch (Throwable ignore) {
					}
					// The callback runs on the scheduler's thread, and any exception it throws is
					// swallowed.
					if (iUploadCallback != null) {
						try {
							iUploadCallback.afterUpload(success);
						} catch (Throwable ignore) {

						}
					}
				}
			});
		} catch (Throwable ignore) {
		}
	}

	public static void upload(String logtype) {
		DartCrashUploader.uploadWithParams(logtype, null, null, null);
	}

}
