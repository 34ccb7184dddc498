/*
 * Holds app start counts and an insert time value, which fastjson reads and writes under the JSON
 * keys set in each annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStartStats {
    @JSONField(name = "userTotalAppStartCount")
    public int totalAppStartCount;

    @JSONField(name = "userTodayAppStartCount")
    public int todayAppStartCount;

    @JSONField(name = "insertTimeMiss")
    public long insertTimeMiss;
}
