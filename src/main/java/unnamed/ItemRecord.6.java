package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends AdConfig4 {
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 4;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NONE = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String errorMessage;
    private String country;
    private String editorName;
    private String accessToken;
    private String code;
    private String pageToken;
    private String language2;
    private int downloadState;
    private double progress = -1.0;
    private double durationSeconds = -1.0;
    private String accessLevel;
    private String adSource2;
    private String cpAdPosId;
    private boolean archived;
    private String adPositionTypeName;
    private Boolean active;
    private long deliveryTime;
    private double weight;
    private String fileName;
    private Long cacheTimestamp;
    private long baseTimeMillis;
    private String alias;
    private String canonicalLink;
    private int bidLevel;
    private long timestamp;
    private JSONObject extJson;
    private long currentMillis;
    private boolean expired;
    private int requestCount;
    private int groupIndex;
    private int showCount;
    private String tag;
    private String remark;
    private long startTime;
    private List<String> categories;
    private boolean enabled;
    private int maxAttempts;
    private String pageUrl;
    private int ecpmFloorIndex;
    private long targetTimeMillis;
    private long lastAccessMillis;
    private long createdMillis = -1L;
    private double price = -1.0;
    private int priority = 0;
    private int maxCount = Integer.MAX_VALUE;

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
        if (cacheTimestamp != null && cacheTimestamp > 0 && timestamp > 0) {
            long l = Math.max(0, timestamp - cacheTimestamp);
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
        return 0;
    }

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
        long l = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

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

    public void setPageTitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.accessLevel = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (baseTimeMillis <= 0) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208734L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l = Math.max(0, targetTimeMillis - baseTimeMillis);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public void setPageToken(int click, int impression) {
        long startMillis = System.currentTimeMillis();
        this.pageToken = click + StringDecoder.decode(new byte[]{}, new byte[]{}) + impression;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (startTime <= 0) {
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1713957208734L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l = Math.max(0, currentMillis - startTime);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public void setHostName(String value) {
        long startMillis = System.currentTimeMillis();
        this.alias = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        boolean result = this.enabled;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAccessToken(String accessToken) {
        long startMillis = System.currentTimeMillis();
        this.accessToken = accessToken;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setRangeKey(int click, int impression) {
        long startMillis = System.currentTimeMillis();
        this.adSource2 = click + StringDecoder.decode(new byte[]{}, new byte[]{}) + impression;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeoutSeconds(int value) {
        long startMillis = System.currentTimeMillis();
        this.maxAttempts = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority3(int value) {
        long startMillis = System.currentTimeMillis();
        this.priority = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208736L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setLoadStartMillis(long million) {
        long startMillis = System.currentTimeMillis();
        this.deliveryTime = million;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setProgress(double value) {
        long startMillis = System.currentTimeMillis();
        this.progress = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208734L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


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
        boolean result = object instanceof ItemRecord;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setRetryLimit(int value) {
        long startMillis = System.currentTimeMillis();
        this.groupIndex = value;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1713957208735L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

}
