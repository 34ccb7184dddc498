package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The backend's rule for comparing an ad's eCPM with the high-eCPM list (UserProfileData.highEcpmComparePre). */
public class HighEcpmCompareInfo {
    /** How many of the last rewarded videos' eCPMs the average takes. */
    @JSONField(name = "minCount")
    public int minCount;

    /** The share of that average an ad's eCPM must reach. */
    @JSONField(name = "ratio")
    public String ratio;
}
