/*
 * Binds a user's profile JSON to public fields through fastjson: each annotated field takes the
 * key named in its @JSONField, and the nested static classes model the nested objects and list
 * elements for config, balance, membership, withdraw options and viewing history. Apart from a
 * copy and a conversion on ZpDrama, three pay-type helpers on MemberGoods and a text form of
 * CashbackConfig, the types only carry data. Field initializers give defaults when a key is
 * absent, while list and object fields without one stay null, so callers reading them must check
 * for null first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserProfileData {
    /**
     * Computed once, when the class is initialized, by StringDecoder.decode; an exception thrown
     * there would surface as an ExceptionInInitializerError on first use of this class.
     */
    public static final String ENCODED_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Like every primitive field here without an initializer, this reads as 0 when its key is
     * absent.
     */
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    @JSONField(name = "userCtime")
    public long userCreateTime;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "viewDramaDetails")
    public List<ViewedDrama> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoPlayStats> highEcpmJudgeList;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "highEcpmComparePre")
    public HighEcpmCompareInfo highEcpmComparePre;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "activityChannel")
    public int activityChannel;

    public static class UserStatistics {
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        public int sourceType;
    }

    /**
     * One element of viewDramaDetails: a drama id, its unlocked and finished episode numbers held
     * as strings, and the last viewed position and time.
     */
    public static class ViewedDrama {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        /**
         * Both this and viewOrder fall back to -1 when absent, unlike lastViewNo, which falls back
         * to 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * Values such as maxBalanceAward and minEcpm are kept as String exactly as received, so any
     * arithmetic on them needs a parse first, unlike the double fields beside them.
     */
    public static class ConfigInfo {
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "topDramaConfigs")
        public List<ZpDrama> topDramaConfigs;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        /**
         * dramaTypeConfigs and recommendDramaConfigs start empty, while topDramaConfigs and
         * lvConfigs are null when their keys are absent.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaType> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        /**
         * A drama category with an int type, its typeName and an ord value, plus SpecialIdxConfig
         * entries pairing a drama id with an idx and a list of excluded ids; both lists start
         * empty.
         */
        public static class DramaType {
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * Pairs a level number lv with an experience span from startExp to endExp, both long like
         * userExp.
         */
        public static class LevelConfig {
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "endExp")
            public long endExp;
        }

        /**
         * Also the element type of MemberInfo.carouselDramas, so a field change here alters both
         * JSON shapes.
         */
        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "recommendation")
            public String recommendation;
        }

        /**
         * Holds one int, globalUnlockEpisode, beside a list of per-id SpecialUnlockConfig entries
         * that starts empty when the key is absent.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * Element type of topDramaConfigs; keeps both the int type and its text typeName.
         */
        public static class ZpDrama {
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;

            /**
             * Copies all eleven fields one by one into a new ZpDrama, so the String fields end up
             * referring to the same immutable objects; a null argument throws NullPointerException
             * on the first read.
             */
            public static ZpDrama copyOf(ZpDrama topDramaConfig) {
                ZpDrama topDramaConfig2 = new ZpDrama();
                topDramaConfig2.dramaSourceType = topDramaConfig.dramaSourceType;
                topDramaConfig2.dramaId = topDramaConfig.dramaId;
                topDramaConfig2.dramaName = topDramaConfig.dramaName;
                topDramaConfig2.desc = topDramaConfig.desc;
                topDramaConfig2.type = topDramaConfig.type;
                topDramaConfig2.typeName = topDramaConfig.typeName;
                topDramaConfig2.heatNum = topDramaConfig.heatNum;
                topDramaConfig2.coverUrl = topDramaConfig.coverUrl;
                topDramaConfig2.playUrl = topDramaConfig.playUrl;
                topDramaConfig2.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                topDramaConfig2.current = topDramaConfig.current;
                return topDramaConfig2;
            }

            /**
             * Maps six fields onto a new DramaInfo: dramaId to id, dramaName to title, typeName
             * (not the int type) to type, coverUrl to coverImage, maxEpisodeNo to total and
             * current to current; dramaSourceType, desc, heatNum and playUrl are not carried over.
             */
            public DramaInfo toGzdpDrama() {
                DramaInfo dramaInfo = new DramaInfo();
                dramaInfo.id = this.dramaId;
                dramaInfo.title = this.dramaName;
                dramaInfo.type = this.typeName;
                dramaInfo.coverImage = this.coverUrl;
                dramaInfo.total = this.maxEpisodeNo;
                dramaInfo.current = this.current;
                return dramaInfo;
            }
        }
    }

    public static class FastAdConfig {
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        /**
         * This and selectDramaAdCloseSec are boxed Integer, so an absent key leaves null rather
         * than 0, and unboxing that null throws NullPointerException; the primitive fields read 0
         * instead.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "splashTimeout")
        public double splashTimeout;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
    }

    public static class IntPair {
        public int primary;
        public int secondary;
    }

    /**
     * The numeric balance and the text showBalance are separate fields, so each is set only from
     * its own JSON key.
     */
    public static class BalanceInfo {
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        /**
         * Null when absent, as are the other lists and nested objects in this class that have no
         * initializer.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRate> adTimesRedpackRateReverses;
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<CashbackConfig> withdrawBalanceRatioConfigs;

        public static class UserWithdrawInfo {
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            /**
             * Defaults to Double.MIN_VALUE, the smallest positive double, not a negative number,
             * so a check such as cashbackRatio > 0 is true even when the key was absent; only a
             * comparison with Double.MIN_VALUE itself tells that default apart.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "configVersion")
            public int configVersion;
        }

        /**
         * One level band from startLv to endLv, both long, paired with a withdrawRatio, a
         * cashbackRatio and a configId; UserWithdrawInfo carries fields of the same three names.
         */
        public static class CashbackConfig {
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            /**
             * Joins six StringDecoder.decode results with the field values in the order startLv,
             * endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio, configId, then a closing
             * brace; the decode calls run again on every call.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.endLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.withdrawRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.configId + '}';
            }
        }

        /**
         * adTimes is a long here but an int in BalanceInfo, and redpackRate is kept as a String.
         */
        public static class RedpackRate {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        /**
         * noAdDivide and every StairConfig bound are Strings, so comparing a balance with
         * currBalanceMin or currBalanceMax needs a numeric parse first; comparing the strings
         * would order them by character.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "noAdDivide")
            public String noAdDivide;
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;

            public static class StairConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
            }
        }
    }

    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;

        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "payTimes")
            public int payTimes;
        }

        public static class MemberGoods {
            /**
             * basicType and oneTimeType both hold 1. oneTimeType, subscriptionType, quarterlyType
             * and yearlyType are static but not final, so assigning one changes what
             * hasOneTimePayType and supportsSubscription match for every MemberGoods; those checks
             * use plain equality, not bit masks.
             */
            public static final int basicType = 1;
            public static int oneTimeType = 1;
            public static int subscriptionType = 2;
            public static int quarterlyType = 4;
            public static int yearlyType = 8;
            public static final int maxDisplayCount = 10;
            public static final int batchSize = 20;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            /**
             * Read by the three methods below; may be null or empty, and null elements are skipped
             * by the two membership checks.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "mchid")
            public String mchid;

            /**
             * Scans payTypes for an element equal to subscriptionType, currently 2: [1, null, 2]
             * gives true, [1, 4] gives false, and null or empty gives false without scanning.
             */
            public boolean supportsSubscription() {
                List<Integer> list = this.payTypes;
                if (list == null || list.isEmpty()) {
                    return false;
                }
                for (Integer num : this.payTypes) {
                    if (num != null && num.intValue() == subscriptionType) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Same scan as supportsSubscription but against oneTimeType, currently 1: [2, 1] gives
             * true, [2, 4] gives false.
             */
            public boolean hasOneTimePayType() {
                List<Integer> list = this.payTypes;
                if (list == null || list.isEmpty()) {
                    return false;
                }
                for (Integer num : this.payTypes) {
                    if (num != null && num.intValue() == oneTimeType) {
                        return true;
                    }
                }
                return false;
            }

            // Default pay type if it is offered, else the first offered one, else 0
            public int resolvePayType() {
                // Example: defaultPayType 2 with payTypes [1, 2] returns 2; defaultPayType 4 with
                // [1, 2] falls through and returns 1; defaultPayType 0 skips the lookup and
                // returns the first entry; with payTypes null, 0 is returned whatever the default.
                int i = this.defaultPayType;
                if (i > 0) {
                    List<Integer> list = this.payTypes;
                    if (list != null && list.contains(Integer.valueOf(i))) {
                        return this.defaultPayType;
                    }
                }
                List<Integer> list2 = this.payTypes;
                if (list2 == null || list2.isEmpty()) {
                    return 0;
                }
                return this.payTypes.get(0).intValue();
            }
        }
    }

    /**
     * One withdraw option: an id, an ord value, an amount kept as a String, a type and a status,
     * plus withdrawConditions, which is null when absent.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;

        /**
         * Each condition holds a targetNum, a conditionType and a lastShow int, all 0 when their
         * keys are missing.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "conditionType")
            public int conditionType;
            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }
}
