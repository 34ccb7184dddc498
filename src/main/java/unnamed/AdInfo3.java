/*
 * A mutable bean with one private field and a plain getter and setter for each of its eighteen
 * values, named in the JavaBean way (getX and setX, isX for the boolean) that property-based
 * mappers read. Setters store what they are given without checks or conversion, and no field is
 * derived from or kept in step with another.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What is known of a shown or loaded ad: which network, slot and code id it came from, its price and
 * the reward it gave. A plain bean, so that it can be stored as JSON.
 */
public class AdInfo3 {
    /**
     * Unset fields keep Java defaults: null for the strings and the source type, 0 for the numbers
     * and false for loaded, so an unset price reads the same as a price of zero.
     */
    private String id;
    private String positionId;
    /**
     * ecpm, price and amount are separate doubles; no setter fills one from another, so whoever
     * builds the bean must set each it needs.
     */
    private double ecpm;
    private double price;
    private double amount;
    private String requestId;
    private String token;
    private String placement;
    private AInfoAdSourceType sourceType;
    private String adName;
    /**
     * An unset slotIndex reads as 0.
     */
    private int slotIndex;
    private boolean loaded;
    private String codeId;
    private String adUrl;
    private String sdkVersion;
    /**
     * loadTime is stored as given; the bean fixes no unit or clock for it.
     */
    private long loadTime;
    /**
     * key and value form a free pair of strings with no link to the other fields.
     */
    private String key;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
