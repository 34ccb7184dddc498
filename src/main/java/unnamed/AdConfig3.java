/*
 * Describes an ad configuration that is read from JSON with fastjson. Each @JSONField gives the
 * JSON key for its field, and several keys differ from the field names, such as basePoolConfigList
 * to basePoolConfigs, bidCacheTime to cacheMinutes and clientBid to switchEnabled. Unannotated
 * public fields (pendingCount, sessionCount, limitCounts) bind by their own names. Nested classes
 * model pools, impression and platform limits, frequency settings and per-type timing. The
 * deprecated TypeLimit holds two embedded JSON strings and parses each one lazily, on the first
 * getter call, into a cached object.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig3 {

    /**
     * Two status values. TypeLimit.isPositionTypeLimitEnabled treats any nonzero status as
     * enabled, not only STATUS_ENABLED.
     */
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    /**
     * Not annotated, so fastjson binds it from a key with the same name, and it stays 0 when that
     * key is absent.
     */
    public int pendingCount;

    public int sessionCount;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    /** 快手媒体id */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * The JSON key "basePoolConfigList" fills the field basePoolConfigs, so search by key when
     * tracing the payload.
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;

    @JSONField(name = "adReqFreqConfigDto")
    public FreqConfig adReqFreqConfig;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    /**
     * The JSON key is "bidCacheTime" and not "cacheMinutes". Renaming either side breaks the
     * binding.
     */
    @JSONField(name = "bidCacheTime")
    public int cacheMinutes;
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * Unannotated, so it binds by the name "limitCounts". Its counters mirror the caps in
     * TypeLimit.SourceLimit one for one.
     */
    public AdLimitCounts limitCounts;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    /**
     * Boxed, so a missing key leaves null rather than 0. Callers must check for null before
     * unboxing.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpm riskShowEcpm;


    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * One pool: an id, an ad type, and the positions taken from the JSON array "positionId".
     */
    public static class PoolConfig {
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    /**
     * Groups platform limits under one ad position type string.
     */
    public static final class ImpressionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;

    }

    public static class RiskEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;

    }

    /**
     * ecpm is a boxed Double, so an absent value stays null and is not read as 0.0.
     */
    public static class EcpmInfo {
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    public static class FreqConfig {

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        /**
         * Boxed, so null means the key was absent, unlike the primitive fields here, which default
         * to 0 or false.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmInfo> highPriceUnShowRecycleFields;

        /**
         * Bound from the JSON key "clientBid", not from "switchEnabled".
         */
        @JSONField(name = "clientBid")
        public boolean switchEnabled;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

    }

    public static class PositionAdTypeConfig {

        /**
         * Still parsed from "id" when present, but marked deprecated.
         */
        @Deprecated
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds a config with expireTime 30 and overTime 5000, leaving id and adType at 0.
         */
        public static PositionAdTypeConfig createDefault() {
            long startTs = System.currentTimeMillis();
            PositionAdTypeConfig typeConfig = new PositionAdTypeConfig();
            typeConfig.expireTime = 30;
            typeConfig.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1713957208719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typeConfig;
        }
    }

    /**
     * Keeps positionTypeLimit and platformLimit as raw JSON strings. The getters below parse them
     * on demand.
     */
    @Deprecated
    public static class TypeLimit {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        // Parsed lazily from positionTypeLimit
        private Map<Integer, Integer> cachedPositionTypeLimits;

        /**
         * Returns null while positionTypeLimit is null. Otherwise it parses the string once into a
         * Map<Integer, Integer> through a TypeReference and caches it. For example,
         * "{\"1\":3,\"2\":5}" gives 1→3 and 2→5. Once the cache is set, later changes to
         * positionTypeLimit are not seen. If parsing yields null, the next call parses again.
         */
        public Map<Integer, Integer> getPositionTypeLimits() {
            long startTs = System.currentTimeMillis();
            String positionTypeLimit = this.positionTypeLimit;
            if (positionTypeLimit == null) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1713957208719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Parses only on the first call that finds no cached map. A malformed string makes
            // fastjson throw here on each such call.
            if (cachedPositionTypeLimits == null) {
                cachedPositionTypeLimits = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> positionTypeLimits = cachedPositionTypeLimits;
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1713957208719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionTypeLimits;
        }

        /**
         * Any nonzero status counts as enabled. For example, 2 returns true and 0 returns false.
         */
        public boolean isPositionTypeLimitEnabled() {
            long startTs = System.currentTimeMillis();
            boolean enabled = positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1713957208719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }


        // Parsed lazily from platformLimit
        private SourceLimit cachedSourceLimit;

        /**
         * Same pattern as getPositionTypeLimits. It returns null for a null platformLimit and
         * otherwise parses it once into a SourceLimit that is cached and returned on every later
         * call.
         */
        public SourceLimit getSourceLimit() {
            long startTs = System.currentTimeMillis();
            String platformLimit = this.platformLimit;
            if (platformLimit == null) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1713957208719L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (cachedSourceLimit == null) {
                cachedSourceLimit = JSON.parseObject(platformLimit, SourceLimit.class);
            }
            SourceLimit sourceLimit = cachedSourceLimit;
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1713957208719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLimit;
        }


        /**
         * Per-platform caps plus a total. A key missing from the JSON leaves its cap at 0.
         */
        public static class SourceLimit {

            @JSONField(name = "totalLimit")
            public int totalLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;
        }
    }

    /**
     * Counters that pair with the SourceLimit caps: total, gdt, csj, ks and bd.
     */
    public static class AdLimitCounts {

        public int totalCount;

        public int gdtCount;

        public int csjCount;

        public int ksCount;

        public int bdCount;
    }
}
