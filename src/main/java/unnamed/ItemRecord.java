package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends AdConfig4 {
    public static final int FORMAT_EPUB = 1;
    public static final int PRINT_TYPE_BOOK = 3;
    public static final int POOL_SIZE = 4;
    public static final int MODE_PRIMARY = 2;
    public static final int DEFAULT_WEIGHT = 0;
    public static final int ACCESS_PUBLIC = 2;
    public static final int RETRY_LIMIT = 3;
    public static final int DEFAULT_MODE = 1;
    public static final int ACCESS_RESTRICTED = 3;
    public static final int LEVEL_LOW = 2;
    public static final int MODE_SECONDARY = 2;
    public static final int LIMIT_MAX = 4;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int NO_VALUE = -1;
    public static final int STATE_K = 2;
    public static final int STATE_C = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_A = 1;
    public static final int SORT_ORDER_DESC = 4;
    public static final int LEVEL_HIGH = 4;
    public static final int STATE_H = 1;
    public static final String KEY_CP_AD_POS_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STG_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POS_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_AD_POS_TYPE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CROWD_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_V_AD_POS_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_V_AD_POS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ECPM_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SHOW_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double bidPrice;
    private String appVersion;
    private String channel;
    private String adAppId;
    private String sdkName;
    private Long cacheTimestamp;
    private int loadCount;
    private long requestTime;
    private String requestId;
    private String adType;
    private String adTypeName;
    private String sdkVersion;
    private double ecpm;
    private boolean bidding;
    private String adSubType;
    private String coverType;
    private String adUnitId;
    private Boolean active;
    private Double predictEcpm;
    private String adTagName;
    private String groupId;
    private boolean hidden;
    private Double bidFloor;
    private int priority;
    private String adTag;
    private String predictId;
    private String adRegion;
    private String adRegionName;
    private String adName;
    private boolean locked;
    private int weight;
    private double ratio;
    private long segmentCreateUptime;
    private String code;
    private String description;
    private JSONObject extJson;
    private int styleType;
    private String callbackUrl;
    private String bucket;
    private String note;
    private long deliveryTime;
    private int sortOrder;
    private String locationCode;
    private String adStatusValue;
    private boolean configFromCache;
    private String placementId;
    private String fileName;
    private String language;
    private String extra;
    private int loadState;
    private int mode;
    private String format;
    private int version;
    private int pageCount;
    private Boolean bidEnabled;
    private String adSourceName;
    private String currency;
    private int attemptCount;
    private int loadMode;
    private String operatorName;
    private String displayName;
    private String alias;
    private String landingUrl;
    private String stgId;
    private String mimeType;
    private long timestamp;
    private String prefix;
    private String stgName;
    private long currentMillis;
    private String category;
    private List<String> categories;
    private String contentTag;
    private int groupIndex;
    private String accessToken;
    private String accessLevel;
    private int menuIndex;
    private String bidId;
    private String sourceId;
    private int displayCount;
    private String deliveryPoolName;
    private String adSubTypeName;
    private boolean usePresetCache;
    private int showRate;
    private boolean cacheEnabled;
    @Deprecated
    private String legacyKey;
    private String adUnitAppId;
    private int autoStrategyType;
    private List<String> modes;
    private String adChannel;
    private int evaluationCount;
    private boolean archived;
    private String sessionId;
    private double depth;
    private String batchId;
    private Boolean preload;
    private long baseTimeMillis;
    private String traceId;
    private long noShowUntil;
    private long cacheExpireTime = -1L;
    private double thresholdEcpm = -1.0;
    private double floorEcpm = -1.0;
    private double targetEcpm = -1.0;
    private double avgEcpm = -1.0;
    private int showCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int priorityIndex = -1;
    private int poolIndex = -1;
    private Boolean needBid = null;
    private boolean bidOn = AdConfigManager.isBidOn();

    public static ItemRecord fromBean(PositionConfigBean positionConfigBean) {
        long startMillis = System.currentTimeMillis();
        ItemRecord self = new ItemRecord();
        self.setCpAdPosId(positionConfigBean.getCpAdPosId());
        self.setVAdPosId(positionConfigBean.getVAdPosId());
        self.setVAdPosName(positionConfigBean.getVadPosName());
        self.setAdPosName(positionConfigBean.getAdPosName());
        self.setAdPositionType(positionConfigBean.getAdPositionType());
        self.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        self.applyStgId(positionConfigBean.getStgId());
        self.setStgName(positionConfigBean.getStgName());
        self.setCrowdId(positionConfigBean.getCrowdId());
        self.setModuleId(positionConfigBean.getModuleId());
        self.setModuleName(positionConfigBean.getModuleName());
        self.setEcpmLimit(positionConfigBean.getEcpmLimit());
        self.setShowLimit(positionConfigBean.getShowLimit());
        self.setConfigFromCache(positionConfigBean.isConfigFromCache());
        self.setUsePresetCache(positionConfigBean.isUsePresetCache());
        self.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
        self.setAlgStrategy(positionConfigBean.isAlgStrategy());
        self.setPredictEcpmMap(positionConfigBean.getPredictEcpmMap());
        self.setPredictId(positionConfigBean.getPredictId());
        self.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        self.setAutoStrategyMode(positionConfigBean.getAutoStrategyType());
        // 统计创建实例的时间
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return self;
    }

    public int getShowRate() {
        long startMillis = System.currentTimeMillis();
        int ri = this.showRate;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public String getStgId() {
        long startMillis = System.currentTimeMillis();
        String ri = this.stgId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setStyleType(int styleType) {
        long startMillis = System.currentTimeMillis();
        this.styleType = styleType;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getThresholdEcpm() {
        long startMillis = System.currentTimeMillis();
        double ri = thresholdEcpm;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public String getAdTag() {
        long startMillis = System.currentTimeMillis();
        String ri = adTag;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setPreload(Boolean preload) {
        long startMillis = System.currentTimeMillis();
        this.preload = preload;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionId(String sessionId) {
        long startMillis = System.currentTimeMillis();
        this.sessionId = sessionId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startMillis = System.currentTimeMillis();
        String ri = requestId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setStgId(String stgId) {
        long startMillis = System.currentTimeMillis();
        this.stgId = stgId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoadMode(int loadMode) {
        long startMillis = System.currentTimeMillis();
        this.loadMode = loadMode;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long startMillis = System.currentTimeMillis();
        int ri = this.autoStrategyType;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public int getAttemptCount() {
        long startMillis = System.currentTimeMillis();
        int ri = this.attemptCount;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public int getLState() {
        long startMillis = System.currentTimeMillis();
        int ri = this.loadState;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setAdStatusValue(String value) {
        long startMillis = System.currentTimeMillis();
        this.adStatusValue = value;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getBidEnabled() {
        long startMillis = System.currentTimeMillis();
        Boolean ri = this.bidEnabled;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public JSONObject getExtJson() {
        long startMillis = System.currentTimeMillis();
        JSONObject ri = extJson;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public long getElapsedSinceSegmentCreationOnLine() {
        long startMillis = System.currentTimeMillis();
        if (segmentCreateUptime <= 0) {
            long timeCost = System.currentTimeMillis() - startMillis;
            if (timeCost > 1713957208734L) {
                System.out.println(
                        timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long ri = Math.max(0L, SystemClock.uptimeMillis() - segmentCreateUptime);
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(
                    timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setCacheExpireTime(long cacheExpireTime) {
        long startMillis = System.currentTimeMillis();
        this.cacheExpireTime = cacheExpireTime;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriorityIndex() {
        long startMillis = System.currentTimeMillis();
        int ri = this.priorityIndex;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setPredictId(String predictId) {
        long startMillis = System.currentTimeMillis();
        this.predictId = predictId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTraceId(String traceId) {
        long startMillis = System.currentTimeMillis();
        this.traceId = traceId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getElapsedSinceCreation() {
        long startMillis = System.currentTimeMillis();
        if (segmentCreateUptime <= 0) {
            long timeCost = System.currentTimeMillis() - startMillis;
            if (timeCost > 1713957208734L) {
                System.out.println(
                        timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long ri = Math.max(0L, SystemClock.uptimeMillis() - segmentCreateUptime);
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(
                    timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setSourceId(String sourceId) {
        long startMillis = System.currentTimeMillis();
        this.sourceId = sourceId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getPreload() {
        long startMillis = System.currentTimeMillis();
        Boolean ri = this.preload;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setGroupId(String groupId) {
        long startMillis = System.currentTimeMillis();
        this.groupId = groupId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long startMillis = System.currentTimeMillis();
        String ri = this.placementId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    public void setAdAppId(String adAppId) {
        long startMillis = System.currentTimeMillis();
        this.adAppId = adAppId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpm(Double predictEcpm) {
        long startMillis = System.currentTimeMillis();
        this.predictEcpm = predictEcpm;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSourceName() {
        long startMillis = System.currentTimeMillis();
        String ri = this.adSourceName;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }
}
