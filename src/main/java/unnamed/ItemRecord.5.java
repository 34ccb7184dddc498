package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends AdConfig4 {
    public static final int LIMIT_MAX = 4;
    public static final int MODE_SECONDARY = 2;
    public static final int DEFAULT_WEIGHT = 0;
    public static final int ACCESS_PUBLIC = 2;
    public static final int DEFAULT_MODE = 1;
    public static final int PRINT_TYPE_BOOK = 3;
    public static final int MODE_PRIMARY = 2;
    public static final int STATE_MAX = 4;
    public static final int FORMAT_EPUB = 1;
    public static final int NO_VALUE = -1;
    public static final int STATE_PAUSED = 2;
    public static final int ACCESS_RESTRICTED = 3;
    public static final int MODE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_MIN = 1;

    public static final String DECODED_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DECODED_LABEL = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String DECODED_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});

    private double averageRating;
    private String callbackUrl;
    private String adPositionTypeName;
    private String adPosName;
    private String editorName;
    private Long timeoutMillis;
    private int pageCount;
    private long deliveryTime;
    private String alias;
    private String canonicalLink;
    private String adRegion;
    private String issueNumber;
    private boolean algStrategy;
    private String adChannel;
    private String adPositionType;
    private String contentTag;
    private Boolean enabled;
    private Double ecpmLimit;
    private String coverImageUrl;
    private String cacheTimestamp;
    private boolean hidden;
    private Double priceFactor;
    private String bidId;
    private String adPosId;
    private String adRegionName;
    private String category;
    private String adSubType;
    private boolean autoRefresh;
    private double floorPrice;
    private long timestamp;
    private String extra;
    private String cpPosName;
    private JSONObject extJson;
    private int copyCount;
    private String copyright;
    private String mimeType;
    private String editionName;
    private long baseTimeMillis;
    private int loadCount;
    private String cpAdPosId;
    private String roleName;
    private String featured;
    private String barcode;
    private int downloadState;
    private String policy;
    private int groupIndex;
    private Boolean preloaded;
    private String adTagName;
    private String accessToken;
    private int level;
    private int adTypeCode;
    private String coverType;
    private String requestKey;
    private String packageName;
    private String appName;
    private String iconUrl;
    private String title;
    private long currentMillis;
    private String adSource2;
    private String description;
    private long limit;
    private String subtitle;
    private List<String> categories;
    private int maxAttempts;
    private String alias2;
    private int retryCount;
    private String source;
    private String channel;
    private int sortIndex;
    private String version;
    private boolean reported;
    private int showCount;
    private String placementId;
    private List<String> tags;
    private String linkUrl;
    private boolean shown;
    private String label;
    private double ratio;
    private String level2;
    private Boolean clickable;
    private long updateTime;
    private String name;
    private long intervalMillis;
    private long expireTime = NO_VALUE;
    private double minPrice = NO_VALUE;
    private double maxPrice = NO_VALUE;
    private double displayRate = NO_VALUE;
    private double bidPrice = -1;
    private int state = 0;
    private int remainingMillis = Integer.MAX_VALUE;
    private int position = -1;
    private Boolean override = null;
    private boolean bidEnabled = AdConfigManager.isBidOn();

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + getShowRate();
        final long $createdMillis = this.getCreatedMillis();
        result = result * 59 + (int)($createdMillis ^ ($createdMillis >>> 32));
        result = result * 59 + getPriority();
        result = result * 59 + getIndex();
        result = result * 59 + getLevel2();
        result = result * 59 + getPageSize();
        result = result * 59 + getDepth();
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
        final long $adPosId2 = Double.doubleToLongBits(this.getAdPosId());
        result = result * 59 + (int)($adPosId2 ^ ($adPosId2 >>> 32));
        final long $duration = Double.doubleToLongBits(this.getDurationSeconds());
        result = result * 59 + (int)($duration ^ ($duration >>> 32));
        result = result * 59 + getPageCount();
        result = result * 59 + getOffset();
        result = result * 59 + getMode();
        final long $lastAccessMillis = this.getLastAccessMillis();
        result = result * 59 + (int)($lastAccessMillis ^ ($lastAccessMillis >>> 32));
        final long $scale = Double.doubleToLongBits(this.getScale());
        result = result * 59 + (int)($scale ^ ($scale >>> 32));
        final long $rate = Double.doubleToLongBits(this.getRate());
        result = result * 59 + (int)($rate ^ ($rate >>> 32));
        result = result * 59 + getLevel();
        result = result * 59 + getRemainingMillis();
        result = result * 59 + (this.isOpen() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + (this.isHidden() ? 79 : 97);
        result = result * 59 + getMaxCount();
        result = result * 59 + getAdTypeCode();
        result = result * 59 + getGroupIndex();
        result = result * 59 + (this.getVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled3() ? 79 : 97);
        result = result * 59 + getCount();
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
        result = result * 59 + (($timeoutMillis == null) ? 43 : $timeoutMillis.hashCode());
        final Object $bonus = this.getBonus();
        result = result * 59 + (($bonus == null) ? 43 : $bonus.hashCode());
        final Object $cacheable = this.getCacheable();
        result = result * 59 + (($cacheable == null) ? 43 : $cacheable.hashCode());
        final Object $flag = this.getFlag();
        result = result * 59 + (($flag == null) ? 43 : $flag.hashCode());
        final Object $preload = this.getPreload();
        result = result * 59 + (($preload == null) ? 43 : $preload.hashCode());
        final Object $ecpmLimit = this.getEcpmLimit();
        result = result * 59 + (($ecpmLimit == null) ? 43 : $ecpmLimit.hashCode());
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
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208735L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setOverride(Boolean override) {
        long startTime = System.currentTimeMillis();
        this.override = override;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setLevel2(String level2) {
        long startTime = System.currentTimeMillis();
        this.level2 = level2;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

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

        if(concrete <= 0) {
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        } else {
            concrete = Math.max(0, (SystemClock.uptimeMillis() - concrete));
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return concrete;
        }
    }

    public String getAdSource2() {
        long startTime = System.currentTimeMillis();
        String result = adSource2;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getPosName() {
        long startTime = System.currentTimeMillis();
        String adPosName2 = adPosName;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adPosName2;
    }

    public void setAlias2(String alias2) {
        long startTime = System.currentTimeMillis();
        this.alias2 = alias2;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208734L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getAdTypeCode() {
        long startTime = System.currentTimeMillis();
        int result = adTypeCode;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public boolean isBidEnabled() {
        long startTime = System.currentTimeMillis();
        boolean bidEnabled = this.bidEnabled;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208735L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return bidEnabled;
    }

    public void setDownloadState(int downloadState) {
        long startTime = System.currentTimeMillis();
        this.downloadState = downloadState;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public Double getEcpmLimit() {
        long startTime = System.currentTimeMillis();
        Double ecpmLimit2 = ecpmLimit;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ecpmLimit2;
    }

    public int getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        int remainingMillis2 = remainingMillis;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return remainingMillis2;
    }

    public double getFloorPrice() {
        long startTime = System.currentTimeMillis();
        double floorPrice21 = floorPrice;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return floorPrice21;
    }

    public int getPageCount() {
        long startTime = System.currentTimeMillis();
        int result = pageCount;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setMimeType(String mimeType1) {
        long startTime = System.currentTimeMillis();
        this.mimeType = mimeType1;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if(l > 1713957208736L){System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
