/*
 * Holds one ad position's settings and load-time bookkeeping as a mutable set of fields. fromBean
 * builds a record from a PositionConfigBean, and callers then fill the rest through setters. Many
 * setters and getters touch fields their names do not suggest, and some pairs split across two
 * fields: setSessionId writes sessionId while getSessionId reads language2, so check which field a
 * method uses before relying on a round trip. The elapsed-time helpers subtract stored marks from
 * SystemClock.uptimeMillis or from each other and clamp the result at zero. equals, hashCode and
 * toString read state through the getters, and isReady plus the initial values of bidOn, ready and
 * appFlagEnabled consult the global AdConfigManager.isBidOn().
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import java.util.Map;

public class ItemRecord extends AdConfig4 {
    /**
     * Several of these int codes share a value. MODE_PRIMARY, MODE_SECONDARY, ACCESS_PUBLIC,
     * STATE_K and LEVEL_LOW are all 2, and DEFAULT_MODE, STATE_A, STATE_H, LEVEL_MEDIUM and
     * FORMAT_EPUB are all 1, so a stored int alone cannot tell these codes apart.
     */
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
    /**
     * NO_VALUE is -1; displayRate starts from it, widened to -1.0.
     */
    public static final int NO_VALUE = -1;
    public static final int STATE_K = 2;
    public static final int STATE_C = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_A = 1;
    public static final int SORT_ORDER_DESC = 4;
    public static final int LEVEL_HIGH = 4;
    public static final int STATE_H = 1;
    /**
     * The key strings are computed once by StringDecoder.decode when the class initializes. Code
     * that compares against them depends on what that call returns, not on a literal written here.
     */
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
    /**
     * A boxed Long, so null means unset. setDeadline2 writes it, getTimeoutMillis and
     * getCacheTimestamp return it, and getStaleMillis checks it for null before unboxing.
     */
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
    /**
     * A nullable Boolean written by setActive, so it can hold true, false or unset.
     */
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
    private double weight;
    private double ratio;
    /**
     * An uptime mark compared against SystemClock.uptimeMillis by
     * getElapsedSinceSegmentCreationOnLine and getElapsedSinceCreation; a value of 0 or less makes
     * both return 0.
     */
    private long segmentCreateUptime;
    private String code;
    private String description;
    private JSONObject extJson;
    private int styleType;
    private String callbackUrl;
    private String bucket;
    private String note;
    /**
     * setLoadStartMillis writes deliveryTime. getLimit returns it, and getRemainingMillis and
     * getRemainingTime use it as the end point of a span that starts at startTime.
     */
    private long deliveryTime;
    private int sortOrder;
    private String locationCode;
    private String adStatusValue;
    private boolean configFromCache;
    private String placementId;
    private String fileName;
    private String language;
    private String extra;
    /**
     * Read by getLState; the name loadState differs from the getter's name.
     */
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
    /**
     * setTimestamp writes this. getElapsedTime and getElapsedMillis treat it as an uptime mark,
     * while getStaleMillis treats it as the later end of a span that starts at cacheTimestamp, so
     * one stored value serves both readings.
     */
    private long timestamp;
    private String prefix;
    private String stgName;
    /**
     * setStartTime and setSize2 write currentMillis. getStartTime returns it, and getAgeMillis
     * uses it as the end point measured from startTime.
     */
    private long currentMillis;
    private String category;
    /**
     * setCategories writes this list and getPageNames returns it; the list reference is stored as
     * given.
     */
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
    private int depth;
    private String batchId;
    private Boolean preload;
    /**
     * setLastAccess writes baseTimeMillis and getLastAccess returns it. getRemainingMillis2 uses
     * it both as its guard and as the start of its span.
     */
    private long baseTimeMillis;
    private String traceId;
    private long noShowUntil;
    /**
     * -1 marks the expiry time as unset until setCacheExpireTime stores a value.
     */
    private long cacheExpireTime = -1L;
    /**
     * These ecpm values start at -1.0 to mark unset. getThresholdEcpm returns the raw double, so
     * callers see -1.0 rather than null before a value arrives.
     */
    private double thresholdEcpm = -1.0;
    private double floorEcpm = -1.0;
    private double targetEcpm = -1.0;
    private double avgEcpm = -1.0;
    private int showCount = 0;
    /**
     * Starts at Integer.MAX_VALUE as "no limit"; setEcpmLimit (called by fromBean) replaces it.
     * getEcpmLimit widens it to a Double, so the default reads back as 2.147483647E9.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * -1 marks no assigned index; getPriorityIndex returns the raw value.
     */
    private int priorityIndex = -1;
    private int poolIndex = -1;
    /**
     * A tri-state flag: null means undecided, distinct from false.
     */
    private Boolean needBid = null;
    /**
     * Captured from AdConfigManager.isBidOn() when the object is constructed. getBidFlag returns
     * this snapshot, so later changes to the global flag do not reach it; isReady, by contrast,
     * rereads the flag on each call.
     */
    private boolean bidOn = AdConfigManager.isBidOn();

    /**
     * Creates a fresh record and copies the position ids and names, the strategy, crowd and module
     * fields, the ecpm and show limits, the cache flags and the prediction data from the bean, one
     * setter at a time. A null bean throws NullPointerException at the first getter call. Fields
     * the bean does not supply keep their declared defaults, such as createdMillis at -1.
     */
    public static ItemRecord fromBean(PositionConfigBean positionConfigBean) {
        long startMillis = System.currentTimeMillis();
        ItemRecord self = new ItemRecord();
        self.setCpAdPosId(positionConfigBean.getCpAdPosId());
        self.setVAdPosId(positionConfigBean.getVAdPosId());
        self.setVAdPosName(positionConfigBean.getVadPosName());
        self.setAdPosName(positionConfigBean.getAdPosName());
        // setAdPositionType takes an int and stores its decimal text; for example, 3 becomes "3".
        // getLabel2 returns that text, and setTitle can overwrite it later.
        self.setAdPositionType(positionConfigBean.getAdPositionType());
        self.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        self.setStgId(positionConfigBean.getStgId());
        self.setStgName(positionConfigBean.getStgName());
        self.setCrowdId(positionConfigBean.getCrowdId());
        self.setModuleId(positionConfigBean.getModuleId());
        self.setModuleName(positionConfigBean.getModuleName());
        // Replaces the Integer.MAX_VALUE default with the bean's limit.
        self.setEcpmLimit(positionConfigBean.getEcpmLimit());
        self.setShowLimit(positionConfigBean.getShowLimit());
        self.setConfigFromCache(positionConfigBean.isConfigFromCache());
        self.setUsePresetCache(positionConfigBean.isUsePresetCache());
        self.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
        self.setAlgStrategy(positionConfigBean.isAlgStrategy());
        // setPredictEcpmMap stores the map reference the bean returns, so later changes made
        // through that reference show up in this record.
        self.setPredictEcpmMap(positionConfigBean.getPredictEcpmMap());
        self.setPredictId(positionConfigBean.getPredictId());
        // The same bean value feeds both autoStrategyType, here, and autoStrategyMode on the next
        // line, so the two start out equal.
        self.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        self.setAutoStrategyMode(positionConfigBean.getAutoStrategyType());
        // 统计创建实例的时间
        long timeCost = System.currentTimeMillis() - startMillis;
        // The print fires only when two currentTimeMillis reads differ by more than this fixed
        // constant. The same check, with constants ending in 4, 5 or 6, closes many methods below
        // and does not change what they return.
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return self;
    }

    /**
     * Returns showRate. equals, hashCode and toString read it through this getter, so the timing
     * check runs there too.
     */
    public int getShowRate() {
        long startMillis = System.currentTimeMillis();
        int ri = this.showRate;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * fromBean fills stgId through setStgId; equals compares it null-safely, so two records with a
     * null stgId match on this field.
     */
    public String getStgId() {
        long startMillis = System.currentTimeMillis();
        String ri = this.stgId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Stores styleType; no getter in this class reads it back.
     */
    public void setStyleType(int styleType) {
        long startMillis = System.currentTimeMillis();
        this.styleType = styleType;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until a value is stored, since the field starts at that sentinel.
     */
    public double getThresholdEcpm() {
        long startMillis = System.currentTimeMillis();
        double ri = thresholdEcpm;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Returns adTag as stored; it can be null.
     */
    public String getAdTag() {
        long startMillis = System.currentTimeMillis();
        String ri = adTag;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * preload is nullable. hashCode mixes getPreload, with null contributing 43, but equals does
     * not compare it.
     */
    public void setPreload(Boolean preload) {
        long startMillis = System.currentTimeMillis();
        this.preload = preload;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes sessionId, but getSessionId reads language2, so a value stored here is neither
     * returned by getSessionId nor compared by equals.
     */
    public void setSessionId(String sessionId) {
        long startMillis = System.currentTimeMillis();
        this.sessionId = sessionId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns requestId, which setRequestId writes near the end of the class.
     */
    public String getRequestId() {
        long startMillis = System.currentTimeMillis();
        String ri = requestId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * fromBean calls this with the bean's strategy id; getStgId returns the value.
     */
    public void setStgId(String stgId) {
        long startMillis = System.currentTimeMillis();
        this.stgId = stgId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores loadMode; it has no matching getter here.
     */
    public void setLoadMode(int loadMode) {
        long startMillis = System.currentTimeMillis();
        this.loadMode = loadMode;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both setAutoStrategyType and setLevel write autoStrategyType, so this returns whichever of
     * the two ran last.
     */
    public int getAutoStrategyType() {
        long startMillis = System.currentTimeMillis();
        int ri = this.autoStrategyType;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * attemptCount is a separate field from attempts, which getAttempts returns; the two do not
     * track each other.
     */
    public int getAttemptCount() {
        long startMillis = System.currentTimeMillis();
        int ri = this.attemptCount;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Returns loadState as stored; its default is 0.
     */
    public int getLState() {
        long startMillis = System.currentTimeMillis();
        int ri = this.loadState;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Stores the status text into adStatusValue; no getter here reads it.
     */
    public void setAdStatusValue(String value) {
        long startMillis = System.currentTimeMillis();
        this.adStatusValue = value;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can return null. Use isBidEnabled when a plain boolean is needed, because it maps null to
     * false.
     */
    public Boolean getBidEnabled() {
        long startMillis = System.currentTimeMillis();
        Boolean ri = this.bidEnabled;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Returns the JSONObject that setResponseJson stored. It is the same reference, so changes a
     * caller makes to it show in this record and in equals and toString.
     */
    public JSONObject getExtJson() {
        long startMillis = System.currentTimeMillis();
        JSONObject ri = extJson;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * If the mark is 5000 and SystemClock.uptimeMillis() is 12000, the result is 7000. A mark
     * later than the current uptime gives a negative difference, which Math.max clamps to 0.
     */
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
        // Clamping keeps the result non-negative for callers that treat it as a duration.
        long ri = Math.max(0L, SystemClock.uptimeMillis() - segmentCreateUptime);
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(
                    timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Replaces the -1 sentinel with the given expiry; negative values are stored as given.
     */
    public void setCacheExpireTime(long cacheExpireTime) {
        long startMillis = System.currentTimeMillis();
        this.cacheExpireTime = cacheExpireTime;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 until something assigns priorityIndex.
     */
    public int getPriorityIndex() {
        long startMillis = System.currentTimeMillis();
        int ri = this.priorityIndex;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Stores the prediction id; fromBean passes the bean's value here.
     */
    public void setPredictId(String predictId) {
        long startMillis = System.currentTimeMillis();
        this.predictId = predictId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores traceId; no getter in this class reads it.
     */
    public void setTraceId(String traceId) {
        long startMillis = System.currentTimeMillis();
        this.traceId = traceId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs the same computation as getElapsedSinceSegmentCreationOnLine on the same
     * segmentCreateUptime field, so the two return the same value at the same instant.
     */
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
        // Clamped at zero, so for example a mark of 9000 with an uptime of 8000 yields 0.
        long ri = Math.max(0L, SystemClock.uptimeMillis() - segmentCreateUptime);
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(
                    timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Stores sourceId; it has no matching getter here.
     */
    public void setSourceId(String sourceId) {
        long startMillis = System.currentTimeMillis();
        this.sourceId = sourceId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable preload flag unchanged; null means unset.
     */
    public Boolean getPreload() {
        long startMillis = System.currentTimeMillis();
        Boolean ri = this.preload;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * getGroupId returns this value, and equals checks it.
     */
    public void setGroupId(String groupId) {
        long startMillis = System.currentTimeMillis();
        this.groupId = groupId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208734L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId as stored.
     */
    public String getPlacementId() {
        long startMillis = System.currentTimeMillis();
        String ri = this.placementId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }

    /**
     * Stores the ad app id; no getter here reads it.
     */
    public void setAdAppId(String adAppId) {
        long startMillis = System.currentTimeMillis();
        this.adAppId = adAppId;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a nullable predicted ecpm; null is kept as null.
     */
    public void setPredictEcpm(Double predictEcpm) {
        long startMillis = System.currentTimeMillis();
        this.predictEcpm = predictEcpm;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208736L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adSourceName as stored.
     */
    public String getAdSourceName() {
        long startMillis = System.currentTimeMillis();
        String ri = this.adSourceName;
        long timeCost = System.currentTimeMillis() - startMillis;
        if (timeCost > 1713957208735L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ri;
    }
    /**
     * Holds a string type. setTitle stores it directly, setAdPositionType stores the decimal text
     * of an int, and getLabel2 reads it.
     */
    private String adPositionType;
    private String featured;
    /**
     * setNote and setAdPositionTypeName write this field; getLabel and getAdPositionTypeName read
     * it.
     */
    private String adPositionTypeName;
    private String summary;
    private double baseValue;
    /**
     * setAlgStrategy and the boolean overload of setEnabled write this flag, and isEnabled reads
     * it.
     */
    private boolean algStrategy;
    private String primaryZone;
    private String secondaryZone;
    private String tag;
    private Boolean flag;
    private Double optionalValue;
    private String key;
    private boolean autoElements;
    /**
     * setBonus and getBonus use this nullable Double; the int field named bonus is separate.
     */
    private Double averageRating;
    private String kind;
    private String remark;
    private boolean resetOnWin;
    /**
     * setCount writes bidLevel and getStatusCode reads it.
     */
    private int bidLevel;
    private double extraValue;
    /**
     * setUrl writes this field; getUrl and getDescription2 both read it.
     */
    private String description2;
    /**
     * setNickname writes barcode; getPath2 and getBarcode read it.
     */
    private String barcode;
    /**
     * setSource writes name; getName and getName2 both read it.
     */
    private String name;
    private int index2;
    /**
     * setSize writes startTime. getRemainingMillis, getRemainingTime and getAgeMillis use it as
     * their start point and treat a value of 0 or less as not started.
     */
    private long startTime;
    /**
     * setPath writes issueNumber; getPath and getIssueNumber read it.
     */
    private String issueNumber;
    private boolean open;
    private String link;
    private List<String> items;
    private String heading;
    private String hint;
    /**
     * scale and rate start at -1.0 to mark them as unset.
     */
    private double scale = -1.0;
    private double rate = -1.0;
    private int selectionStrategy = 0;
    private Boolean overrideFlag = null;
    /**
     * Starts from the global bid flag at construction, and setReady can override it. isReady
     * reports it only while the global flag is on.
     */
    private boolean ready = AdConfigManager.isBidOn();



    /**
     * Reads accessLevel, which setPageTitle writes. equals and toString use this value under the
     * name "content".
     */
    public String getContent() {
        long timeStart7 = System.currentTimeMillis();
        String result7 = this.accessLevel;
        long timeEnd7 = System.currentTimeMillis();
        long timeExec7 = timeEnd7 - timeStart7;
        if (timeExec7 > 1713957208736L) {System.out.println(timeExec7 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result7;
    }
    /**
     * Stores link; it has no matching getter here.
     */
    public void setLink(String value) {
        long timeStart15 = System.currentTimeMillis();
        this.link = value;
        long timeEnd15 = System.currentTimeMillis();
        long timeExec15 = timeEnd15 - timeStart15;
        if (timeExec15 > 1713957208736L) {System.out.println(timeExec15 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * setLocked2 writes the same field; isLocked reads it.
     */
    public void setLocked(boolean v) {
        long timeStart16 = System.currentTimeMillis();
        this.locked = v;
        long timeEnd16 = System.currentTimeMillis();
        long timeExec16 = timeEnd16 - timeStart16;
        if (timeExec16 > 1713957208735L) {System.out.println(timeExec16 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }


    /**
     * Stores into name, which getName and getName2 return.
     */
    public void setSource(String sourceName) {
        long timeStart17 = System.currentTimeMillis();
        this.name = sourceName;
        long timeEnd17 = System.currentTimeMillis();
        long timeExec17 = timeEnd17 - timeStart17;
        if (timeExec17 > 1713957208736L) {System.out.println(timeExec17 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores into issueNumber, which getPath and getIssueNumber return.
     */
    public void setPath(String path) {
        long timeStart18 = System.currentTimeMillis();
        this.issueNumber = path;
        long timeEnd18 = System.currentTimeMillis();
        long timeExec18 = timeEnd18 - timeStart18;
        if (timeExec18 > 1713957208736L) {System.out.println(timeExec18 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns currentMillis, not the startTime field. setStartTime and setSize2 write
     * currentMillis, while setSize writes startTime.
     */
    public long getStartTime() {
        long timeStart81 = System.currentTimeMillis();
        long result81 = this.currentMillis;
        long timeEnd81 = System.currentTimeMillis();
        long timeExec81 = timeEnd81 - timeStart81;
        if (timeExec81 > 1713957208736L) {System.out.println(timeExec81 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result81;
    }
    /**
     * Stores into bidLevel, which getStatusCode returns.
     */
    public void setCount(int metric) {
        long timeStart19 = System.currentTimeMillis();
        this.bidLevel = metric;
        long timeEnd19 = System.currentTimeMillis();
        long timeExec19 = timeEnd19 - timeStart19;
        if (timeExec19 > 1713957208736L) {System.out.println(timeExec19+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores into mode. getOffset and getMode both return it, so equals and hashCode count this
     * one field twice.
     */
    public void setOffset(int items) {
        long timeStart20 = System.currentTimeMillis();
        this.mode = items;
        long timeEnd20 = System.currentTimeMillis();
        long timeExec20 = timeEnd20 - timeStart20;
        if (timeExec20 > 1713957208736L) {System.out.println(timeExec20 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns open, which keeps its default false unless set elsewhere.
     */
    public boolean isOpen() {
        long timeStart51 = System.currentTimeMillis();
        boolean result51 = this.open;
        long timeEnd51 = System.currentTimeMillis();
        long timeExec51 = timeEnd51 - timeStart51;
        if (timeExec51 > 1713957208736L) {System.out.println(timeExec51 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result51;
    }
    /**
     * Writes index2; getIndex reads the separate index field, which setIndex2 writes.
     */
    public void setIndex(int index) {
        long timeStart21 = System.currentTimeMillis();
        this.index2 = index;
        long timeEnd21 = System.currentTimeMillis();
        long timeExec21 = timeEnd21 - timeStart21;
        if (timeExec21 > 1713957208736L) {System.out.println(timeExec21 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns algStrategy, which fromBean fills through setAlgStrategy.
     */
    public boolean isEnabled() {
        long timeStart52 = System.currentTimeMillis();
        boolean result52 = algStrategy;
        long timeEnd52 = System.currentTimeMillis();
        long timeExec52 = timeEnd52 - timeStart52;
        if (timeExec52 > 1713957208736L) {System.out.println(timeExec52 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result52;
    }
    /**
     * Returns hint, which setHint writes.
     */
    public String getHint() {
        long timeStart55 = System.currentTimeMillis();
        String result55 = this.hint;
        long timeEnd55 = System.currentTimeMillis();
        long timeExec55 = timeEnd55 - timeStart55;
        if (timeExec55 > 1713957208734L) {System.out.println(timeExec55 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result55;
    }
    /**
     * Stores into averageRating, the nullable Double that getBonus returns.
     */
    public void setBonus(Double bonus) {
        long timeStart22 = System.currentTimeMillis();
        this.averageRating = bonus;
        long timeEnd22 = System.currentTimeMillis();
        long timeExec22 = timeEnd22 - timeStart22;
        if (timeExec22 > 1713957208736L) {System.out.println(timeExec22 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns -1.0 until a value is stored.
     */
    public double getRate() {
        long timeStart56 = System.currentTimeMillis();
        double result56 = this.rate;
        long timeEnd56 = System.currentTimeMillis();
        long timeExec56 = timeEnd56 - timeStart56;
        if (timeExec56 > 1713957208736L) {System.out.println(timeExec56 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result56;
    }
    /**
     * Stores the flag that isReady returns, provided the global bid flag is on.
     */
    public void setReady(boolean ready) {
        long timeStart23 = System.currentTimeMillis();
        this.ready = ready;
        long timeEnd23 = System.currentTimeMillis();
        long timeExec23 = timeEnd23 - timeStart23;
        if (timeExec23 > 1713957208736L) {System.out.println(timeExec23 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Writes adPositionTypeName, overwriting any value fromBean set; getLabel and
     * getAdPositionTypeName read it.
     */
    public void setNote(String providerKey) {
        long timeStart24 = System.currentTimeMillis();
        this.adPositionTypeName = providerKey;
        long timeEnd24 = System.currentTimeMillis();
        long timeExec24 = timeEnd24 - timeStart24;
        if (timeExec24 > 1713957208736L) {System.out.println(timeExec24 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores startTime. For example, after setSize(2000) and setLoadStartMillis(4500),
     * getRemainingMillis returns 2500; a start of 0 makes it return 0.
     */
    public void setSize(long href) {
        long timeStart25 = System.currentTimeMillis();
        this.startTime = href;
        long timeEnd25 = System.currentTimeMillis();
        long timeExec25 = timeEnd25 - timeStart25;
        if (timeExec25 > 1713957208734L) {System.out.println(timeExec25 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Sets the mark used by getElapsedTime, getElapsedMillis and getStaleMillis.
     */
    public void setTimestamp(long time) {
        long timeStart26 = System.currentTimeMillis();
        this.timestamp = time;
        long timeEnd26 = System.currentTimeMillis();
        long timeExec26 = timeEnd26 - timeStart26;
        if (timeExec26 > 1713957208734L) {System.out.println(timeExec26 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores into barcode, which getPath2 and getBarcode return. getNickname reads the separate
     * nickname field, so a value stored here does not come back through getNickname.
     */
    public void setNickname(String handlerClass) {
        long timeStart27 = System.currentTimeMillis();
        this.barcode= handlerClass;
        long timeEnd27 = System.currentTimeMillis();
        long timeExec27 = timeEnd27 - timeStart27;
        if (timeExec27 > 1713957208734L) {System.out.println(timeExec27 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores into adPositionType, which getLabel2 returns; getTitle reads the separate title
     * field.
     */
    public void setTitle(String title) {
        long timeStart28 = System.currentTimeMillis();
        this.adPositionType = title;
        long timeEnd28 = System.currentTimeMillis();
        long timeExec28 = timeEnd28 - timeStart28;
        if (timeExec28 > 1713957208734L) {System.out.println(timeExec28 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns adChannel, which setCategory writes.
     */
    public String getCategory() {
        long timeStart57 = System.currentTimeMillis();
        String result57 = this.adChannel;
        long timeEnd57 = System.currentTimeMillis();
        long timeExec57 = timeEnd57 - timeStart57;
        if (timeExec57 > 1713957208735L) {System.out.println(timeExec57 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result57;
    }
    /**
     * Returns adRegion, which setAlias(String) writes.
     */
    public String getCaption() {
        long timeStart59 = System.currentTimeMillis();
        String result59 = this.adRegion;
        long timeEnd59 = System.currentTimeMillis();
        long timeExec59 = timeEnd59 - timeStart59;
        if (timeExec59 > 1713957208735L) {System.out.println(timeExec59 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result59;
    }
    /**
     * Stores into currency; no getter here reads it.
     */
    public void setSubtitle(String subtitle) {
        long timeStart29 = System.currentTimeMillis();
        this.currency = subtitle;
        long timeEnd29 = System.currentTimeMillis();
        long timeExec29 = timeEnd29 - timeStart29;
        if (timeExec29 > 1713957208734L) {System.out.println(timeExec29 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns heading as stored.
     */
    public String getHeading() {
        long timeStart61 = System.currentTimeMillis();
        String result61 = this.heading;
        long timeEnd61 = System.currentTimeMillis();
        long timeExec61 = timeEnd61 - timeStart61;
        if (timeExec61 > 1713957208734L) {System.out.println(timeExec61 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result61;
    }
    /**
     * Stores the nullable active flag.
     */
    public void setActive(Boolean active) {
        long timeStart30 = System.currentTimeMillis();
        this.active = active;
        long timeEnd30 = System.currentTimeMillis();
        long timeExec30 = timeEnd30 - timeStart30;
        if (timeExec30 > 1713957208736L) {System.out.println(timeExec30 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Java picks this overload for a primitive argument such as setEnabled(true), which writes
     * algStrategy. A Boolean argument selects the other overload, which writes enabled, so the
     * boxed and unboxed calls change different fields.
     */
    public void setEnabled(boolean value) {
        long timeStart31 = System.currentTimeMillis();
        this.algStrategy = value;
        long timeEnd31 = System.currentTimeMillis();
        long timeExec31 = timeEnd31 - timeStart31;
        if (timeExec31 > 1713957208736L) {System.out.println(timeExec31 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns prefix, which setPrefix writes; setPrefix2 writes contentTag instead.
     */
    public String getPrefix() {
        long timeStart6 = System.currentTimeMillis();
        String result6 = this.prefix;
        long timeEnd6 = System.currentTimeMillis();
        long timeExec6 = timeEnd6 - timeStart6;
        if (timeExec6 > 1713957208734L) {System.out.println(timeExec6 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result6;
    }
    /**
     * Returns description2, which setUrl writes; getDescription2 returns the same field.
     */
    public String getUrl() {
        long timeStart67 = System.currentTimeMillis();
        String result67 = this.description2;
        long timeEnd67 = System.currentTimeMillis();
        long timeExec67 = timeEnd67 - timeStart67;
        if (timeExec67 > 1713957208736L) {System.out.println(timeExec67 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result67;
    }
    /**
     * Returns the stored list reference, so callers that change the list also change this record's
     * equals and hashCode results.
     */
    public List<String> getItems()   {
        long timeStart68 = System.currentTimeMillis();
        List<String> result68 = this.items;
        long timeEnd68 = System.currentTimeMillis();
        long timeExec68 = timeEnd68 - timeStart68;
        if (timeExec68 > 1713957208736L) {System.out.println(timeExec68 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result68;
    }
    /**
     * Writes adChannel, which getCategory reads back.
     */
    public void setCategory(String category) {
        long timeStart32 = System.currentTimeMillis();
        this.adChannel = category;
        long timeEnd32 = System.currentTimeMillis();
        long timeExec32 = timeEnd32 - timeStart32;
        if (timeExec32 > 1713957208735L) {System.out.println(timeExec32 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores into adSubType, which getAdSubType returns.
     */
    public void setGroup(String group) {
        long timeStart33 = System.currentTimeMillis();
        this.adSubType = group;
        long timeEnd33 = System.currentTimeMillis();
        long timeExec33 = timeEnd33 - timeStart33;
        if (timeExec33 > 1713957208734L) {System.out.println(timeExec33 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns category, which setHost writes; setDescription writes the separate description
     * field.
     */
    public String getDescription() {
        long timeStart69 = System.currentTimeMillis();
        String result69 = this.category;
        long timeEnd69 = System.currentTimeMillis();
        long timeExec69 = timeEnd69 - timeStart69;
        if (timeExec69 > 1713957208734L) {System.out.println(timeExec69 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result69;
    }
    /**
     * Stores into featured, which getFeatured returns; getLabel reads adPositionTypeName instead.
     */
    public void setLabel(String label) {
        long timeStart34 = System.currentTimeMillis();
        this.featured = label;
        long timeEnd34 = System.currentTimeMillis();
        long timeExec34 = timeEnd34 - timeStart34;
        if (timeExec34 > 1713957208734L) {System.out.println(timeExec34 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns the flag that setLocked and setLocked2 write.
     */
    public boolean isLocked() {
        long timeStart64 = System.currentTimeMillis();
        boolean result64 = this.locked;
        long timeEnd64 = System.currentTimeMillis();
        long timeExec64 = timeEnd64 - timeStart64;
        if (timeExec64 > 1713957208735L) {System.out.println(timeExec64 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result64;
    }
    /**
     * Returns deliveryTime, which setLoadStartMillis writes; setLimit writes the separate limit
     * field.
     */
    public long getLimit() {
        long timeStart11 = System.currentTimeMillis();
        long result11 = this.deliveryTime;
        long timeEnd11 = System.currentTimeMillis();
        long timeExec11 = timeEnd11 - timeStart11;
        if (timeExec11 > 1713957208734L) {System.out.println(timeExec11 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result11;
    }
    /**
     * Returns the nullable flag; equals compares it null-safely.
     */
    public Boolean getFlag() {
        long timeStart5 = System.currentTimeMillis();
        Boolean result5 = flag;
        long timeEnd5 = System.currentTimeMillis();
        long timeExec5 = timeEnd5 - timeStart5;
        if (timeExec5 > 1713957208736L) {System.out.println(timeExec5 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result5;
    }
    /**
     * Returns extra, which setExtra writes.
     */
    public String getFooter() {
        long timeStart12 = System.currentTimeMillis();
        String result12 = this.extra;
        long timeEnd12 = System.currentTimeMillis();
        long timeExec12 = timeEnd12 - timeStart12;
        if (timeExec12 > 1713957208736L) {System.out.println(timeExec12 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result12;
    }
    /**
     * Returns averageRating, which setBonus writes.
     */
    public Double getBonus() {
        long timeStart13 = System.currentTimeMillis();
        Double result13 = averageRating;
        long timeEnd13 = System.currentTimeMillis();
        long timeExec13 = timeEnd13 - timeStart13;
        if (timeExec13 > 1713957208736L) {System.out.println(timeExec13 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result13;
    }
    /**
     * setPriority, setPriority2 and setPriority3 all assign priority, so any of them sets what
     * getPriority returns.
     */
    public void setPriority(int rank) {
        long timeStart35 = System.currentTimeMillis();
        this.priority = rank;
        long timeEnd35 = System.currentTimeMillis();
        long timeExec35 = timeEnd35 - timeStart35;
        if (timeExec35 > 1713957208736L) {System.out.println(timeExec35 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * While AdConfigManager.isBidOn() is false this returns false regardless of the ready field.
     * While it is true it returns ready; for example, with the global flag on and setReady(false)
     * called, the result is false. hashCode and equals use this result, so it shifts when the
     * global flag changes.
     */
    public boolean isReady() {
        long timeStart65 = System.currentTimeMillis();
        if (!AdConfigManager.isBidOn()) {
            long timeEnd65 = System.currentTimeMillis();
            long timeExec65 = timeEnd65 - timeStart65;
            if (timeExec65 > 1713957208735L) {System.out.println(timeExec65 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        } else {
            boolean result65 = this.ready;
            long timeEnd66 = System.currentTimeMillis();
            long timeExec66 = timeEnd66 - timeStart65;
            if (timeExec66 > 1713957208735L) {System.out.println(timeExec66 + StringDecoder.decode(new byte[]{},new byte[]{}));}
            return result65;
        }
    }
    /**
     * Writes autoStrategyType, which getAutoStrategyType returns; getLevel reads the separate
     * level field.
     */
    public void setLevel(int level) {
        long timeStart36 = System.currentTimeMillis();
        this.autoStrategyType = level;
        long timeEnd36 = System.currentTimeMillis();
        long timeExec36 = timeEnd36 - timeStart36;
        if (timeExec36 > 1713957208736L) {System.out.println(timeExec36 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns summary as stored.
     */
    public String getSummary() {
        long timeStart10 = System.currentTimeMillis();
        String result10 = summary;
        long timeEnd10 = System.currentTimeMillis();
        long timeExec10 = timeEnd10 - timeStart10;
        if (timeExec10 > 1713957208735L) {System.out.println(timeExec10 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result10;
    }
    /**
     * Returns -1.0 until setScale stores a value.
     */
    public double getScale() {
        long timeStart4 = System.currentTimeMillis();
        double result4 = scale;
        long timeEnd4 = System.currentTimeMillis();
        long timeExec4 = timeEnd4 - timeStart4;
        if (timeExec4 > 1713957208736L) {System.out.println(timeExec4 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result4;
    }
    /**
     * setWeight and setWeight2 both write weight; setWeight3 writes floorPrice instead.
     */
    public void setWeight(double weight) {
        long timeStart37 = System.currentTimeMillis();
        this.weight = weight;
        long timeEnd37 = System.currentTimeMillis();
        long timeExec37 = timeEnd37 - timeStart37;
        if (timeExec37 > 1713957208734L) {System.out.println(timeExec37 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores into description2, which getUrl and getDescription2 return.
     */
    public void setUrl(String url) {
        long timeStart38 = System.currentTimeMillis();
        this.description2 = url;
        long timeEnd38 = System.currentTimeMillis();
        long timeExec38 = timeEnd38 - timeStart38;
        if (timeExec38 > 1713957208736L) {System.out.println(timeExec38 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private String badge;
    private String jobId;
    private String experimentId;
    private JSONObject infoData;
    private String country;
    private String title;
    private List<String> tags;
    /**
     * A nullable Boolean with three readers: isEnabled2 and getEnabled return it as stored, and
     * isEnabled3 maps null to false.
     */
    private Boolean enabled = null;

    /**
     * Does the same as setWeight.
     */
    public void setWeight2(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title as stored; setTitle does not write this field.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = this.title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Stores into country, which getRegion returns.
     */
    public void setRegion(String country) {
        long currentTimeMillis = System.currentTimeMillis();
        this.country = country;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list reference as given.
     */
    public void setTags(List<String> tags) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tags = tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns name, which setSource writes; getName2 reads the same field.
     */
    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = this.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Does the same as setPriority.
     */
    public void setPriority2(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores badge, which getBadge returns.
     */
    public void setBadge(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        badge = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the -1.0 sentinel that getScale returns.
     */
    public void setScale(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        scale = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns country, which setRegion writes.
     */
    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = this.country;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the raw mark that setTimestamp stored.
     */
    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = this.timestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * @return the time between the start time and the delivery time in millis,
     *         never negative; 0 when no start time is set.
     */
    public long getRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long start = this.startTime;
        // startTime comes from setSize, and deliveryTime comes from setLoadStartMillis.
        if (start <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208734L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // With a start of 3000 and a delivery time of 1000, the difference is -2000, which
        // Math.max clamps to 0.
        long max = Math.max(0L, deliveryTime - start);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns the nullable enabled flag unchanged, unlike isEnabled3, which maps null to false.
     */
    public Boolean isEnabled2() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean b = enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
    public static final int STATE_NONE = 0;
    public final static String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PREFERENCE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String OPTION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String userName;
    private String errorMessage;
    private String nickname;
    private String cacheKey;
    private String editorName;
    /**
     * setAdPosName writes this field; getAdPosName and getPosName both read it.
     */
    private String adPosName;
    private String canonicalLink;
    /**
     * setIndex2 writes index and getIndex reads it.
     */
    private int index;
    /**
     * setDownloadState and setPageIndex both write downloadState; getPageIndex and
     * getDownloadState read it.
     */
    private int downloadState;
    private int copyCount;
    private String name2;
    private String adPosId;
    private int adTypeCode;
    private String alias2;
    private String cpPosName;
    private long endTime;
    private String edition;
    private int count;
    /**
     * setCpAdPosId, called by fromBean, writes this field and getRequestKey returns it.
     */
    private String cpAdPosId;
    private String url;
    private String path2;
    private int positionNum;
    private boolean paused;
    @Deprecated
    private String legacyName;
    private String cityName;
    private List<String> pageNames;
    private String cityId;
    private boolean pinned;
    private String provinceName;
    private String channelId;
    private Boolean visible;
    private long updateTime;
    private String pageName;
    private long createTime;
    /**
     * These start at -1 to mark them as unset; getFloorPrice returns floorPrice, which setWeight3
     * writes.
     */
    private long expireTime = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double floorPrice = -1.0;
    private int currentMode = -1;//是否竞价广告

    // 逐个字段比较；耗时超过阈值时输出耗时
    @Override
    public boolean equals(final Object o) {
        // The start time is taken once here, and every return path below measures from it before
        // its timing check.
        long startTime = System.currentTimeMillis();

        // Returns true for the same reference without reading any field.
        if (o == this) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        // instanceof is false for null, so null and objects of other types are unequal without a
        // cast.
        if (!(o instanceof ItemRecord)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final ItemRecord other = (ItemRecord) o;
        // Lets the other object refuse the comparison; isSameType here accepts any ItemRecord.
        if (!other.isSameType(this)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Checks AdConfig4's state before this class's own fields.
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // From here on, the comparisons go getter by getter; the first mismatch returns false.
        if (this.getShowRate() != other.getShowRate()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getCreatedMillis() != other.getCreatedMillis()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getSortKey() != other.getSortKey()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getIndex reads index, which setIndex2 writes, not index2, which setIndex writes.
        if (this.getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getLevel2 returns groupIndex, which setRetryLimit writes, not the string stored by
        // setLevel2.
        if (this.getLevel2() != other.getLevel2()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getPageSize() != other.getPageSize()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getDepth() != other.getDepth()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getRatio and getRatio2 both read ratio, so this field is compared here and again further
        // down.
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getWindowMillis() != other.getWindowMillis()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getLimit returns deliveryTime, so this compares the values from setLoadStartMillis.
        if (this.getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getStartTime returns currentMillis, so this compares values from setStartTime or
        // setSize2.
        if (this.getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getLastAccess returns baseTimeMillis, the value setLastAccess stores.
        if (this.getLastAccess() != other.getLastAccess()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getUpdatedAt() != other.getUpdatedAt()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Objects.equals accepts nulls on either side.
        if (!java.util.Objects.equals(this.getAdPosId(), other.getAdPosId())) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (Double.compare(this.getDurationSeconds(), other.getDurationSeconds()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getOffset and getMode both read mode, so this check and the next test the same field.
        if (this.getOffset() != other.getOffset()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getMode() != other.getMode()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getLastAccessMillis() != other.getLastAccessMillis()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (Double.compare(this.getScale(), other.getScale()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getPosition() != other.getPosition()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.isOpen() != other.isOpen()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // isEnabled reads algStrategy.
        if (this.isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.isBidding() != other.isBidding()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getSlotCount() != other.getSlotCount()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getGroupId() != other.getGroupId()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getExposureCount() != other.getExposureCount()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getVisible returns flagAlg, which setVisible writes.
        if (this.getVisible() != other.getVisible()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // isEnabled3 maps a null enabled to false, so null and false compare equal here, while the
        // isEnabled2 check further down tells them apart.
        if (this.isEnabled3() != other.isEnabled3()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // isReady depends on the global bid flag, so two records can compare equal while that flag
        // is off and unequal once it turns on.
        if (this.isReady() != other.isReady()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // isConnected reads archived, which setConnected writes.
        if (this.isConnected() != other.isConnected()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getPageIndex returns downloadState.
        if (this.getPageIndex() != other.getPageIndex()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (Double.compare(this.getEcpm(), other.getEcpm()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getStatusCode returns bidLevel, which setCount writes.
        if (this.getStatusCode() != other.getStatusCode()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getChannelType() != other.getChannelType()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getSelectedIndex() != other.getSelectedIndex()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getAttempts() != other.getAttempts()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getTimeoutMillis returns cacheTimestamp, not timeoutMillis; both sides are boxed Longs
        // compared by value.
        final Long this$timeoutMillis = this.getTimeoutMillis();
        final Long other$timeoutMillis = other.getTimeoutMillis();
        if (this$timeoutMillis == null ? other$timeoutMillis != null : !this$timeoutMillis.equals(other$timeoutMillis)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Double.equals matches NaN with NaN and separates 0.0 from -0.0, in line with
        // Double.compare above.
        final Double this$bonus = this.getBonus();
        final Double other$bonus = other.getBonus();
        if (this$bonus == null ? other$bonus != null : !this$bonus.equals(other$bonus)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getFeatured returns what setLabel stored.
        final String this$featured = this.getFeatured();
        final String other$featured = other.getFeatured();
        if (this$featured == null ? other$featured != null : !this$featured.equals(other$featured)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final Boolean this$flag = this.getFlag();
        final Boolean other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final Boolean this$verified = this.getVerified();
        final Boolean other$verified = other.getVerified();
        if (this$verified == null ? other$verified != null : !this$verified.equals(other$verified)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final Double this$bidPrice = this.getBidPrice();
        final Double other$bidPrice = other.getBidPrice();
        if (this$bidPrice == null ? other$bidPrice != null : !this$bidPrice.equals(other$bidPrice)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final Boolean this$enabled2 = this.isEnabled2();
        final Boolean other$enabled2 = other.isEnabled2();
        if (this$enabled2 == null ? other$enabled2 != null : !this$enabled2.equals(other$enabled2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$nickname = this.getNickname();
        final String other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$password = this.getPassword();
        final String other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$summary2 = this.getSummary2();
        final String other$summary2 = other.getSummary2();
        if (this$summary2 == null ? other$summary2 != null : !this$summary2.equals(other$summary2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$bucket = this.getBucket();
        final String other$bucket = other.getBucket();
        if (this$bucket == null ? other$bucket != null : !this$bucket.equals(other$bucket)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$summary = this.getSummary();
        final String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getLabel reads adPositionTypeName, which setNote or setAdPositionTypeName write.
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getLabel2 reads adPositionType, which setTitle or setAdPositionType write.
        final String this$label2 = this.getLabel2();
        final String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getPath reads issueNumber, which setPath writes.
        final String this$path = this.getPath();
        final String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$heading = this.getHeading();
        final String other$heading = other.getHeading();
        if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$tag = this.getTag();
        final String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$prefix = this.getPrefix();
        final String other$prefix = other.getPrefix();
        if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$region = this.getRegion();
        final String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$email = this.getEmail();
        final String other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$serverHost = this.getServerHost();
        final String other$serverHost = other.getServerHost();
        if (this$serverHost == null ? other$serverHost != null : !this$serverHost.equals(other$serverHost)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getReferrer reads canonicalLink, which setCategory2 writes.
        final String this$referer = this.getReferrer();
        final String other$referer = other.getReferrer();
        if (this$referer == null ? other$referer != null : !this$referer.equals(other$referer)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getAlias reads alias, which setHostName writes; setAlias writes adRegion instead.
        final String this$alias = this.getAlias();
        final String other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getPath2 reads barcode, which setNickname writes.
        final String this$path2 = this.getPath2();
        final String other$path2 = other.getPath2();
        if (this$path2 == null ? other$path2 != null : !this$path2.equals(other$path2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$stgName = this.getStgName();
        final String other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$adPosTypeName = this.getAdPosTypeName();
        final String other$adPosTypeName = other.getAdPosTypeName();
        if (this$adPosTypeName == null ? other$adPosTypeName != null : !this$adPosTypeName.equals(other$adPosTypeName)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getCaption reads adRegion, which setAlias writes.
        final String this$caption = this.getCaption();
        final String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getCategory reads adChannel, which setCategory writes.
        final String this$category = this.getCategory();
        final String other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$tagName = this.getTagName();
        final String other$tagName = other.getTagName();
        if (this$tagName == null ? other$tagName != null : !this$tagName.equals(other$tagName)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getRegion3 reads editorName.
        final String this$region3 = this.getRegion3();
        final String other$region3 = other.getRegion3();
        if (this$region3 == null ? other$region3 != null : !this$region3.equals(other$region3)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$contentType = this.getContentType();
        final String other$contentType = other.getContentType();
        if (this$contentType == null ? other$contentType != null : !this$contentType.equals(other$contentType)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getDescription reads category, which setHost writes.
        final String this$description = this.getDescription();
        final String other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$hint = this.getHint();
        final String other$hint = other.getHint();
        if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getRequestKey reads cpAdPosId, which fromBean fills.
        final String this$requestKey = this.getRequestKey();
        final String other$requestKey = other.getRequestKey();
        if (this$requestKey == null ? other$requestKey != null : !this$requestKey.equals(other$requestKey)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$endpoint = this.getEndpoint();
        final String other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$salt = this.getSalt();
        final String other$salt = other.getSalt();
        if (this$salt == null ? other$salt != null : !this$salt.equals(other$salt)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getContent reads accessLevel, which setPageTitle writes.
        final String this$content = this.getContent();
        final String other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$printType = this.getPrintType();
        final String other$printType = other.getPrintType();
        if (this$printType == null ? other$printType != null : !this$printType.equals(other$printType)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getFooter reads extra, which setExtra writes.
        final String this$footer = this.getFooter();
        final String other$footer = other.getFooter();
        if (this$footer == null ? other$footer != null : !this$footer.equals(other$footer)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$mimeType = this.getMimeType();
        final String other$mimeType = other.getMimeType();
        if (this$mimeType == null ? other$mimeType != null : !this$mimeType.equals(other$mimeType)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getUrl and getDescription2 both read description2, so this field is compared here and
        // again below.
        final String this$url = this.getUrl();
        final String other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getSourceUrl reads fileName, which setFileName writes.
        final String this$sourceUrl = this.getSourceUrl();
        final String other$sourceUrl = other.getSourceUrl();
        if (this$sourceUrl == null ? other$sourceUrl != null : !this$sourceUrl.equals(other$sourceUrl)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$pageUrl = this.getPageUrl();
        final String other$pageUrl = other.getPageUrl();
        if (this$pageUrl == null ? other$pageUrl != null : !this$pageUrl.equals(other$pageUrl)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$title2 = this.getTitle2();
        final String other$title2 = other.getTitle2();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$errorMessage = this.getErrorMessage();
        final String other$errorMessage = other.getErrorMessage();
        if (this$errorMessage == null ? other$errorMessage != null : !this$errorMessage.equals(other$errorMessage)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getLegacyTag reads the deprecated legacyKey field.
        final String this$legacyTag = this.getLegacyTag();
        final String other$legacyTag = other.getLegacyTag();
        if (this$legacyTag == null ? other$legacyTag != null : !this$legacyTag.equals(other$legacyTag)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$stgId = this.getStgId();
        final String other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final JSONObject this$extJson = this.getExtJson();
        final JSONObject other$extJson = other.getExtJson();
        if (this$extJson == null ? other$extJson != null : !this$extJson.equals(other$extJson)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$description2 = this.getDescription2();
        final String other$description2 = other.getDescription2();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$title = this.getTitle();
        final String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getName2 and getName both read name, so this field is compared twice.
        final String this$name2 = this.getName2();
        final String other$name2 = other.getName2();
        if (this$name2 == null ? other$name2 != null : !this$name2.equals(other$name2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$adPosName = this.getAdPosName();
        final String other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getPageNames reads categories. List.equals compares element by element in order, so the
        // same strings in a different order count as unequal.
        final List<String> this$pageNames = this.getPageNames();
        final List<String> other$pageNames = other.getPageNames();
        if (this$pageNames == null ? other$pageNames != null : !this$pageNames.equals(other$pageNames)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final List<String> this$items = this.getItems();
        final List<String> other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$cacheKey = this.getCacheKey();
        final String other$cacheKey = other.getCacheKey();
        if (this$cacheKey == null ? other$cacheKey != null : !this$cacheKey.equals(other$cacheKey)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$code = this.getCode();
        final String other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$region2 = this.getRegion2();
        final String other$region2 = other.getRegion2();
        if (this$region2 == null ? other$region2 != null : !this$region2.equals(other$region2)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$userName = this.getUserName();
        final String other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getDescription3 reads description, which setDescription and setDescription2 write.
        final String this$description3 = this.getDescription3();
        final String other$description3 = other.getDescription3();
        if (this$description3 == null ? other$description3 != null : !this$description3.equals(other$description3)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$name = this.getName();
        final String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getSessionId reads language2, so this compares the values from setLanguage2, not from
        // setSessionId.
        final String this$sessionId = this.getSessionId();
        final String other$sessionId = other.getSessionId();
        if (this$sessionId == null ? other$sessionId != null : !this$sessionId.equals(other$sessionId)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$pageToken = this.getPageToken();
        final String other$pageToken = other.getPageToken();
        if (this$pageToken == null ? other$pageToken != null : !this$pageToken.equals(other$pageToken)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final String this$count = this.getCountText();
        final String other$count = other.getCountText();
        if (this$count == null ? other$count != null : !this$count.equals(other$count)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // getToken reads bidId, which setBidId writes.
        final String this$token = this.getToken();
        final String other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Reached when every comparison above has matched.
        long endTime = System.currentTimeMillis();

        long final_time = endTime - startTime;
        if (final_time > 1713957208735L) {
            System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }
    public static final int STATE_MAX = 4;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_MIN = 1;

    public static final String DECODED_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DECODED_LABEL = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DECODED_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * getTimeoutMillis reads cacheTimestamp rather than this field.
     */
    private Long timeoutMillis;
    private String coverImageUrl;
    private Double priceFactor;
    private boolean autoRefresh;
    private String copyright;
    private String editionName;
    private String roleName;
    private String policy;
    private Boolean preloaded;
    /**
     * getLevel returns this field, while setLevel writes autoStrategyType.
     */
    private int level;
    private String requestKey;
    private String packageName;
    private String appName;
    private String iconUrl;
    /**
     * setRangeKey writes this field and getAdSource2 reads it.
     */
    private String adSource2;
    /**
     * setLimit writes this field; getLimit reads deliveryTime.
     */
    private long limit;
    private String subtitle;
    /**
     * setTimeoutSeconds stores its argument here.
     */
    private int maxAttempts;
    private int retryCount;
    private String source;
    private int sortIndex;
    private boolean reported;
    private String linkUrl;
    private boolean shown;
    private String label;
    /**
     * setLevel2 stores a string here; getLevel2 returns the int groupIndex instead.
     */
    private String level2;
    private Boolean clickable;
    private long intervalMillis;
    /**
     * NO_VALUE widened to -1.0 marks the rate as unset.
     */
    private double displayRate = NO_VALUE;
    private int state = 0;
    /**
     * getRemainingMillis computes its result from startTime and deliveryTime and does not read
     * this int field.
     */
    private int remainingMillis = Integer.MAX_VALUE;
    private int position = -1;
    private Boolean override = null;

    /**
     * Mixes the parent hash with this class's values using the multiplier 59, in the same shape as
     * equals, though the two methods read somewhat different getters.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // The hash starts from AdConfig4's hash, so parent state affects the result.
        int result = super.hashCode();
        // Each step computes result * 59 + part. For example, a parent hash of 1 and a show rate
        // of 3 give 62 after this line; int overflow wraps silently.
        result = result * 59 + getShowRate();
        final long $createdMillis = this.getCreatedMillis();
        // A long is folded into 32 bits by XOR-ing its high and low halves: 0x0000000100000002
        // becomes 2 ^ 1 = 3.
        result = result * 59 + (int)($createdMillis ^ ($createdMillis >>> 32));
        result = result * 59 + getPriority();
        result = result * 59 + getIndex();
        result = result * 59 + getLevel2();
        result = result * 59 + getPageSize();
        result = result * 59 + getDepth();
        // doubleToLongBits turns the double into its bit pattern before folding, so NaN values
        // hash alike and 0.0 and -0.0 hash differently, matching Double.compare in equals.
        final long $weight = Double.doubleToLongBits(this.getWeight());
        result = result * 59 + (int)($weight ^ ($weight >>> 32));
        final long $ratio = Double.doubleToLongBits(this.getRatio());
        result = result * 59 + (int)($ratio ^ ($ratio >>> 32));
        final long $windowMillis = this.getWindowMillis();
        result = result * 59 + (int)($windowMillis ^ ($windowMillis >>> 32));
        final long $expireMillis = this.getExpireMillis();
        result = result * 59 + (int)($expireMillis ^ ($expireMillis >>> 32));
        final long $delayMillis = this.getDelayMillis();
        result = result * 59 + (int)($delayMillis ^ ($delayMillis >>> 32));
        final long $lastAccess = this.getLastAccess();
        result = result * 59 + (int)($lastAccess ^ ($lastAccess >>> 32));
        final long $updatedAt = this.getUpdatedAt();
        result = result * 59 + (int)($updatedAt ^ ($updatedAt >>> 32));
        final long $timestamp = this.getTimestamp();
        result = result * 59 + (int)($timestamp ^ ($timestamp >>> 32));
        result = result * 59 + java.util.Objects.hashCode(this.getAdPosId());
        final long $duration = Double.doubleToLongBits(this.getDurationSeconds());
        result = result * 59 + (int)($duration ^ ($duration >>> 32));
        result = result * 59 + getPageCount();
        // getOffset and getMode both read mode, so that one field enters the hash twice.
        result = result * 59 + getOffset();
        result = result * 59 + getMode();
        final long $lastAccessMillis = this.getLastAccessMillis();
        result = result * 59 + (int)($lastAccessMillis ^ ($lastAccessMillis >>> 32));
        final long $scale = Double.doubleToLongBits(this.getScale());
        result = result * 59 + (int)($scale ^ ($scale >>> 32));
        final long $rate = Double.doubleToLongBits(this.getRate());
        result = result * 59 + (int)($rate ^ ($rate >>> 32));
        result = result * 59 + getLevel();
        // A derived value: it depends on startTime and deliveryTime, so changing either one
        // changes the hash.
        result = result * 59 + Long.hashCode(getRemainingMillis());
        // Booleans contribute 79 for true and 97 for false.
        result = result * 59 + (this.isOpen() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isHidden() ? 79 : 97);
        result = result * 59 + getMaxCount();
        result = result * 59 + getAdTypeCode();
        result = result * 59 + getGroupIndex();
        result = result * 59 + (this.getVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled3() ? 79 : 97);
        result = result * 59 + getCount();
        // isReady reads the global bid flag, so the hash of an unchanged record can change when
        // that flag flips.
        result = result * 59 + (this.isReady() ? 79 : 97);
        result = result * 59 + (this.isConnected() ? 79 : 97);
        result = result * 59 + (this.isLocked() ? 79 : 97);
        result = result * 59 + getPageIndex();
        final long $floorPrice = Double.doubleToLongBits(this.getFloorPrice());
        result = result * 59 + (int)($floorPrice ^ ($floorPrice >>> 32));
        final long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        result = result * 59 + (int)($ratio2 ^ ($ratio2 >>> 32));
        result = result * 59 + getRetryCount();
        result = result * 59 + getStatusCode();
        result = result * 59 + getLoadCount();
        result = result * 59 + getSelectedIndex();
        result = result * 59 + getAttempts();
        final Object $timeoutMillis = this.getTimeoutMillis();
        // A null contributes 43 in place of calling hashCode on it.
        result = result * 59 + (($timeoutMillis == null) ? 43 : $timeoutMillis.hashCode());
        final Object $bonus = this.getBonus();
        result = result * 59 + (($bonus == null) ? 43 : $bonus.hashCode());
        final Object $cacheable = this.getCacheable();
        result = result * 59 + (($cacheable == null) ? 43 : $cacheable.hashCode());
        final Object $flag = this.getFlag();
        result = result * 59 + (($flag == null) ? 43 : $flag.hashCode());
        final Object $preload = this.getPreload();
        result = result * 59 + (($preload == null) ? 43 : $preload.hashCode());
        // getEcpmLimit returns a fresh Double each call; Double.hashCode depends only on the
        // value, so the hash stays stable.
        final Object $ecpmLimit = this.getEcpmLimit();
        result = result * 59 + (($ecpmLimit == null) ? 43 : $ecpmLimit.hashCode());
        // isEnabled2 returns the nullable enabled flag, so null and false hash differently here.
        final Object $wdIsOpen = this.isEnabled2();
        result = result * 59 + (($wdIsOpen == null) ? 43 : $wdIsOpen.hashCode());
        final Object $nickname = this.getNickname();
        result = result * 59 + (($nickname == null) ? 43 : $nickname.hashCode());
        final Object $password = this.getPassword();
        result = result * 59 + (($password == null) ? 43 : $password.hashCode());
        final Object $summary2 = this.getSummary2();
        result = result * 59 + (($summary2 == null) ? 43 : $summary2.hashCode());
        final Object $bucket = this.getBucket();
        result = result * 59 + (($bucket == null) ? 43 : $bucket.hashCode());
        final Object $summary3 = this.getSummary();
        result = result * 59 + (($summary3 == null) ? 43 : $summary3.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + (($label == null) ? 43 : $label.hashCode());
        final Object $label2 = this.getLabel2();
        result = result * 59 + (($label2 == null) ? 43 : $label2.hashCode());
        final Object $path = this.getPath();
        result = result * 59 + (($path == null) ? 43 : $path.hashCode());
        final Object $heading = this.getHeading();
        result = result * 59 + (($heading == null) ? 43 : $heading.hashCode());
        final Object $tag = this.getTag();
        result = result * 59 + (($tag == null) ? 43 : $tag.hashCode());
        final Object $prefix = this.getPrefix();
        result = result * 59 + (($prefix == null) ? 43 : $prefix.hashCode());
        final Object $region = this.getRegion();
        result = result * 59 + (($region == null) ? 43 : $region.hashCode());
        final Object $email = this.getEmail();
        result = result * 59 + (($email == null) ? 43 : $email.hashCode());
        final Object $serverHost = this.getServerHost();
        result = result * 59 + (($serverHost == null) ? 43 : $serverHost.hashCode());
        final Object $referrer = this.getReferrer();
        result = result * 59 + (($referrer == null) ? 43 : $referrer.hashCode());
        final Object $alias = this.getAlias();
        result = result * 59 + (($alias == null) ? 43 : $alias.hashCode());
        final Object $path2 = this.getPath2();
        result = result * 59 + (($path2 == null) ? 43 : $path2.hashCode());
        final Object $stgName = this.getStgName();
        result = result * 59 + (($stgName == null) ? 43 : $stgName.hashCode());
        final Object $adPositionTypeName = this.getAdPositionTypeName();
        result = result * 59 + (($adPositionTypeName == null) ? 43 : $adPositionTypeName.hashCode());
        final Object $caption = this.getCaption();
        result = result * 59 + (($caption == null) ? 43 : $caption.hashCode());
        final Object $category = this.getCategory();
        result = result * 59 + (($category == null) ? 43 : $category.hashCode());
        final Object $address = this.getAddress();
        result = result * 59 + (($address == null) ? 43 : $address.hashCode());
        final Object $region2 = this.getRegion3();
        result = result * 59 + (($region2 == null) ? 43 : $region2.hashCode());
        final Object $contentType = this.getContentType();
        result = result * 59 + (($contentType == null) ? 43 : $contentType.hashCode());
        final Object $description = this.getDescription();
        result = result * 59 + (($description == null) ? 43 : $description.hashCode());
        final Object $hint = this.getHint();
        result = result * 59 + (($hint == null) ? 43 : $hint.hashCode());
        final Object $requestKey = this.getRequestKey();
        result = result * 59 + (($requestKey == null) ? 43 : $requestKey.hashCode());
        final Object $endpoint = this.getEndpoint();
        result = result * 59 + (($endpoint == null) ? 43 : $endpoint.hashCode());
        final Object $salt = this.getSalt();
        result = result * 59 + (($salt == null) ? 43 : $salt.hashCode());
        final Object $content = this.getContent();
        result = result * 59 + (($content == null) ? 43 : $content.hashCode());
        // getPosName and getAdPosName further down both read adPosName, so that field enters the
        // hash twice.
        final Object $adPosName = this.getPosName();
        result = result * 59 + (($adPosName == null) ? 43 : $adPosName.hashCode());
        final Object $footer = this.getFooter();
        result = result * 59 + (($footer == null) ? 43 : $footer.hashCode());
        final Object $mimeType = this.getMimeType();
        result = result * 59 + (($mimeType == null) ? 43 : $mimeType.hashCode());
        final Object $url = this.getUrl();
        result = result * 59 + (($url == null) ? 43 : $url.hashCode());
        final Object $sourceUrl = this.getSourceUrl();
        result = result * 59 + (($sourceUrl == null) ? 43 : $sourceUrl.hashCode());
        final Object $pageUrl = this.getPageUrl();
        result = result * 59 + (($pageUrl == null) ? 43 : $pageUrl.hashCode());
        final Object $title2 = this.getTitle2();
        result = result * 59 + (($title2 == null) ? 43 : $title2.hashCode());
        final Object $errorMessage = this.getErrorMessage();
        result = result * 59 + (($errorMessage == null) ? 43 : $errorMessage.hashCode());
        final Object $tag2 = this.getLegacyTag();
        result = result * 59 + (($tag2 == null) ? 43 : $tag2.hashCode());
        final Object $stgId = this.getStgId();
        result = result * 59 + (($stgId == null) ? 43 : $stgId.hashCode());
        final Object $extJson = this.getExtJson();
        result = result * 59 + (($extJson == null) ? 43 : $extJson.hashCode());
        final Object $description2 = this.getDescription2();
        result = result * 59 + (($description2 == null) ? 43 : $description2.hashCode());
        final Object $title3 = this.getTitle();
        result = result * 59 + (($title3 == null) ? 43 : $title3.hashCode());
        final Object $name2 = this.getName2();
        result = result * 59 + (($name2 == null) ? 43 : $name2.hashCode());
        final Object $adPosName2 = this.getAdPosName();
        result = result * 59 + (($adPosName2 == null) ? 43 : $adPosName2.hashCode());
        final Object $pageNames = this.getPageNames();
        result = result * 59 + (($pageNames == null) ? 43 : $pageNames.hashCode());
        final Object $items = this.getItems();
        result = result * 59 + (($items == null) ? 43 : $items.hashCode());
        final Object $cacheKey = this.getCacheKey();
        result = result * 59 + (($cacheKey == null) ? 43 : $cacheKey.hashCode());
        final Object $code = this.getCode();
        result = result * 59 + (($code == null) ? 43 : $code.hashCode());
        final Object $region3 = this.getRegion2();
        result = result * 59 + (($region3 == null) ? 43 : $region3.hashCode());
        final Object $userName = this.getUserName();
        result = result * 59 + (($userName == null) ? 43 : $userName.hashCode());
        final Object $description3 = this.getDescription3();
        result = result * 59 + (($description3 == null) ? 43 : $description3.hashCode());
        final Object $name3 = this.getName();
        result = result * 59 + (($name3 == null) ? 43 : $name3.hashCode());
        final Object $sessionId = this.getSessionId();
        result = result * 59 + (($sessionId == null) ? 43 : $sessionId.hashCode());
        final Object $pageToken = this.getPageToken();
        result = result * 59 + (($pageToken == null) ? 43 : $pageToken.hashCode());
        final Object $adSource2 = this.getAdSource2();
        result = result * 59 + (($adSource2 == null) ? 43 : $adSource2.hashCode());
        final Object $token = this.getToken();
        result = result * 59 + (($token == null) ? 43 : $token.hashCode());
        // The timing check measures the whole hash computation, including every getter's own
        // check.
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208735L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stores the nullable override flag.
     */
    public void setOverride(Boolean override) {
        long startTime = System.currentTimeMillis();
        this.override = override;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stores a string into level2; getLevel2 returns the int groupIndex and does not read this.
     */
    public void setLevel2(String level2) {
        long startTime = System.currentTimeMillis();
        this.level2 = level2;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns hidden, which setHidden writes; hashCode mixes it in.
     */
    public boolean isHidden() {
        long startTime = System.currentTimeMillis();
        boolean resultHidden = this.hidden;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return resultHidden;
    }

    // Uptime milliseconds elapsed since the recorded start mark; 0 when no mark is set.
    public long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        long concrete = timestamp;

        // For example, a mark of 10000 with an uptime of 16500 gives 6500. getElapsedMillis
        // performs the same computation on the same field.
        if(concrete <= 0) {
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        } else {
            // A mark later than the current uptime is clamped to 0.
            concrete = Math.max(0, (SystemClock.uptimeMillis() - concrete));
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return concrete;
        }
    }

    /**
     * Returns the text that setRangeKey built.
     */
    public String getAdSource2() {
        long startTime = System.currentTimeMillis();
        String result = adSource2;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Reads the same adPosName as getAdPosName; hashCode calls both.
     */
    public String getPosName() {
        long startTime = System.currentTimeMillis();
        String adPosName2 = adPosName;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adPosName2;
    }

    /**
     * Stores alias2, which getAlias2 returns.
     */
    public void setAlias2(String alias2) {
        long startTime = System.currentTimeMillis();
        this.alias2 = alias2;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns adTypeCode as stored; hashCode mixes it in.
     */
    public int getAdTypeCode() {
        long startTime = System.currentTimeMillis();
        int result = adTypeCode;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Boolean.TRUE.equals maps both null and false to false, so this does not throw on an unset
     * flag.
     */
    public boolean isBidEnabled() {
        long startTime = System.currentTimeMillis();
        boolean bidEnabled = Boolean.TRUE.equals(this.bidEnabled);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208735L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bidEnabled;
    }

    /**
     * setPageIndex writes the same field, and getPageIndex returns it.
     */
    public void setDownloadState(int downloadState) {
        long startTime = System.currentTimeMillis();
        this.downloadState = downloadState;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Widens the int limit to a Double; the default Integer.MAX_VALUE reads back as 2.147483647E9.
     */
    public Double getEcpmLimit() {
        long startTime = System.currentTimeMillis();
        Double ecpmLimit2 = (double) ecpmLimit;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ecpmLimit2;
    }

    /**
     * Returns -1.0 until setWeight3 stores a value.
     */
    public double getFloorPrice() {
        long startTime = System.currentTimeMillis();
        double floorPrice21 = floorPrice;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return floorPrice21;
    }

    /**
     * Returns the value that setPageCount stored.
     */
    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int result = pageCount;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stores mimeType, which getMimeType returns.
     */
    public void setMimeType(String mimeType1) {
        long startTime = System.currentTimeMillis();
        this.mimeType = mimeType1;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * These state codes overlap with STATE_ACTIVE, STATE_PAUSED and STATE_MAX above: 1, 2 and 4
     * each appear under two names.
     */
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 4;
    public static final int STATE_LOADING = 1;
    public static final int TYPE_DEFAULT = 0;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * setPageToken(int, int) builds this string and getPageToken returns it.
     */
    private String pageToken;
    /**
     * setLanguage2 writes this field and getSessionId returns it.
     */
    private String language2;
    private double progress = -1.0;
    private double durationSeconds = -1.0;
    private boolean expired;
    private int requestCount;
    private String pageUrl;
    /**
     * setPort stores its argument here.
     */
    private int ecpmFloorIndex;
    /**
     * The end point of the span that getRemainingMillis2 measures from baseTimeMillis.
     */
    private long targetTimeMillis;
    private long lastAccessMillis;
    /**
     * -1 marks the creation time as unset; equals, hashCode and toString read it through
     * getCreatedMillis.
     */
    private long createdMillis = -1L;
    private double price = -1.0;
    /**
     * Starts at Integer.MAX_VALUE as "no cap"; hashCode mixes it in through getMaxCount.
     */
    private int maxCount = Integer.MAX_VALUE;

    /**
     * Returns cpAdPosId, which fromBean fills through setCpAdPosId.
     */
    public String getRequestKey() {
        long startMillis = System.currentTimeMillis();
        String result = this.cpAdPosId;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        // Prints the elapsed time when it exceeds the threshold
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getStaleMillis() {
        long startMillis = System.currentTimeMillis();
        // All three conditions must hold: a non-null, positive cacheTimestamp and a positive
        // timestamp. The null check comes first, so unboxing cannot throw. For example, a cache
        // mark of 1000 and a timestamp of 4500 give 3500, and a timestamp of 800 clamps to 0.
        if (cacheTimestamp != null && cacheTimestamp > 0 && timestamp > 0) {
            long l = Math.max(0, timestamp - cacheTimestamp);
            // The log text joins decoded fragments around the cache mark, the timestamp and the
            // result; LogHelper.debug receives null as its first argument.
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208734L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return l;
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An unset mark on either side yields 0, not an error.
        return 0;
    }

    /**
     * Returns canonicalLink, which setCategory2 writes.
     */
    public String getReferrer() {
        long startMillis = System.currentTimeMillis();
        String result = this.canonicalLink;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Falls back to ratio when weight equals 0. For example, a weight of 0 with a ratio of 0.4
     * returns 0.4, and a weight of 2.5 returns 2.5. -0.0 == 0 is true in Java, so -0.0 also falls
     * back, while NaN does not.
     */
    public double getWeightOrDefault() {
        long startMillis = System.currentTimeMillis();
        double weight = this.getWeight();
        if (weight == 0) {
            double result = this.getRatio();
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208735L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208735L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }

    /**
     * Performs the same computation as getElapsedTime: the uptime elapsed since the timestamp
     * mark, clamped at zero.
     */
    public long getElapsedMillis() {
        long startMillis = System.currentTimeMillis();
        // 如果未设置初始化时间戳，则返回0
        if (timestamp <= 0) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208734L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // For example, a mark of 500 with an uptime of 2500 gives 2000.
        long l = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns downloadState, which setDownloadState and setPageIndex write.
     */
    public int getPageIndex() {
        long startMillis = System.currentTimeMillis();
        int result = this.downloadState;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into accessLevel, which getContent returns.
     */
    public void setPageTitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.accessLevel = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into ecpmFloorIndex; no getter here reads it.
     */
    public void setPort(int value) {
        long startMillis = System.currentTimeMillis();
        this.ecpmFloorIndex = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingMillis2() {
        long startMillis = System.currentTimeMillis();
        // Returns 0 while baseTimeMillis, set by setLastAccess, is 0 or less.
        if (baseTimeMillis <= 0) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208734L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // For example, a base of 1000 and a target of 3500 give 2500, and a target of 800 clamps
        // to 0.
        long l = Math.max(0, targetTimeMillis - baseTimeMillis);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Joins the two ints with a decoded separator, in click-then-impression order; the ints are
     * turned into their decimal text by string concatenation.
     */
    public void setPageToken(int click, int impression) {
        long startMillis = System.currentTimeMillis();
        this.pageToken = click + StringDecoder.decode(new byte[]{}, new byte[]{}) + impression;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given; getExtJson returns the same object.
     */
    public void setResponseJson(JSONObject value) {
        long startMillis = System.currentTimeMillis();
        this.extJson = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getAgeMillis() {
        long startMillis = System.currentTimeMillis();
        // Returns 0 while startTime, set by setSize, is 0 or less.
        if (startTime <= 0) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208734L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Measures from startTime to currentMillis. For example, setSize(1000) then
        // setStartTime(4000) gives 3000. A currentMillis below startTime, which includes the unset
        // default of 0, clamps to 0.
        long l = Math.max(0, currentMillis - startTime);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Stores into alias, which getAlias returns.
     */
    public void setHostName(String value) {
        long startMillis = System.currentTimeMillis();
        this.alias = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns language2, which setLanguage2 writes; the sessionId field that setSessionId writes
     * is not read here.
     */
    public String getSessionId() {
        long startMillis = System.currentTimeMillis();
        String result = this.language2;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionTypeName, the value setNote, setAdPositionTypeName or fromBean stored.
     */
    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String result = this.adPositionTypeName;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns -1 until createdMillis is assigned.
     */
    public long getCreatedMillis() {
        long startMillis = System.currentTimeMillis();
        long l = this.createdMillis;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * getWeightOrDefault builds on this, replacing a zero weight with the ratio.
     */
    public double getWeight() {
        long startMillis = System.currentTimeMillis();
        double result = this.weight;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into archived, which isConnected returns.
     */
    public void setConnected(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.archived = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled3() {
        long startMillis = System.currentTimeMillis();
        // Boolean.TRUE.equals maps a null enabled to false.
        boolean result = Boolean.TRUE.equals(this.enabled);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the token that getAccessToken returns.
     */
    public void setAccessToken(String accessToken) {
        long startMillis = System.currentTimeMillis();
        this.accessToken = accessToken;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns categories, the list that setCategories stored.
     */
    public List<String> getPageNames() {
        long startMillis = System.currentTimeMillis();
        List<String> list = this.categories;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns pageUrl as stored.
     */
    public String getPageUrl() {
        long startMillis = System.currentTimeMillis();
        String result = this.pageUrl;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the string that setPageToken built.
     */
    public String getPageToken() {
        long startMillis = System.currentTimeMillis();
        String result = this.pageToken;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns lastAccessMillis; it is distinct from getLastAccess, which reads baseTimeMillis.
     */
    public long getLastAccessMillis() {
        long startMillis = System.currentTimeMillis();
        long l = this.lastAccessMillis;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns bidLevel, which setCount writes.
     */
    public int getStatusCode() {
        long startMillis = System.currentTimeMillis();
        int statusCode = this.bidLevel;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusCode;
    }

    /**
     * Uses the same click-separator-impression format as setPageToken, but writes adSource2, which
     * getAdSource2 returns.
     */
    public void setRangeKey(int click, int impression) {
        long startMillis = System.currentTimeMillis();
        this.adSource2 = click + StringDecoder.decode(new byte[]{}, new byte[]{}) + impression;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into maxAttempts despite the name; no conversion from seconds takes place.
     */
    public void setTimeoutSeconds(int value) {
        long startMillis = System.currentTimeMillis();
        this.maxAttempts = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the same as setPriority.
     */
    public void setPriority3(int value) {
        long startMillis = System.currentTimeMillis();
        this.priority = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns errorMessage, which setUrl2 writes.
     */
    public String getErrorMessage() {
        long startMillis = System.currentTimeMillis();
        String errorMessage = this.errorMessage;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorMessage;
    }

    /**
     * Stores into deliveryTime, which getLimit returns and the remaining-time methods use as their
     * end point.
     */
    public void setLoadStartMillis(long million) {
        long startMillis = System.currentTimeMillis();
        this.deliveryTime = million;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the -1.0 sentinel in progress.
     */
    public void setProgress(double value) {
        long startMillis = System.currentTimeMillis();
        this.progress = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the nullable cacheTimestamp that setDeadline2 stores, not the timeoutMillis field.
     */
    public Long getTimeoutMillis() {
        long startMillis = System.currentTimeMillis();
        Long l = cacheTimestamp;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns fileName, which setFileName writes; getFileName returns the same field.
     */
    public String getSourceUrl() {
        long startMillis = System.currentTimeMillis();
        String result = this.fileName;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 判断是否类型匹配用
    public boolean isSameType(Object object) {
        long startMillis = System.currentTimeMillis();
        // Accepts any ItemRecord, including subclasses; equals calls it on the other object.
        boolean result = object instanceof ItemRecord;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into groupIndex, which getLevel2 and getGroupIndex return.
     */
    public void setRetryLimit(int value) {
        long startMillis = System.currentTimeMillis();
        this.groupIndex = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until durationSeconds is assigned.
     */
    public double getDurationSeconds() {
        long startMillis = System.currentTimeMillis();
        double result = this.durationSeconds;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns archived, which setConnected writes.
     */
    public boolean isConnected() {
        long startMillis = System.currentTimeMillis();
        boolean connected = this.archived;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }
    private long addedTime;
    private String readPosition;
    private double readPercent;
    private String contentType;

    private String bookName;
    /**
     * -1 marks no selection until setSelectedIndex stores a value.
     */
    private int selectedIndex = -1;
    private boolean subscribed;
    @Deprecated
    private String legacyValue;

    private String textType;

    /**
     * Returns the mimeType that setMimeType stored.
     */
    public String getMimeType() {
							long startMillis = System.currentTimeMillis();
							String value = mimeType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores readPosition; no getter here reads it.
     */
    public void setReadPosition(String readPosition) {
							long startMillis = System.currentTimeMillis();
							this.readPosition = readPosition;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores the value that getPageCount returns and hashCode mixes in.
     */
    public void setPageCount(int pageCount) {
							long startMillis = System.currentTimeMillis();
							this.pageCount = pageCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns the badge that setBadge stored.
     */
    public String getBadge() {
							long startMillis = System.currentTimeMillis();
							String value = badge;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns the alias2 that setAlias2 stored.
     */
    public String getAlias2() {
							long startMillis = System.currentTimeMillis();
							String value = alias2;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores the value that getLoadCount returns and hashCode mixes in.
     */
    public void setLoadCount(int loadCount) {
							long startMillis = System.currentTimeMillis();
							this.loadCount = loadCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns alias, which setHostName writes.
     */
    public String getAlias() {
							long startMillis = System.currentTimeMillis();
							String value = alias;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns the bucket that setBucket stored.
     */
    public String getBucket() {
							long startMillis = System.currentTimeMillis();
							String value = bucket;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns adRegionName, which setOrigin writes.
     */
    public String getAdRegionName() {
							long startMillis = System.currentTimeMillis();
							String value = adRegionName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns edition as stored.
     */
    public String getEdition() {
							long startMillis = System.currentTimeMillis();
							String value = edition;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores subscribed; no getter here reads it.
     */
    public void setSubscribed(boolean subscribed) {
							long startMillis = System.currentTimeMillis();
							this.subscribed = subscribed;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores the value that getCpPosName returns.
     */
    public void setCpPosName(String cpPosName) {
							long startMillis = System.currentTimeMillis();
							this.cpPosName = cpPosName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns 0 until state is assigned.
     */
    public int getState() {
							long startMillis = System.currentTimeMillis();
							int value = state;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns the deprecated legacyValue field as stored.
     */
    @Deprecated
    public String getLegacyValue() {
							long startMillis = System.currentTimeMillis();
							String value = legacyValue;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns featured, which setLabel writes.
     */
    public String getFeatured() {
							long startMillis = System.currentTimeMillis();
							String value = featured;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores the value that getLocationCode returns.
     */
    public void setLocationCode(String locationCode) {
							long startMillis = System.currentTimeMillis();
							this.locationCode = locationCode;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns the copyCount that setCopyCount stored.
     */
    public int getCopyCount() {
							long startMillis = System.currentTimeMillis();
							int value = copyCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns the cpPosName that setCpPosName stored.
     */
    public String getCpPosName() {
							long startMillis = System.currentTimeMillis();
							String value = cpPosName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores the value that getCopyCount returns.
     */
    public void setCopyCount(int copyCount) {
							long startMillis = System.currentTimeMillis();
							this.copyCount = copyCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores the value that getBucket returns; equals and toString read it.
     */
    public void setBucket(String bucket) {
							long startMillis = System.currentTimeMillis();
							this.bucket = bucket;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores language2, which getSessionId returns.
     */
    public void setLanguage2(String language2) {
							long startMillis = System.currentTimeMillis();
							this.language2 = language2;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns -1 until setSelectedIndex runs.
     */
    public int getSelectedIndex() {
							long startMillis = System.currentTimeMillis();
							int value = selectedIndex;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns the value that setPriority, setPriority2 or setPriority3 stored last.
     */
    public int getPriority() {
							long startMillis = System.currentTimeMillis();
							int value = priority;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores the id that getAdPosId returns; equals and hashCode compare it with Objects.equals
     * and Objects.hashCode.
     */
    public void setAdPosId(String adPosId) {
							long startMillis = System.currentTimeMillis();
							this.adPosId = adPosId;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores bidId, which getToken returns.
     */
    public void setBidId(String bidId) {
							long startMillis = System.currentTimeMillis();
							this.bidId = bidId;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores fileName, which getSourceUrl and getFileName return.
     */
    public void setFileName(String fileName) {
							long startMillis = System.currentTimeMillis();
							this.fileName = fileName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns the token that setAccessToken stored.
     */
    public String getAccessToken() {
							long startMillis = System.currentTimeMillis();
							String value = accessToken;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores remark; no getter here reads it.
     */
    public void setRemark(String remark) {
							long startMillis = System.currentTimeMillis();
							this.remark = remark;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores callbackUrl; no getter here reads it.
     */
    public void setCallbackUrl(String callbackUrl) {
							long startMillis = System.currentTimeMillis();
							this.callbackUrl = callbackUrl;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns the contentType that setContentType stored.
     */
    public String getContentType() {
							long startMillis = System.currentTimeMillis();
							String value = contentType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setCodes(Map<String, Double> codes) {
							long startMillis = System.currentTimeMillis();
							// The builder starts empty, so a null map leaves code as the empty
							// result of toString rather than null.
							StringBuilder builder = new StringBuilder();
							if(codes != null) {
					// Appends each key, a separator, the value and a separator. For example, a map
					// with a=1.5 gives "a", separator, "1.5", separator. The order follows the
					// map's entrySet iteration, and a null value is appended as "null".
					for(Map.Entry<String, Double> entry : codes.entrySet()) {
						builder.append(entry.getKey());
						builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
						builder.append(entry.getValue());
						builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
							}
		// Replaces any earlier code text with the string built from this map; getCode returns it.
		code = builder.toString();
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores the index that getSelectedIndex returns.
     */
    public void setSelectedIndex(int selectedIndex) {
							long startMillis = System.currentTimeMillis();
							this.selectedIndex = selectedIndex;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns readPercent as stored; its default is 0.0.
     */
    public double getReadPercent() {
							long startMillis = System.currentTimeMillis();
							double value = readPercent;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns the code that setLocationCode stored.
     */
    public String getLocationCode() {
							long startMillis = System.currentTimeMillis();
							String value = locationCode;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores the prefix that getPrefix returns.
     */
    public void setPrefix(String prefix) {
							long startMillis = System.currentTimeMillis();
							this.prefix = prefix;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores the list reference that getPageNames returns.
     */
    public void setCategories(List<String> categories) {
							long startMillis = System.currentTimeMillis();
							this.categories = categories;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns contentTag, which setPrefix2 writes.
     */
    public String getContentTag() {
							long startMillis = System.currentTimeMillis();
							String value = contentTag;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores the type that getContentType returns.
     */
    public void setContentType(String contentType) {
							long startMillis = System.currentTimeMillis();
							this.contentType = contentType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns the id that setAdPosId stored.
     */
    public String getAdPosId() {
							long startMillis = System.currentTimeMillis();
							String value = adPosId;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Stores coverImageUrl; no getter here reads it.
     */
    public void setCoverImageUrl(String coverImageUrl) {
							long startMillis = System.currentTimeMillis();
							this.coverImageUrl = coverImageUrl;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Stores addedTime; no getter here reads it.
     */
    public void setAddedTime(long addedTime) {
							long startMillis = System.currentTimeMillis();
							this.addedTime = addedTime;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    /**
     * Returns adSubType, which setGroup writes.
     */
    public String getAdSubType() {
							long startMillis = System.currentTimeMillis();
							String value = adSubType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns textType as stored.
     */
    public String getTextType() {
							long startMillis = System.currentTimeMillis();
							String value = textType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    /**
     * Returns issueNumber, which setPath writes; getPath reads the same field.
     */
    public String getIssueNumber() {
							long startMillis = System.currentTimeMillis();
							String value = issueNumber;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }
    /**
     * setVisible writes flagAlg and getVisible reads it.
     */
    private boolean flagAlg;
    private int capacity;
    private boolean loaded;
    @Deprecated
    private String oldKey;
    private String sourceName;
    private List<String> keywords;
    /**
     * getAttempts returns this field; it is separate from attemptCount.
     */
    private int attempts;
    private double amount;
    private String slotId;
    private long updatedAt;
    private String status;
    private long expiry;
    /**
     * -1 marks no rank until setRank stores one.
     */
    private int rank = -1;

    // Public methods
    public void setDescription2(String value) { long start = System.currentTimeMillis(); this.description = value; long elapsed = System.currentTimeMillis() - start;

        // setDescription2 stores into description, which getDescription3 returns; getDescription2
        // reads description2 instead, so the pair does not round-trip.
        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores amount; no getter here reads it.
     */
    public void setAmount(double amount) { long start = System.currentTimeMillis(); this.amount = amount; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Reads name, the same field getName returns.
     */
    public String getName2() { long start = System.currentTimeMillis(); 
        String value = this.name; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Writes index, which getIndex returns; setIndex writes index2 instead.
     */
    public void setIndex2(int index) { long start = System.currentTimeMillis(); this.index = index; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores into errorMessage, which getErrorMessage returns.
     */
    public void setUrl2(String url) { long start = System.currentTimeMillis(); this.errorMessage = url; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores capacity; no getter here reads it.
     */
    public void setCapacity(int capacity) { long start = System.currentTimeMillis(); this.capacity = capacity; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * A Boolean argument selects this overload, which writes the nullable enabled flag read by
     * isEnabled2, isEnabled3 and getEnabled.
     */
    public void setEnabled(Boolean enabled) { long start = System.currentTimeMillis(); this.enabled = enabled; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores into the deprecated oldKey field.
     */
    @Deprecated
    public void setOldKey(String key) { long start = System.currentTimeMillis(); this.oldKey = key; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Writes flagAlg, which getVisible returns.
     */
    public void setVisible(boolean flag) { long start = System.currentTimeMillis(); this.flagAlg = flag; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns barcode, which setNickname writes.
     */
    public String getPath2() { long start = System.currentTimeMillis(); String value = this.barcode; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Returns index, which setIndex2 writes.
     */
    public int getIndex() { long start = System.currentTimeMillis(); int index = this.index; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return index;
    }



    /**
     * Returns attempts as stored.
     */
    public int getAttempts() { long start = System.currentTimeMillis(); int attempts = this.attempts; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return attempts;
    }



    /**
     * Returns updatedAt as stored.
     */
    public long getUpdatedAt() { long start = System.currentTimeMillis(); long updatedAt = this.updatedAt; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return updatedAt;
    }



    /**
     * Returns baseTimeMillis, the start point of getRemainingMillis2.
     */
    public long getLastAccess() { long start = System.currentTimeMillis(); long value = this.baseTimeMillis; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Setting a positive value here lets getRemainingMillis2 compute a span rather than return 0.
     */
    public void setLastAccess(long baseTimeMillis) { long start = System.currentTimeMillis(); this.baseTimeMillis = baseTimeMillis; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * The long argument is autoboxed, so after this call cacheTimestamp is non-null and
     * getStaleMillis can proceed once both marks are positive.
     */
    public void setDeadline2(long cacheTimestamp) { long start = System.currentTimeMillis(); this.cacheTimestamp = cacheTimestamp; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns the text that setCodes built.
     */
    public String getCode() { long start = System.currentTimeMillis(); 
        String code = this.code; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return code;
    }



    /**
     * Stores into adTagName; no getter here reads it.
     */
    public void setMessage(String message) { long start = System.currentTimeMillis(); this.adTagName = message; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores into canonicalLink, which getReferrer returns.
     */
    public void setCategory2(String category) { long start = System.currentTimeMillis(); this.canonicalLink = category; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns mode, which setOffset writes; getOffset returns the same field.
     */
    public int getMode() { long start = System.currentTimeMillis(); int mode = this.mode; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return mode;
    }



    /**
     * Stores into category, which getDescription returns.
     */
    public void setHost(String  host) { long start = System.currentTimeMillis(); this.category = host; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores into floorPrice, which getFloorPrice returns, not into weight.
     */
    public void setWeight3(double  weight) { long start = System.currentTimeMillis(); this.floorPrice = weight; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Reads ratio, the same field getRatio returns.
     */
    public double getRatio2() { long start = System.currentTimeMillis(); double  value = this.ratio; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Stores expiry; no getter here reads it.
     */
    public void setExpiry(long expiry) { long start = System.currentTimeMillis(); this.expiry = expiry; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores into language, as setLanguage does.
     */
    public void setSource2(String  source) { long start = System.currentTimeMillis(); this.language = source; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns flagAlg, which setVisible writes.
     */
    public boolean getVisible() { long start = System.currentTimeMillis(); 
        boolean flag = this.flagAlg; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return flag;
    }



    /**
     * Writes currentMillis, the same field setStartTime writes and getStartTime returns.
     */
    public void setSize2(long currentMillis) { long start = System.currentTimeMillis(); this.currentMillis = currentMillis; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns bidId, which setBidId writes.
     */
    public String getToken() { long start = System.currentTimeMillis(); String value = this.bidId; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Returns adPositionType, which setTitle or setAdPositionType write.
     */
    public String getLabel2() { long start = System.currentTimeMillis(); 
        String value = this.adPositionType; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Stores into limit; getLimit reads deliveryTime instead.
     */
    public void setLimit(long limit) { long start = System.currentTimeMillis(); this.limit = limit; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores the ratio that getRatio and getRatio2 return and that getWeightOrDefault falls back
     * to.
     */
    public void setRatio(double ratio) { long start = System.currentTimeMillis(); this.ratio = ratio; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Performs the same computation as getRemainingMillis on the same startTime and deliveryTime
     * fields.
     */
    public long getRemainingTime() { long start = System.currentTimeMillis(); 
        // Not started yet: nothing to report
        if (this.startTime <= 0) { long elapsed = System.currentTimeMillis() - start;

        
 if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // For example, a start of 1200 and a delivery time of 2000 give 800.
        return 0; } long remaining = Math.max(0, this.deliveryTime - this.startTime); long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return remaining;
    }



    /**
     * Returns groupIndex, which setRetryLimit writes.
     */
    public int getLevel2() { long start = System.currentTimeMillis(); 
        int value = this.groupIndex; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Does the same as setLocked.
     */
    public void setLocked2(boolean locked) { long start = System.currentTimeMillis(); this.locked = locked; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns depth; getDepth2 reads the same field.
     */
    public int getDepth() { long start = System.currentTimeMillis(); 
        int depth = this.depth; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return depth;
    }



    /**
     * Stores into contentTag, which getContentTag returns; getPrefix reads prefix instead.
     */
    public void setPrefix2(String prefix) { long start = System.currentTimeMillis(); this.contentTag = prefix; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores into adRegionName, which getAdRegionName returns.
     */
    public void setOrigin(String origin) { long start = System.currentTimeMillis(); this.adRegionName = origin; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns editorName as stored.
     */
    public String getRegion3() { long start = System.currentTimeMillis(); String value = this.editorName; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Stores the flag that isHidden returns.
     */
    public void setHidden(boolean hidden) { long start = System.currentTimeMillis(); this.hidden = hidden; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores the text that getFooter returns.
     */
    public void setExtra(String extra) { long start = System.currentTimeMillis(); 
        this.extra = extra; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns description, which setDescription and setDescription2 write.
     */
    public String getDescription3() { long start = System.currentTimeMillis(); String value = this.description; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Returns tag as stored.
     */
    public String getTag() { long start = System.currentTimeMillis(); String value = this.tag; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    /**
     * Writes adRegion, which getCaption returns; getAlias reads the separate alias field.
     */
    public void setAlias(String adRegion) { long start = System.currentTimeMillis(); this.adRegion = adRegion; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Replaces the -1 default in rank.
     */
    public void setRank(int rank) { long start = System.currentTimeMillis(); this.rank = rank; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Stores the depth that getDepth and getDepth2 return.
     */
    public void setDepth(int depth) { 

        long start = System.currentTimeMillis(); this.depth = depth; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * Returns count as stored.
     */
    public int getCount() { long start = System.currentTimeMillis(); 
        int count = this.count; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return count;
    }

    /**
     * Like the other constant strings, these come from StringDecoder.decode when the class
     * initializes.
     */
    public static final String TEXT_PRIMARY = StringDecoder
            .decode(new byte[] {}, new byte[] {});

    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    public static final String TEXT_TERTIARY = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    // 以下四个双精度值从 -1.0 开始，-1.0 表示未设置。
    private double rateValue = -1.0;
    private double thresholdValue = -1.0;
    private double limitValue = -1.0;
    private double offsetValue = -1.0;

    // 奖励值，初始化为 0。
    private int bonus = 0;

    // 删除标志，初始化为 -1。
    private int deleteFlag = -1;

    // 由 AppFlags 给出初始值的布尔标志。
    private boolean appFlagEnabled = AdConfigManager.isBidOn();

    // 摘要字符串。
    private String summaryText;

    // 页面标记标志：布尔类型。
    private boolean pageMarked;

    // 单一位置标志。
    private boolean singlePosition;

    // 已废弃的字符串值。
    @Deprecated
    private String deprecatedValue;

    // 唯一键字符串。
    private String uniqueKey;

    // 标签字符串列表。
    private List<String> labels;

    // 状态字符串。
    private String statusText;

    // 启用登录标志：布尔类型。
    private boolean loginEnabled;

    // 用户 ID 字符串。
    private String userId;

    // 评分值。
    private double score;

    // 钱包标识字符串。
    private String walletId;

    // 日志启用标志。
    private Boolean logEnabled;

    // 保存数据的时间戳。
    private long savedAt;

    // 用户标识：字符串变量。
    private String userKey;

    // 经过的时间。
    private long elapsedTime;

    /**
     * Builds one string by joining decoded labels with the values of many getters, in a fixed
     * order. Null values appear as the text "null", lists and the JSONObject through their own
     * toString, and isReady reflects the current global bid flag.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String info = StringDecoder.decode(new byte[] {}, new byte[] {})
                + getNickname()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPassword()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSummary2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBucket()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSummary()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLabel()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getShowRate()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLabel2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPath()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getHeading()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCreatedMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCacheTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLevel2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPrefix()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRegion()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getEmail()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getServerHost()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageSize()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getReferrer()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAlias()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPath2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStgName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDepth()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getWeight()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRatio()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAdPositionTypeName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCaption()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCategory()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSortOrder()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRegion3()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getWindowMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLimit()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStartTime()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLastAccess()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUpdatedAt()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTimeoutMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContentType()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDescription()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAdPosId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getHint()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRequestKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getEndpoint()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDurationSeconds()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSalt()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBonus()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContent()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getErrorMessage()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPrintType()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLowLevel()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getOffset()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getMode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFooter()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getMimeType()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUrl()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSourceUrl()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageUrl()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTitle2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLastAccessMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getScale()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRate()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLevel()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getElapsedUptime()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLegacyTag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStgId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBidFlag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFileName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getExtJson()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDescription2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContentTag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTitle()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getName2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getEventTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAdPosName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageNames()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getItems()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getVisible()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isEnabled3()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCacheKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDownloadState()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFlag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFeatured()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isReady()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isConnected()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRegion2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUserName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDescription3()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isLocked()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSessionId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getIndexValue()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRatio2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRetryCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStatusCode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getGroupIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getItemCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getToken()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTotalCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSelectedIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBarcode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAttempts()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isEnabled2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDepth2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRateValue()
                + StringDecoder.decode(new byte[] {}, new byte[] {});
        // The timing check covers the whole concatenation, including each getter's own check.
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1713957208736L) {
            System.out
                    .println(spendTime + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
        }

        return info;
    }

    // Members the callers and the merged pieces use that no piece declared.
    private String vAdPosId;
    /**
     * These fields back the setters that fromBean calls and the getters that equals, hashCode and
     * toString read.
     */
    private String vAdPosName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int showLimit;
    private String useLocalStgReason;
    /**
     * Holds the map reference passed to setPredictEcpmMap.
     */
    private HashMap<String, Double> predictEcpmMap;
    private int autoStrategyMode;
    private String address;
    private Boolean cacheable;
    private int channelType;
    private String countText;
    private long delayMillis;
    private String email;
    private String endpoint;
    private long expireMillis;
    private int exposureCount;
    private int pageSize;
    private String password;
    private String printType;
    private String region2;
    private String salt;
    private String serverHost;
    private int slotCount;
    private int sortKey;
    private String summary2;
    private String tagName;
    private String title2;
    private Boolean verified;
    private long windowMillis;
    private String adPosTypeName;
    private int itemCount;
    private int totalCount;
    private int indexValue;
    private int lowLevel;
    private long eventTimestamp;
    private long elapsedUptime;

    /**
     * Reads the same adPosName field as getPosName, without the timing check.
     */
    public String getAdPosName() {
        return adPosName;
    }

    /**
     * Reads the same field as getLabel, which setNote can overwrite after fromBean runs.
     */
    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    /**
     * Returns barcode, the same field getPath2 reads and setNickname writes.
     */
    public String getBarcode() {
        return barcode;
    }

    /**
     * Returns bidPrice; equals boxes it to a Double before comparing.
     */
    public double getBidPrice() {
        return bidPrice;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Returns the nullable mark that setDeadline2 stores and getTimeoutMillis also returns.
     */
    public Long getCacheTimestamp() {
        return cacheTimestamp;
    }

    /**
     * Returns description2, the same field getUrl reads and setUrl writes.
     */
    public String getDescription2() {
        return description2;
    }

    /**
     * Returns downloadState, the same field getPageIndex reads.
     */
    public int getDownloadState() {
        return downloadState;
    }

    /**
     * Returns the ecpm that setEcpm stores, with null mapped to 0.
     */
    public double getEcpm() {
        return ecpm;
    }

    /**
     * Returns fileName, the same field getSourceUrl reads.
     */
    public String getFileName() {
        return fileName;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns groupIndex, the same field getLevel2 reads.
     */
    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * Returns level; setLevel does not write it.
     */
    public int getLevel() {
        return level;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Returns nickname; setNickname writes barcode instead.
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * Returns -1.0 until rateValue is assigned.
     */
    public double getRateValue() {
        return rateValue;
    }

    /**
     * Returns ratio, the same field getRatio2 reads.
     */
    public double getRatio() {
        return ratio;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getStgName() {
        return stgName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * Returns the snapshot of the global bid flag taken at construction, not its current value.
     */
    public boolean getBidFlag() {
        return bidOn;
    }

    /**
     * Returns depth, the same field getDepth reads.
     */
    public int getDepth2() {
        return depth;
    }

    /**
     * Returns the deprecated legacyKey field.
     */
    public String getLegacyTag() {
        return legacyKey;
    }

    /**
     * Returns mode, the same field getMode reads.
     */
    public int getOffset() {
        return mode;
    }

    /**
     * Returns issueNumber, which setPath writes.
     */
    public String getPath() {
        return issueNumber;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getCacheable() {
        return cacheable;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCountText() {
        return countText;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public String getEmail() {
        return email;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    public int getExposureCount() {
        return exposureCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPassword() {
        return password;
    }

    public String getPrintType() {
        return printType;
    }

    public String getRegion2() {
        return region2;
    }

    public String getSalt() {
        return salt;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public int getSortKey() {
        return sortKey;
    }

    public String getSummary2() {
        return summary2;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle2() {
        return title2;
    }

    public Boolean getVerified() {
        return verified;
    }

    public long getWindowMillis() {
        return windowMillis;
    }

    public String getAdPosTypeName() {
        return adPosTypeName;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getIndexValue() {
        return indexValue;
    }

    public int getLowLevel() {
        return lowLevel;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public long getElapsedUptime() {
        return elapsedUptime;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * Stores the reference as given, so changes to the map outside this record show here.
     */
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    /**
     * fromBean passes the same value here as to setAutoStrategyType.
     */
    public void setAutoStrategyMode(int autoStrategyMode) {
        this.autoStrategyMode = autoStrategyMode;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    /**
     * fromBean calls this; isEnabled returns the stored flag.
     */
    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * setLevel writes the same field.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    /**
     * getRequestKey returns the id stored here.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    /**
     * Replaces the Integer.MAX_VALUE default that getEcpmLimit returns as a Double.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    /**
     * Stores the decimal text of the int; for example, 7 becomes "7". getLabel2 returns it.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = String.valueOf(adPositionType);
    }

    private String codeName;
    private int priorityLevel;
    private String adSourceId;
    private String author;
    private int configValue;
    private int fillTargetNum;
    private int flagCount;
    private String locale;
    private boolean matched;
    private String placeId;
    private String positionKey;
    private String positionName;
    private String shownRegion;
    private String stateBinary;

    public String getCodeName() {
        return codeName;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    /**
     * Returns the nullable enabled flag, as isEnabled2 does.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    /** When the loader's bid started (uptime millis); getStartTime reads it. */
    public void setStartTime(long startTime) {
        this.currentMillis = startTime;
    }

    public void setConfigValue(int configValue) {
        this.configValue = configValue;
    }

    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
    }

    public void setFlagCount(int flagCount) {
        this.flagCount = flagCount;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setShownRegion(String shownRegion) {
        this.shownRegion = shownRegion;
    }

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * Writes description, which getDescription3 returns; getDescription reads category instead.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Writes language, the same field setSource2 writes.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    /**
     * Writes downloadState, which getPageIndex returns; there is no separate page index field.
     */
    public void setPageIndex(int pageIndex) {
        this.downloadState = pageIndex;
    }

    private String sourceKey;

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    /**
     * A null ecpm is stored as 0, so getEcpm and equals see 0.0, not an error.
     */
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm != null ? ecpm : 0;
    }

    // the loader's timings and prices the chain records (uptime millis)
    private double originalEcpm;
    /**
     * These bid and finish times and prices are written by setters below; no getter in this class
     * reads them.
     */
    private double winningEcpm;
    private long bidStartTime;
    private long finishTime;
    private long bidFinishTime;
    private long overTime;
    private boolean cacheMatched;

    public void setOriginalEcpm(double originalEcpm) {
        this.originalEcpm = originalEcpm;
    }

    public void setWinningEcpm(double winningEcpm) {
        this.winningEcpm = winningEcpm;
    }

    public void setBidStartTime(long bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setBidFinishTime(long bidFinishTime) {
        this.bidFinishTime = bidFinishTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /** Whether the shown ad was the one the show asked the cache for. */
    public void setCacheMatched(boolean cacheMatched) {
        this.cacheMatched = cacheMatched;
    }
}
