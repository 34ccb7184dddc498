/*
 * Record mapped by fastjson; JSONField pins each JSON key, and the boxed Integer fields stay null
 * when their key is absent.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class LaunchRecord {
    @JSONField(name = "lastLetter")
    public String lastLetter;
    @JSONField(name = "firstDay")
    public Integer firstDay;
    @JSONField(name = "firstTime")
    public Integer firstTime;
}
