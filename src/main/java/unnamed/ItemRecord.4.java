package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends AdConfig4 {

    public final static int LIMIT_MAX = 4;
    public static final int NO_VALUE = -1;
    public static final int ACCESS_PUBLIC = 2;
    public static final int ACCESS_RESTRICTED = 3;
    public static final int FORMAT_EPUB = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_PRIMARY = 2;
    public static final int MODE_NONE = 0;
    public static final int STATE_NONE = 0;
    public static final int DEFAULT_MODE = 1;
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_LOW = 2;
    public static final int PRINT_TYPE_BOOK = 3;
    public static final int SORT_ORDER_DESC = 4;
    public final static String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String PREFERENCE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String OPTION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double weight;
    private String prefix;
    private String callbackUrl;
    private String adPositionTypeName;
    private String locationCode;
    private Long cacheTimestamp;
    private int pageCount;
    private long startTime;
    private String category;
    private String contentTag;
    private String userName;
    private String fileName;
    private boolean archived;
    private String errorMessage;
    private String description2;
    private String bucket;
    private Boolean enabled;
    private String adRegion;
    private String country;
    private boolean hidden;
    private Double averageRating;
    private String featured;
    private String description;
    private String alias;
    private String adSubType;
    private String nickname;
    private boolean algStrategy;
    private long deliveryTime;
    private String currency;
    private String adRegionName;
    private JSONObject extJson;
    private int cacheKey;
    private String barcode;
    private String editorName;
    private long timestamp;
    private int groupIndex;
    private String adPosName;
    private String canonicalLink;
    private String extra;
    private int depth;
    private int index;
    private String issueNumber;
    private int downloadState;
    private int copyCount;
    private Boolean flag;
    private String name2;
    private String adPosId;
    private int adTypeCode;
    private int index2;
    private String alias2;
    private String language;
    private String badge;
    private String adTagName;
    private String cpPosName;
    private String adChannel;
    private long currentMillis;
    private String code;
    private long endTime;
    private String edition;
    private List<String> categories;
    private int count;
    private String cpAdPosId;
    private String adPositionType;
    private int loadCount;
    private String title;
    private String url;
    private int mode;
    private String path2;
    private boolean locked;
    private int positionNum;
    private boolean paused;
    @Deprecated
    private String legacyName;
    private String cityName;
    private List<String> pageNames;
    private String cityId;
    private boolean pinned;
    private String provinceName;
    private double ratio;
    private String channelId;
    private Boolean visible;
    private long updateTime;
    private String pageName;
    private long createTime;
    private long expireTime = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double floorPrice = -1.0;
    private double bidPrice = -1.0;
    private int showCount = 0;
    private int currentMode = -1;
    private boolean bidding = AdConfigManager.isBidOn();//是否竞价广告

    // 逐个字段比较；耗时超过阈值时输出耗时
    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();

        if (o == this) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        if (!(o instanceof ItemRecord)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final ItemRecord other = (ItemRecord) o;
        if (!other.isSameType(this)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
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
        if (this.getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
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
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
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
        if (this.getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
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
        if (Double.compare(this.getAdPosId(), other.getAdPosId()) != 0) {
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
        if (this.getVisible() != other.getVisible()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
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
        if (this.isReady() != other.isReady()) {
            long endTime = System.currentTimeMillis();

            long final_time = endTime - startTime;
            if (final_time > 1713957208735L) {
                System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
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
        final Boolean this$featured = this.getFeatured();
        final Boolean other$featured = other.getFeatured();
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
        long endTime = System.currentTimeMillis();

        long final_time = endTime - startTime;
        if (final_time > 1713957208735L) {
            System.out.println(final_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

}
