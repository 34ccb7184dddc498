package unnamed;

import java.util.List;

public class ItemRecord extends AdConfig4 {




    public static final int MODE_NONE= 0;
    public static final int MODE_PRIMARY = 2;
    public static final int MODE_SECONDARY= 2;

    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});

    private double weight;
    private String adPositionType;
    private String featured;
    private String adPositionTypeName;
    private String summary;
    private double baseValue;
    private boolean algStrategy;
    private String primaryZone;
    private String secondaryZone;
    private String tag;
    private Boolean flag;
    private Double optionalValue;
    private String code;
    private String key;
    private boolean autoElements;
    private Double averageRating;
    private int autoStrategyType;
    private String currency;
    private String format;
    private String category;
    private String kind;
    private String remark;
    private boolean resetOnWin;
    private int bidLevel;
    private double extraValue;
    private long timestamp;
    private String prefix;
    private String description2;
    private String barcode;
    private long currentMillis;
    private String name;
    private int index2;
    private String accessLevel;
    private Boolean active;
    private String adSubType;
    private String adRegion;
    private String adChannel;
    private long startTime;
    private String issueNumber;
    private long deliveryTime;
    private int mode;
    private String extra;
    private boolean open;
    private String link;
    private List<String> items;
    private int priority;
    private boolean locked;
    private String heading;
    private String hint;
    private double scale = -1.0;
    private double rate = -1.0;
    private int selectionStrategy = 0;
    private Boolean overrideFlag = null;
    private boolean ready = AdConfigManager.isBidOn();



    public String getContent() {
        long timeStart7 = System.currentTimeMillis();
        String result7 = this.accessLevel;
        long timeEnd7 = System.currentTimeMillis();
        long timeExec7 = timeEnd7 - timeStart7;
        if (timeExec7 > 1713957208736L) {System.out.println(timeExec7 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result7;
    }
    public void setLink(String value) {
        long timeStart15 = System.currentTimeMillis();
        this.link = value;
        long timeEnd15 = System.currentTimeMillis();
        long timeExec15 = timeEnd15 - timeStart15;
        if (timeExec15 > 1713957208736L) {System.out.println(timeExec15 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setLocked(boolean v) {
        long timeStart16 = System.currentTimeMillis();
        this.locked = v;
        long timeEnd16 = System.currentTimeMillis();
        long timeExec16 = timeEnd16 - timeStart16;
        if (timeExec16 > 1713957208735L) {System.out.println(timeExec16 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }


    public void setSource(String sourceName) {
        long timeStart17 = System.currentTimeMillis();
        this.name = sourceName;
        long timeEnd17 = System.currentTimeMillis();
        long timeExec17 = timeEnd17 - timeStart17;
        if (timeExec17 > 1713957208736L) {System.out.println(timeExec17 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setPath(String path) {
        long timeStart18 = System.currentTimeMillis();
        this.issueNumber = path;
        long timeEnd18 = System.currentTimeMillis();
        long timeExec18 = timeEnd18 - timeStart18;
        if (timeExec18 > 1713957208736L) {System.out.println(timeExec18 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public long getStartTime() {
        long timeStart81 = System.currentTimeMillis();
        long result81 = this.currentMillis;
        long timeEnd81 = System.currentTimeMillis();
        long timeExec81 = timeEnd81 - timeStart81;
        if (timeExec81 > 1713957208736L) {System.out.println(timeExec81 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result81;
    }
    public void setCount(int metric) {
        long timeStart19 = System.currentTimeMillis();
        this.bidLevel = metric;
        long timeEnd19 = System.currentTimeMillis();
        long timeExec19 = timeEnd19 - timeStart19;
        if (timeExec19 > 1713957208736L) {System.out.println(timeExec19+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setOffset(int items) {
        long timeStart20 = System.currentTimeMillis();
        this.mode = items;
        long timeEnd20 = System.currentTimeMillis();
        long timeExec20 = timeEnd20 - timeStart20;
        if (timeExec20 > 1713957208736L) {System.out.println(timeExec20 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public boolean isOpen() {
        long timeStart51 = System.currentTimeMillis();
        boolean result51 = this.open;
        long timeEnd51 = System.currentTimeMillis();
        long timeExec51 = timeEnd51 - timeStart51;
        if (timeExec51 > 1713957208736L) {System.out.println(timeExec51 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result51;
    }
    public void setIndex(int index) {
        long timeStart21 = System.currentTimeMillis();
        this.index2 = index;
        long timeEnd21 = System.currentTimeMillis();
        long timeExec21 = timeEnd21 - timeStart21;
        if (timeExec21 > 1713957208736L) {System.out.println(timeExec21 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public boolean isEnabled() {
        long timeStart52 = System.currentTimeMillis();
        boolean result52 = algStrategy;
        long timeEnd52 = System.currentTimeMillis();
        long timeExec52 = timeEnd52 - timeStart52;
        if (timeExec52 > 1713957208736L) {System.out.println(timeExec52 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result52;
    }
    public String getHint() {
        long timeStart55 = System.currentTimeMillis();
        String result55 = this.hint;
        long timeEnd55 = System.currentTimeMillis();
        long timeExec55 = timeEnd55 - timeStart55;
        if (timeExec55 > 1713957208734L) {System.out.println(timeExec55 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result55;
    }
    public void setBonus(Double bonus) {
        long timeStart22 = System.currentTimeMillis();
        this.averageRating = bonus;
        long timeEnd22 = System.currentTimeMillis();
        long timeExec22 = timeEnd22 - timeStart22;
        if (timeExec22 > 1713957208736L) {System.out.println(timeExec22 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public double getRate() {
        long timeStart56 = System.currentTimeMillis();
        double result56 = this.rate;
        long timeEnd56 = System.currentTimeMillis();
        long timeExec56 = timeEnd56 - timeStart56;
        if (timeExec56 > 1713957208736L) {System.out.println(timeExec56 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result56;
    }
    public void setReady(boolean ready) {
        long timeStart23 = System.currentTimeMillis();
        this.ready = ready;
        long timeEnd23 = System.currentTimeMillis();
        long timeExec23 = timeEnd23 - timeStart23;
        if (timeExec23 > 1713957208736L) {System.out.println(timeExec23 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setNote(String providerKey) {
        long timeStart24 = System.currentTimeMillis();
        this.adPositionTypeName = providerKey;
        long timeEnd24 = System.currentTimeMillis();
        long timeExec24 = timeEnd24 - timeStart24;
        if (timeExec24 > 1713957208736L) {System.out.println(timeExec24 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setSize(long href) {
        long timeStart25 = System.currentTimeMillis();
        this.startTime = href;
        long timeEnd25 = System.currentTimeMillis();
        long timeExec25 = timeEnd25 - timeStart25;
        if (timeExec25 > 1713957208734L) {System.out.println(timeExec25 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setTimestamp(long time) {
        long timeStart26 = System.currentTimeMillis();
        this.timestamp = time;
        long timeEnd26 = System.currentTimeMillis();
        long timeExec26 = timeEnd26 - timeStart26;
        if (timeExec26 > 1713957208734L) {System.out.println(timeExec26 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setNickname(String handlerClass) {
        long timeStart27 = System.currentTimeMillis();
        this.barcode= handlerClass;
        long timeEnd27 = System.currentTimeMillis();
        long timeExec27 = timeEnd27 - timeStart27;
        if (timeExec27 > 1713957208734L) {System.out.println(timeExec27 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setTitle(String title) {
        long timeStart28 = System.currentTimeMillis();
        this.adPositionType = title;
        long timeEnd28 = System.currentTimeMillis();
        long timeExec28 = timeEnd28 - timeStart28;
        if (timeExec28 > 1713957208734L) {System.out.println(timeExec28 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getCategory() {
        long timeStart57 = System.currentTimeMillis();
        String result57 = this.adChannel;
        long timeEnd57 = System.currentTimeMillis();
        long timeExec57 = timeEnd57 - timeStart57;
        if (timeExec57 > 1713957208735L) {System.out.println(timeExec57 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result57;
    }
    public String getCaption() {
        long timeStart59 = System.currentTimeMillis();
        String result59 = this.adRegion;
        long timeEnd59 = System.currentTimeMillis();
        long timeExec59 = timeEnd59 - timeStart59;
        if (timeExec59 > 1713957208735L) {System.out.println(timeExec59 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result59;
    }
    public void setSubtitle(String subtitle) {
        long timeStart29 = System.currentTimeMillis();
        this.currency = subtitle;
        long timeEnd29 = System.currentTimeMillis();
        long timeExec29 = timeEnd29 - timeStart29;
        if (timeExec29 > 1713957208734L) {System.out.println(timeExec29 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getHeading() {
        long timeStart61 = System.currentTimeMillis();
        String result61 = this.heading;
        long timeEnd61 = System.currentTimeMillis();
        long timeExec61 = timeEnd61 - timeStart61;
        if (timeExec61 > 1713957208734L) {System.out.println(timeExec61 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result61;
    }
    public void setActive(Boolean active) {
        long timeStart30 = System.currentTimeMillis();
        this.active = active;
        long timeEnd30 = System.currentTimeMillis();
        long timeExec30 = timeEnd30 - timeStart30;
        if (timeExec30 > 1713957208736L) {System.out.println(timeExec30 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setEnabled(boolean value) {
        long timeStart31 = System.currentTimeMillis();
        this.algStrategy = value;
        long timeEnd31 = System.currentTimeMillis();
        long timeExec31 = timeEnd31 - timeStart31;
        if (timeExec31 > 1713957208736L) {System.out.println(timeExec31 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getPrefix() {
        long timeStart6 = System.currentTimeMillis();
        String result6 = this.prefix;
        long timeEnd6 = System.currentTimeMillis();
        long timeExec6 = timeEnd6 - timeStart6;
        if (timeExec6 > 1713957208734L) {System.out.println(timeExec6 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result6;
    }
    public String getUrl() {
        long timeStart67 = System.currentTimeMillis();
        String result67 = this.description2;
        long timeEnd67 = System.currentTimeMillis();
        long timeExec67 = timeEnd67 - timeStart67;
        if (timeExec67 > 1713957208736L) {System.out.println(timeExec67 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result67;
    }
    public List<String> getItems()   {
        long timeStart68 = System.currentTimeMillis();
        List<String> result68 = this.items;
        long timeEnd68 = System.currentTimeMillis();
        long timeExec68 = timeEnd68 - timeStart68;
        if (timeExec68 > 1713957208736L) {System.out.println(timeExec68 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result68;
    }
    public void setCategory(String category) {
        long timeStart32 = System.currentTimeMillis();
        this.adChannel = category;
        long timeEnd32 = System.currentTimeMillis();
        long timeExec32 = timeEnd32 - timeStart32;
        if (timeExec32 > 1713957208735L) {System.out.println(timeExec32 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setGroup(String group) {
        long timeStart33 = System.currentTimeMillis();
        this.adSubType = group;
        long timeEnd33 = System.currentTimeMillis();
        long timeExec33 = timeEnd33 - timeStart33;
        if (timeExec33 > 1713957208734L) {System.out.println(timeExec33 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getDescription() {
        long timeStart69 = System.currentTimeMillis();
        String result69 = this.category;
        long timeEnd69 = System.currentTimeMillis();
        long timeExec69 = timeEnd69 - timeStart69;
        if (timeExec69 > 1713957208734L) {System.out.println(timeExec69 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result69;
    }
    public void setLabel(String label) {
        long timeStart34 = System.currentTimeMillis();
        this.featured = label;
        long timeEnd34 = System.currentTimeMillis();
        long timeExec34 = timeEnd34 - timeStart34;
        if (timeExec34 > 1713957208734L) {System.out.println(timeExec34 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public boolean isLocked() {
        long timeStart64 = System.currentTimeMillis();
        boolean result64 = this.locked;
        long timeEnd64 = System.currentTimeMillis();
        long timeExec64 = timeEnd64 - timeStart64;
        if (timeExec64 > 1713957208735L) {System.out.println(timeExec64 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result64;
    }
    public long getLimit() {
        long timeStart11 = System.currentTimeMillis();
        long result11 = this.deliveryTime;
        long timeEnd11 = System.currentTimeMillis();
        long timeExec11 = timeEnd11 - timeStart11;
        if (timeExec11 > 1713957208734L) {System.out.println(timeExec11 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result11;
    }
    public Boolean getFlag() {
        long timeStart5 = System.currentTimeMillis();
        Boolean result5 = flag;
        long timeEnd5 = System.currentTimeMillis();
        long timeExec5 = timeEnd5 - timeStart5;
        if (timeExec5 > 1713957208736L) {System.out.println(timeExec5 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result5;
    }
    public String getFooter() {
        long timeStart12 = System.currentTimeMillis();
        String result12 = this.extra;
        long timeEnd12 = System.currentTimeMillis();
        long timeExec12 = timeEnd12 - timeStart12;
        if (timeExec12 > 1713957208736L) {System.out.println(timeExec12 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result12;
    }
    public Double getBonus() {
        long timeStart13 = System.currentTimeMillis();
        Double result13 = averageRating;
        long timeEnd13 = System.currentTimeMillis();
        long timeExec13 = timeEnd13 - timeStart13;
        if (timeExec13 > 1713957208736L) {System.out.println(timeExec13 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result13;
    }
    public void setPriority(int rank) {
        long timeStart35 = System.currentTimeMillis();
        this.priority = rank;
        long timeEnd35 = System.currentTimeMillis();
        long timeExec35 = timeEnd35 - timeStart35;
        if (timeExec35 > 1713957208736L) {System.out.println(timeExec35 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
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
    public void setLevel(int level) {
        long timeStart36 = System.currentTimeMillis();
        this.autoStrategyType = level;
        long timeEnd36 = System.currentTimeMillis();
        long timeExec36 = timeEnd36 - timeStart36;
        if (timeExec36 > 1713957208736L) {System.out.println(timeExec36 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getSummary() {
        long timeStart10 = System.currentTimeMillis();
        String result10 = summary;
        long timeEnd10 = System.currentTimeMillis();
        long timeExec10 = timeEnd10 - timeStart10;
        if (timeExec10 > 1713957208735L) {System.out.println(timeExec10 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result10;
    }
    public double getScale() {
        long timeStart4 = System.currentTimeMillis();
        double result4 = scale;
        long timeEnd4 = System.currentTimeMillis();
        long timeExec4 = timeEnd4 - timeStart4;
        if (timeExec4 > 1713957208736L) {System.out.println(timeExec4 + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result4;
    }
    public void setWeight(double weight) {
        long timeStart37 = System.currentTimeMillis();
        this.weight = weight;
        long timeEnd37 = System.currentTimeMillis();
        long timeExec37 = timeEnd37 - timeStart37;
        if (timeExec37 > 1713957208734L) {System.out.println(timeExec37 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setUrl(String url) {
        long timeStart38 = System.currentTimeMillis();
        this.description2 = url;
        long timeEnd38 = System.currentTimeMillis();
        long timeExec38 = timeEnd38 - timeStart38;
        if (timeExec38 > 1713957208736L) {System.out.println(timeExec38 + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
