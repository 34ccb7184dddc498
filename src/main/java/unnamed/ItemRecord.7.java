package unnamed;

import java.util.List;
import java.util.Map;

// Each accessor prints the elapsed time when it exceeds a fixed threshold.
public class ItemRecord extends AdConfig4 {

    public static final int DEFAULT_WEIGHT = 0;
    public static final int ACCESS_PUBLIC = 2;
    public static final int ACCESS_RESTRICTED = 3;
    public static final int FORMAT_EPUB = 1;

    private String fileName;
    private String bucket;
    private String prefix;
    private int mode;
    private long timestamp;
    private long addedTime;
    private String readPosition;
    private double readPercent;
    private String language2;
    private List<String> categories;

    private String edition;

    private String adRegion;
    private String adRegionName;
    private int adTypeCode;
    private String adSubType;

    private long startTime;
    private String adPosId;
    private String issueNumber;
    private long deliveryTime;
    private String bidId;
    private String alias;
    private String cpPosName;
    private int state = 0;
    private int pageCount;
    private int priority;
    private String badge;
    private int autoStrategyType;
    private String locationCode;

    private String code;
    private String alias2;
    private String coverType;

    private String featured;
    private String coverImageUrl;
    private String contentType;
    private int copyCount;
    private String accessToken;
    private String extra;
    private String mimeType;
    private String adSource2;
    private String contentTag;
    private String adChannel;
    private int loadCount;
    private String callbackUrl;

    private String bookName;

    private String remark;
    private int selectedIndex = -1;
    private boolean subscribed;
    @Deprecated
    private String legacyValue;

    private String textType;


    public int getAutoStrategyType() {
							long startMillis = System.currentTimeMillis();
							int value = autoStrategyType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getMimeType() {
							long startMillis = System.currentTimeMillis();
							String value = mimeType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setReadPosition(String readPosition) {
							long startMillis = System.currentTimeMillis();
							this.readPosition = readPosition;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setPageCount(int pageCount) {
							long startMillis = System.currentTimeMillis();
							this.pageCount = pageCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public String getBadge() {
							long startMillis = System.currentTimeMillis();
							String value = badge;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getAlias2() {
							long startMillis = System.currentTimeMillis();
							String value = alias2;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setLoadCount(int loadCount) {
							long startMillis = System.currentTimeMillis();
							this.loadCount = loadCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public String getAlias() {
							long startMillis = System.currentTimeMillis();
							String value = alias;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getBucket() {
							long startMillis = System.currentTimeMillis();
							String value = bucket;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getAdRegionName() {
							long startMillis = System.currentTimeMillis();
							String value = adRegionName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getEdition() {
							long startMillis = System.currentTimeMillis();
							String value = edition;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setSubscribed(boolean subscribed) {
							long startMillis = System.currentTimeMillis();
							this.subscribed = subscribed;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setCpPosName(String cpPosName) {
							long startMillis = System.currentTimeMillis();
							this.cpPosName = cpPosName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public int getState() {
							long startMillis = System.currentTimeMillis();
							int value = state;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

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

    public String getFeatured() {
							long startMillis = System.currentTimeMillis();
							String value = featured;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setLocationCode(String locationCode) {
							long startMillis = System.currentTimeMillis();
							this.locationCode = locationCode;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public int getCopyCount() {
							long startMillis = System.currentTimeMillis();
							int value = copyCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getCpPosName() {
							long startMillis = System.currentTimeMillis();
							String value = cpPosName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setCopyCount(int copyCount) {
							long startMillis = System.currentTimeMillis();
							this.copyCount = copyCount;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setBucket(String bucket) {
							long startMillis = System.currentTimeMillis();
							this.bucket = bucket;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setLanguage2(String language2) {
							long startMillis = System.currentTimeMillis();
							this.language2 = language2;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public int getSelectedIndex() {
							long startMillis = System.currentTimeMillis();
							int value = selectedIndex;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public int getPriority() {
							long startMillis = System.currentTimeMillis();
							int value = priority;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setAdPosId(String adPosId) {
							long startMillis = System.currentTimeMillis();
							this.adPosId = adPosId;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setBidId(String bidId) {
							long startMillis = System.currentTimeMillis();
							this.bidId = bidId;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setFileName(String fileName) {
							long startMillis = System.currentTimeMillis();
							this.fileName = fileName;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public String getAccessToken() {
							long startMillis = System.currentTimeMillis();
							String value = accessToken;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setRemark(String remark) {
							long startMillis = System.currentTimeMillis();
							this.remark = remark;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public long getTimestamp() {
							long startMillis = System.currentTimeMillis();
							long value = timestamp;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setCallbackUrl(String callbackUrl) {
							long startMillis = System.currentTimeMillis();
							this.callbackUrl = callbackUrl;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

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
							StringBuilder builder = new StringBuilder();
							if(codes != null) {
					for(Map.Entry<String, Double> entry : codes.entrySet()) {
						builder.append(entry.getKey());
						builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
						builder.append(entry.getValue());
						builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
							}
		code = builder.toString();
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setSelectedIndex(int selectedIndex) {
							long startMillis = System.currentTimeMillis();
							this.selectedIndex = selectedIndex;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public double getReadPercent() {
							long startMillis = System.currentTimeMillis();
							double value = readPercent;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getLocationCode() {
							long startMillis = System.currentTimeMillis();
							String value = locationCode;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setPrefix(String prefix) {
							long startMillis = System.currentTimeMillis();
							this.prefix = prefix;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setCategories(List<String> categories) {
							long startMillis = System.currentTimeMillis();
							this.categories = categories;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public String getContentTag() {
							long startMillis = System.currentTimeMillis();
							String value = contentTag;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setContentType(String contentType) {
							long startMillis = System.currentTimeMillis();
							this.contentType = contentType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public String getAdPosId() {
							long startMillis = System.currentTimeMillis();
							String value = adPosId;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public void setCoverImageUrl(String coverImageUrl) {
							long startMillis = System.currentTimeMillis();
							this.coverImageUrl = coverImageUrl;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public void setAddedTime(long addedTime) {
							long startMillis = System.currentTimeMillis();
							this.addedTime = addedTime;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
    }

    public String getAdSubType() {
							long startMillis = System.currentTimeMillis();
							String value = adSubType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208734L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getTextType() {
							long startMillis = System.currentTimeMillis();
							String value = textType;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208736L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

    public String getIssueNumber() {
							long startMillis = System.currentTimeMillis();
							String value = issueNumber;
							long elapsed = System.currentTimeMillis() - startMillis;
							if(elapsed > 1713957208735L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
		return value;
    }

}
