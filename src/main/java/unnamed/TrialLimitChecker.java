/*
 * Decides whether a candidate eCPM, given as a decimal string, clears a threshold drawn from
 * cached revenue stats. Two tests run in order: a tier lookup by the count of finished reward
 * videos, then an average of recent eCPMs scaled by a ratio; if either passes, the result is true.
 * Missing cached stats, a null list or config, or an unparsable candidate make the matching test
 * fail and lead to false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TrialLimitChecker {

    private static final String encodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isWithinLimit(List<VideoPlayStats> list1, HighEcpmCompareInfo config, String str) {
        if (FeatureFlags.getFlagGolf()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (list1 != null) {
                list1.toString();
            }
            if (config != null) {
                config.toString();
            }
        }

        // With no cached stats, both tests are skipped and the result is false.
        AdRevenueStats revenueConfig = ConfigCache.getConfig();

        if (revenueConfig != null) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + revenueConfig;
            if (list1 != null) {
                // Tiers are checked in list order with inclusive bounds: with tiers 0–5 at ecpm 30
                // and 6–10 at 50, a finish count of 7 picks the second tier, and a candidate of 45
                // fails it and falls through to the average test.
                long finishCount = revenueConfig.rewardVideoFinishCount;
                Iterator<VideoPlayStats> iterator = list1.iterator();
                // First tier whose range contains the current finish count
                VideoPlayStats matchedItem = null;
                while (true) {
                    if (!iterator.hasNext()) break;
                    VideoPlayStats item = iterator.next();
                    if (item.startVideoTimes <= finishCount && finishCount <= item.endVideoTimes) {
                        matchedItem = item;
                        break;
                    }
                }
                if (matchedItem != null) {
                    if (FeatureFlags.getFlagGolf()) {
                        String str4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedItem;
                    }
                    try {
                        // Equal values pass; a candidate or tier ecpm that BigDecimal cannot parse
                        // is caught and counts as not passing.
                        if (new BigDecimal(str).compareTo(new BigDecimal(matchedItem.ecpm)) >= 0) {
                            if (FeatureFlags.getFlagGolf()) {
                                String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            if (FeatureFlags.getFlagGolf()) {
                String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (config != null) {
                String lastRewardVideoEcpms = revenueConfig.lastRewardVideoEcpms;
                if (lastRewardVideoEcpms != null) {
                    List<String> ecpmList = Arrays.asList(lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int minCount = config.minCount;
                    if (FeatureFlags.getFlagGolf()) {
                        String str7 = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                    }
                    // The average test runs only when the split history holds at least minCount
                    // entries.
                    if (ecpmList.size() >= minCount) {
                        if (FeatureFlags.getFlagGolf()) {
                            String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // Only the most recent minCount values are averaged
                        int size = ecpmList.size();
                        // Example: 5 stored values with minCount 3 keep indices 2 to 4; with
                        // minCount 0 the sublist is empty, and the later division throws, which
                        // the catch turns into false.
                        if (size > minCount) {
                            ecpmList = ecpmList.subList(size - minCount, ecpmList.size());
                        }

                        BigDecimal sum = new BigDecimal(0);
                        for (String ecpmStr : ecpmList) {
                            sum = sum.add(new BigDecimal(ecpmStr));
                        }
                        try {
                            // Dividing without a scale keeps the sum's scale and rounds half up: a
                            // sum of 10.5 over 4 values gives 2.6, not 2.625. The average is then
                            // multiplied by config.ratio and a decoded constant.
                            BigDecimal average = sum.divide(
                                    new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP
                            ).multiply(
                                    new BigDecimal(config.ratio).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            );
                            if (FeatureFlags.getFlagGolf()) {
                                String divBasedEcpm = StringDecoder.decode(new byte[]{}, new byte[]{}) + average.toString();
                            }
                            BigDecimal inputEcpm = new BigDecimal(str);
                            // A candidate equal to the scaled average passes.
                            if (inputEcpm.compareTo(average) >= 0) {
                                if (FeatureFlags.getFlagGolf()) {
                                    String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        if (FeatureFlags.getFlagGolf()) {
            String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }

}
