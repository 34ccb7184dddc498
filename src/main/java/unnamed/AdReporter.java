/*
 * Contract for storing ad events, sending report logs with two numbers and ReportParams, and
 * reading keys from JSON.
 */
package unnamed;

import org.json.JSONObject;

public interface AdReporter {

    void saveEvent(String realKey, String eventName);

    void sendReportLog(long first,
                       long second,
                       String key,
                       ReportParams params);

    String[] parseKeys(JSONObject jsonObject);

}
