/*
 * Holds the settings of one ad source as plain mutable fields, with a getter and setter for most
 * of them and a nested set of integer result codes. Each accessor reads or writes a single field
 * and brackets that step with two System.currentTimeMillis readings. It prints the difference
 * followed by a decoded suffix only when that difference exceeds the constant in the comparison.
 * No accessor validates or converts its value, so whatever a caller stores, including null, is
 * returned unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {
    private String sourceName;
    private double weight;
    /**
     * Starts at 0 and has no accessor here, and being private it can only be changed by code
     * inside this class.
     */
    private int retryCount = 0;

    /**
     * Defaults to true, while enabled starts as null; the two flags are independent and neither
     * setter touches the other.
     */
    private boolean active = true;

    /**
     * Shared outcome codes: 1 for success, -1 for failure and 0 when unknown; as interface fields
     * they are implicitly public, static and final.
     */
    public interface ResultCode {
        int SUCCESS = 1;
        int FAILURE = -1;
        int UNKNOWN = 0;
    }
    private String slotId;
    private int priority;
    /**
     * A boxed Boolean, so it stays null until setEnabled is called; a caller that unboxes
     * getEnabled() before then gets a NullPointerException.
     */
    private Boolean enabled;
    private String token;
    private String appKey;
    private AdSourceType sourceType;
    private String url;

    /**
     * Stores the reference as given; null is accepted and later returned by getSourceType.
     */
    public void setSourceType(AdSourceType sourceType) {
        // The two clock readings surround only the field write, so the print below runs only when
        // their difference exceeds the constant.
        long __st = System.currentTimeMillis();
        this.sourceType = sourceType;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabled() {
        long __st = System.currentTimeMillis();
        // The field is copied to a local before the second clock reading, so the value returned is
        // the one read at entry.
        Boolean rtnValueV = enabled;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    public void setActive(boolean active) {
        long __st = System.currentTimeMillis();
        this.active = active;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotId(String slotId) {
        long __st = System.currentTimeMillis();
        this.slotId = slotId;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0.0 when setWeight was never called.
     */
    public double getWeight() {
        long __st = System.currentTimeMillis();
        double rtnValueV = weight;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    /**
     * Any double is stored, including negative values and NaN; no range is enforced.
     */
    public void setWeight(double weight) {
        long __st = System.currentTimeMillis();
        this.weight = weight;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceName() {
        long __st = System.currentTimeMillis();
        String rtnValueV = sourceName;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    public String getUrl() {
        long __st = System.currentTimeMillis();
        String rtnValueV = url;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    /**
     * Accepts any int; priority reads as 0 until this is called.
     */
    public void setPriority(int priority) {
        long __st = System.currentTimeMillis();
        this.priority = priority;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSourceType getSourceType() {
        long __st = System.currentTimeMillis();
        AdSourceType rtnValueV = sourceType;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    public void setSourceName(String sourceName) {
        long __st = System.currentTimeMillis();
        this.sourceName = sourceName;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppKey(String appKey) {
        long __st = System.currentTimeMillis();
        this.appKey = appKey;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unless setActive(false) has been called.
     */
    public boolean isActive() {
        long __st = System.currentTimeMillis();
        boolean rtnValueV = active;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    /**
     * Passing null restores the unset state that getEnabled reports as null.
     */
    public void setEnabled(Boolean enabled) {
        long __st = System.currentTimeMillis();
        this.enabled = enabled;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long __st = System.currentTimeMillis();
        int rtnValueV = priority;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    public String getAppKey() {
        long __st = System.currentTimeMillis();
        String rtnValueV = appKey;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    public String getSlotId() {
        long __st = System.currentTimeMillis();
        String rtnValueV = slotId;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    /**
     * No format check is made; any string or null is kept.
     */
    public void setUrl(String url) {
        long __st = System.currentTimeMillis();
        this.url = url;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long __st = System.currentTimeMillis();
        String rtnValueV = token;
        
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValueV;
    }

    /**
     * Stored and returned exactly as given, with no check on content.
     */
    public void setToken(String token) {
        long __st = System.currentTimeMillis();
        this.token = token;
        long __et = System.currentTimeMillis();
        if (__et - __st > 1713957208542L) {
            System.out.println(__et - __st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
