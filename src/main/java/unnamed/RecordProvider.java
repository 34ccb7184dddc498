/*
 * A Supplier that also returns record strings for a start and end time, with extra JSON
 * parameters.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public interface RecordProvider extends Supplier {
            List<String> queryRecords(long startTime, long endTime, JSONObject params);
}
