/*
 * Holds a user's profile, balance, ticket and level figures that fastjson binds from the JSON keys
 * named on the annotated fields, with nested items typed by UserProfileData and DramaItem classes.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserProfile {
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "adTimes")
    public int adTimes;
    @JSONField(name = "userStatisticalData")
    public UserProfileData.UserStatistics userStatisticalData;

    @JSONField(name = "awardBalance")
    public double awardBalance;

    @JSONField(name = "viewDramaDetails")
    public List<UserProfileData.ViewedDrama> viewDramaDetails;
    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> currUnlockEpisodes;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    public DramaItem.Episode taskInfo;
    /**
     * Static and computed once when the class loads, from StringDecoder; being static, it is not
     * one of the fields bound per instance.
     */
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @JSONField(name = "everydayTasks")
    public List<UserProfileData.IntPair> everydayTasks;
    @JSONField(name = "balance")
    public double balance;

    /**
     * From here on the fields carry no JSON key annotation, so any JSON mapping of them uses their
     * plain field names.
     */
    public String nickname;
    public boolean checked;

    public boolean autoRenew;
    public String avatarUrl;
    public boolean isVip;
    public String token;
    public DramaItem wallet;
    public int level;
    public boolean signedIn;
    public boolean isOver;
    public boolean showRedPocketAni;
    public boolean showVipTitle;
    public boolean ticketDialogShown;
    
    /**
     * Both explicitly start false for every new instance, including one created through the
     * no-argument constructor below.
     */
    public boolean hasCheckedIn = false;
    public boolean hasWatchedAd = false;
    public UserProfile() {
    }
}
