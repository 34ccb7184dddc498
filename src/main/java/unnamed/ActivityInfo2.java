/*
 * A plain data holder that fastjson maps to and from JSON, binding each public field to the key
 * named in its JSONField annotation, with a nested AchieveCondition object under the
 * achieveCondition key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfo2 {
    @JSONField(name = "activityId")
    public int                  activityId          = 0;
    @JSONField(name = "status")
    public int                  status              = 0;
    @JSONField(name = "achieveCondition")
    public AchieveCondition     achieveCondition    = null;
    @JSONField(name = "activityType")
    public int                  activityType        = 0;
    /**
     * Has no initializer, so it is null unless the JSON supplies it.
     */
    @JSONField(name = "activityName")
    public String               activityName;
    @JSONField(name = "awardNumber")
    public double               awardNumber         = 0D;
    @JSONField(name = "awardType")
    public int                  awardType           = 0;
    @JSONField(name = "addTimes")
    public int                  addTimes            = 0;
    @JSONField(name = "doubleStatus")
    public int                  doubleStatus        = 0;
    @JSONField(name = "dayTimes")
    public int                  dayTimes            = 0;

    public static class AchieveCondition {
        @JSONField(name = "circleAward")
        public List<Double>     circleAwards        = new ArrayList<>();
        @JSONField(name = "circleTime")
        public int              circleTime          = 0;
        @JSONField(name = "currCircle")
        public int              currCircle          = 0;
        @JSONField(name = "requireCircles")
        public int              requireCircles      = 0;
    }
}
