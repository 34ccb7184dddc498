package unnamed;

import java.util.List;

public class ItemRecord extends AdConfig4 {

    // Constants
    public static final int LIMIT_MAX = 4;
    public static final int POOL_SIZE = 4;
    public static final int DEFAULT_MODE = 1;

    // Fields
    private String adPositionType;
    private Long cacheTimestamp;
    private long baseTimeMillis;
    private String language;
    private double ratio;
    private String description;
    private String canonicalLink;
    private Boolean enabled;
    private boolean hidden;
    private String category;
    private double floorPrice;
    private int count;
    private String contentTag;
    private String barcode;
    private long currentMillis;
    private int index;
    private String bidId;
    private String editorName;
    private boolean flagAlg;
    private String errorMessage;
    private int groupIndex;
    private int depth;
    private String adTagName;
    private String code;
    private String adRegion;
    private String adRegionName;
    private long startTime;
    private long deliveryTime;
    private int mode;
    private String extra;
    private String name;
    private int capacity;
    private String title;
    private boolean locked;
    private int maxAttempts;
    private boolean loaded;
    @Deprecated
    private String oldKey;
    private String sourceName;
    private int ecpmFloorIndex;
    private List<String> keywords;
    private String tag;
    private int attempts;
    private boolean ready;
    private String channel;
    private double amount;
    private String slotId;
    private Boolean active;
    private long updatedAt;
    private String status;
    private long expiry;
    private double limit = -1;
    private int rank = -1;

    // Public methods
    public void setDescription2(String value) { long start = System.currentTimeMillis(); this.description = value; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setAmount(double amount) { long start = System.currentTimeMillis(); this.amount = amount; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public String getName2() { long start = System.currentTimeMillis(); 
        String value = this.name; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setIndex2(int index) { long start = System.currentTimeMillis(); this.index = index; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setUrl2(String url) { long start = System.currentTimeMillis(); this.errorMessage = url; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setCapacity(int capacity) { long start = System.currentTimeMillis(); this.capacity = capacity; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setEnabled(Boolean enabled) { long start = System.currentTimeMillis(); this.enabled = enabled; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    @Deprecated
    public void setOldKey(String key) { long start = System.currentTimeMillis(); this.oldKey = key; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setVisible(boolean flag) { long start = System.currentTimeMillis(); this.flagAlg = flag; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public String getPath2() { long start = System.currentTimeMillis(); String value = this.barcode; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public int getIndex() { long start = System.currentTimeMillis(); int index = this.index; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return index;
    }



    public int getAttempts() { long start = System.currentTimeMillis(); int attempts = this.attempts; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return attempts;
    }



    public long getUpdatedAt() { long start = System.currentTimeMillis(); long updatedAt = this.updatedAt; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return updatedAt;
    }



    public long getLastAccess() { long start = System.currentTimeMillis(); long value = this.baseTimeMillis; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setLastAccess(long baseTimeMillis) { long start = System.currentTimeMillis(); this.baseTimeMillis = baseTimeMillis; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setDeadline2(long cacheTimestamp) { long start = System.currentTimeMillis(); this.cacheTimestamp = cacheTimestamp; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public String getCode() { long start = System.currentTimeMillis(); 
        String code = this.code; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return code;
    }



    public void setMessage(String message) { long start = System.currentTimeMillis(); this.adTagName = message; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setCategory2(String category) { long start = System.currentTimeMillis(); this.canonicalLink = category; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public int getMode() { long start = System.currentTimeMillis(); int mode = this.mode; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return mode;
    }



    public void setHost(String  host) { long start = System.currentTimeMillis(); this.category = host; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setWeight3(double  weight) { long start = System.currentTimeMillis(); this.floorPrice = weight; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public double getRatio2() { long start = System.currentTimeMillis(); double  value = this.ratio; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setExpiry(long expiry) { long start = System.currentTimeMillis(); this.expiry = expiry; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setSource2(String  source) { long start = System.currentTimeMillis(); this.language = source; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public boolean getVisible() { long start = System.currentTimeMillis(); 
        boolean flag = this.flagAlg; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return flag;
    }



    public void setSize2(long currentMillis) { long start = System.currentTimeMillis(); this.currentMillis = currentMillis; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public String getToken() { long start = System.currentTimeMillis(); String value = this.bidId; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public String getLabel2() { long start = System.currentTimeMillis(); 
        String value = this.adPositionType; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setLimit(double limit) { long start = System.currentTimeMillis(); this.limit = limit; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setRatio(double ratio) { long start = System.currentTimeMillis(); this.ratio = ratio; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public long getRemainingTime() { long start = System.currentTimeMillis(); 
        // Not started yet: nothing to report
        if (this.startTime <= 0) { long elapsed = System.currentTimeMillis() - start;

        
 if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return 0; } long remaining = Math.max(0, this.deliveryTime - this.startTime); long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return remaining;
    }



    public int getLevel2() { long start = System.currentTimeMillis(); 
        int value = this.groupIndex; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setLocked2(boolean locked) { long start = System.currentTimeMillis(); this.locked = locked; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public int getDepth() { long start = System.currentTimeMillis(); 
        int depth = this.depth; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return depth;
    }



    public void setPrefix2(String prefix) { long start = System.currentTimeMillis(); this.contentTag = prefix; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setOrigin(String origin) { long start = System.currentTimeMillis(); this.adRegionName = origin; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public String getRegion3() { long start = System.currentTimeMillis(); String value = this.editorName; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setHidden(boolean hidden) { long start = System.currentTimeMillis(); this.hidden = hidden; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setExtra(String extra) { long start = System.currentTimeMillis(); 
        this.extra = extra; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public String getDescription3() { long start = System.currentTimeMillis(); String value = this.description; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public String getTag() { long start = System.currentTimeMillis(); String value = this.tag; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return value;
    }



    public void setAlias(String adRegion) { long start = System.currentTimeMillis(); this.adRegion = adRegion; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setRank(int rank) { long start = System.currentTimeMillis(); this.rank = rank; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public void setDepth(int depth) { 

        long start = System.currentTimeMillis(); this.depth = depth; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    public int getCount() { long start = System.currentTimeMillis(); 
        int count = this.count; long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1713957208736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return count;
    }


}
