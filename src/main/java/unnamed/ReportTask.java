/*
 * Runnable that reports a user action as a tracked event. run sends the report only for
 * non-negative user ids, and reportEvent puts the user id and action type into a JSON object, logs
 * both values and passes the object to the shared StatsReporter2 instance.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable{

    /**
     * Both fields are final and set once in the constructor, so running the same task again
     * reports the same values.
     */
    private final int actionType;
    private final long userId;

    public ReportTask(long userId, int actionType) {
        this.userId = userId;
        this.actionType = actionType;
    }

    private void reportEvent() {
        final long methodStartTimestamp = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        // If either put throws, the log and tracking calls are skipped and no event is sent for
        // this run.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userId + StringDecoder.decode(new byte[]{}, new byte[]{}) + actionType);
            StatsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957208785L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        final long methodStartTimestamp = System.currentTimeMillis();

        // A negative id such as -1 sends nothing, while 0 and positive ids are reported.
        if(userId >= 0){
            reportEvent();
        }
        final long long1 = System.currentTimeMillis() - methodStartTimestamp;
        if (long1 > 1713957208785L) {
            System.out.println(long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
