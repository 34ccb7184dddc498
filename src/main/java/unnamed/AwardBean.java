/*
 * Carries an award result as public fields; fastjson maps each annotated field to the JSON key
 * named in its @JSONField, and the unannotated ones use their own field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AwardBean {
	public DramaItem dramaItem;
	public String userId;
	public String userName;
	@JSONField(name = "addTimes")
	public int addTimes;
	@JSONField(name = "adTimes")
	public int adTimes;
	@JSONField(name = "userLevel")
	public int userLevel;
	@JSONField(name = "userExp")
	public long userExp;
	@JSONField(name = "awardExp")
	public long awardExp;
	@JSONField(name = "awardBalance")
	public double awardBalance;
	@JSONField(name = "balance")
	public double balance;
	@JSONField(name = "totalBalance")
	public double totalBalance;
	@JSONField(name = "currMovieTicket")
	public int currMovieTicket;
	@JSONField(name = "totalMovieTicket")
	public int totalMovieTicket;
	public int dailyLimit;
	public boolean active;
	public String message;
}
