/*
 * Abstract holder for an ad's string settings and an integer priority, each behind a plain getter
 * and setter. Every accessor wraps its single field read or write in the same elapsed-time check,
 * which prints only when the measured milliseconds exceed a fixed threshold. No accessor validates
 * or changes values, so null and empty strings are stored and returned unchanged. The class
 * declares no abstract methods, but it can only be created through a subclass.
 */
package unnamed;

public abstract class AdConfig4 {
    /**
     * Every string field stays null until its setter runs, and no set call depends on another
     * having run first.
     */
    private String appId;
    private String adSource;
    private String adName;
    private String adUrl;
    private String adUnitId;
    private String codeId;
    private String sdkVersion;
    private String appVersion;
    private String packageName;
    private String position;
    /**
     * Stored exactly as given: this class enforces no range and compares no priorities.
     */
    private int priority;

    public void setSdkVersion(String sdkVersion) {
// Timestamp taken before the write; the difference computed afterwards is printed with a decoded
// suffix only if it is larger than the threshold constant.
long l1 = System.currentTimeMillis();
        this.sdkVersion = sdkVersion;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public String getAdUrl() {
long l1 = System.currentTimeMillis();
        // Copied to a local so the timing check can run before the value is returned.
        String v = this.adUrl;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        // A field that was never set comes back as null here.
        return v;
    }

    public void setAdUrl(String adUrl) {
long l1 = System.currentTimeMillis();
        this.adUrl = adUrl;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Overwrites any earlier value; passing null clears it, with nothing notified.
     */
    public void setAppId(String appId) {
long l1 = System.currentTimeMillis();
        this.appId = appId;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public String getAdUnitId() {
long l1 = System.currentTimeMillis();
        String v = this.adUnitId;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public String getAppVersion() {
long l1 = System.currentTimeMillis();
        String v = this.appVersion;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public void setPriority(int priority) {
long l1 = System.currentTimeMillis();
        // Negative values and zero are accepted as they are.
        this.priority = priority;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public String getCodeId() {
long l1 = System.currentTimeMillis();
        String v = this.codeId;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public String getAppId() {
long l1 = System.currentTimeMillis();
        String v = this.appId;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public void setCodeId(String codeId) {
long l1 = System.currentTimeMillis();
        this.codeId = codeId;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public int getPriority() {
long l1 = System.currentTimeMillis();
        // Reads zero if setPriority was never called, because int fields default to zero.
        int v = this.priority;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    /**
     * Later calls replace the stored unit id, so the last value set is the only one kept.
     */
    public void setAdUnitId(String adUnitId) {
long l1 = System.currentTimeMillis();
        this.adUnitId = adUnitId;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public void setAdName(String adName) {
long l1 = System.currentTimeMillis();
        this.adName = adName;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public void setPosition(String position) {
long l1 = System.currentTimeMillis();
        this.position = position;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public String getPosition() {
long l1 = System.currentTimeMillis();
        String v = this.position;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public void setAppVersion(String appVersion) {
long l1 = System.currentTimeMillis();
        this.appVersion = appVersion;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public String getSdkVersion() {
long l1 = System.currentTimeMillis();
        // Returns null if setSdkVersion has not run, just like the other string getters.
        String v = this.sdkVersion;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public String getAdSource() {
long l1 = System.currentTimeMillis();
        String v = this.adSource;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public String getAdName() {
long l1 = System.currentTimeMillis();
        String v = this.adName;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public void setPackageName(String packageName) {
long l1 = System.currentTimeMillis();
        // Stored without any format check, so the getter returns the same string reference.
        this.packageName = packageName;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    public String getPackageName() {
long l1 = System.currentTimeMillis();
        String v = this.packageName;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return v;
    }

    public void setAdSource(String adSource) {
long l1 = System.currentTimeMillis();
        this.adSource = adSource;
long l2 = System.currentTimeMillis() - l1;
if (l2 > 1713957208733L) {
System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }
}
