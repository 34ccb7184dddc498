/*
 * Decides whether an ad placement may be shown, using rules kept as a JSON array in an MMKV store
 * and filtered to the user groups this device matches. updateRules parses new JSON into the
 * in-memory map and writes the raw JSON to the store on a background task, while canShowAd reads
 * the map through getRules, which loads from the store on first use. Parsing is skipped while the
 * device has no OAID, so the map stays null and canShowAd returns false until a later parse
 * succeeds. A placement is allowed only while the days since account creation are below the rule's
 * day count and the launch count is at most its times limit, or when times is -1.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager {

    private static final String tagPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = tagPrefix + AdFrequencyManager.class.getSimpleName();

    /**
     * Null until a parse gets past the OAID check; getRules treats null as not yet loaded and
     * retries loading from the store on every call until then. Keyed by adPlacement, so a later
     * rule for the same placement replaces an earlier one.
     */
    private Map<String, FrequencyRule> rules = null;
    private final MMKV store = MmkvManager.getInstance().getKv(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Runs on the dispatcher task started by updateRules; a store failure is swallowed, so the
     * cached JSON can lag behind the in-memory rules.
     */
    private void saveJson(String targetJson) {
        try {
            store.encode(AdFrequencyManager.cacheKey, targetJson);
        } catch (Exception e) {}
    }

    public static AdFrequencyManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Lazy load from the cached JSON, defaulting to an empty string; if parsing is skipped or
     * fails before the map is created, this returns null and the next call tries again.
     */
    private Map<String, FrequencyRule> getRules() {
        if (null == rules) {
            String cache = store.decodeString(cacheKey, "");
            parseRules(cache);
        }
        return rules;
    }

    private void parseRules(String json) {
        //这里做一个处理，如果没有拿到oaid则直接返回，保证等拿到oaid后再进行走初始化逻辑
        if (TextUtils.isEmpty(DeviceInfoBuilder.getDeviceOaid(AppContextHolder.getContext()))) {

            return;
        }
        // Each parsed list replaces the whole map. A rule with no userGroup makes getUserGroups
        // return null, so the loop throws, and the catch leaves the map holding only the rules
        // added before that rule.
        if (null != json) {
            try {
                List<FrequencyRule> list = JSON.parseArray(json, FrequencyRule.class);
                if (null != list) {
                    // The map is assigned before the loop, so when no rule matches, canShowAd sees
                    // an empty map rather than null.
                    rules = new HashMap<>();
                    for (FrequencyRule rule : list) {
                        String[] tmp = rule.getUserGroups();
                        for (String s : tmp) {
                            // A rule is kept if any one of its groups passes
                            // ChannelChecker.isMatched; several matches put the same key again
                            // with no further effect.
                            if (ChannelChecker.isMatched(s)) {
                                rules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    //true表示可以显示广告
    public boolean canShowAd(String adPlacement) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String TAGbyType = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first four checks return false when the rules are not loaded, when no rule matched,
        // and when the placement is absent or mapped to null.
        Map<String, FrequencyRule> tmpRules = getRules();
        if (null == tmpRules) {
            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        if (tmpRules.isEmpty()) {
            String msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        //如果投放规则中没有广告位信息，直接返回false
        if (!tmpRules.containsKey(adPlacement)) {
            String msg = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        FrequencyRule rule = tmpRules.get(adPlacement);
        if (rule == null) {
            String msg = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }

        //2.检查展示规则,首先尝试解析规则字符串，如果无法解析直接返回false
        String msg = adPlacement + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // dayAndTimes must hold two integers, day then times, split by the decoded delimiter; a
        // null field, a missing part or a non-number throws and falls to the catch, which returns
        // false.
        String dayAndTimes = rule.dayAndTimes;
        try {
            String[] tmps = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int day = Integer.parseInt(tmps[0]);
            int times = Integer.parseInt(tmps[1]);
            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + day;
            msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + times;

            //从用户的注册开始计算，注册时间和day对比，如果注册时间晚于day天，那么返回false
            //day天内，如果启动次数超过times，返回false，否则返回true

            AccountInfo info = ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo();
            // Without account info, the registration time defaults to the current time, so the
            // user is treated as just registered.
            long regTime = System.currentTimeMillis();
            if (null != info) {
                regTime = info.createTime;
            }
            long curTime = System.currentTimeMillis();
            long register2Now = TimeUtils2.daysBetweenDates(regTime, curTime);
            msg = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + register2Now
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // The window covers days 0 through day-1; with day 7, a user whose days-between value
            // is 7 is already blocked.
            if (register2Now >= day) {
                msg = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + register2Now;
                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
            //如果展示次数=-1，返回true
            if (times == -1) {
                msg = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + times;
                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
            // The times limit is inclusive: with times 3, a launch count of 3 allows the ad and 4
            // blocks it.
            long count = AppConfig2.getLaunchCount();
            msg = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + count
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (count <= times) {
                msg = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + times;
                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            } else {
                msg = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + register2Now;
                msg = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
        } catch (Exception e) {
            String msg1 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
            msg1 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
    }

    /**
     * Null or empty input is ignored, keeping the current rules and cache. Parsing runs
     * synchronously, so the next canShowAd sees the new map, while the MMKV write runs later on
     * TaskDispatcher; the JSON is cached even when parsing is skipped for lack of an OAID, so
     * getRules can load it later.
     */
    public void updateRules(String json) {
        if (!TextUtils.isEmpty(json)) {
            parseRules(json);
            TaskDispatcher.getInstance().execute(() -> saveJson(json));
        }
    }

    /**
     * The holder's static field is created when the holder class is first used, giving a single
     * instance built through class initialization.
     */
    public static final class SingletonHolder {
        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();
        public static AdFrequencyManager getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    private AdFrequencyManager() {

    }

    /**
     * Field names map to JSON keys via JSONField; userGroup is a single string split into groups,
     * and dayAndTimes uses the format parsed in canShowAd.
     */
    public static class FrequencyRule {

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Returns null when userGroup is absent, and parseRules iterates the result without
         * checking for null.
         */
        public String[] getUserGroups() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{},
                    new byte[]{})) : null;
        }
    }

}
