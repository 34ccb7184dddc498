/*
 * Holds one ad click: the app package name, the click time and a click id. Gson maps the first two
 * to the JSON keys adAppPackageName and clickTime. isExpired measures the click's age against the
 * current clock, and toString prints only the package and the time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickInfoBean {
    @SerializedName("adAppPackageName")
    private String packageName;
    /**
     * Treated as epoch milliseconds, because isExpired subtracts it from
     * System.currentTimeMillis().
     */
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * Has no SerializedName annotation, so Gson uses the field name clickId as its key.
     */
    private String clickId;

    public void setPackageName(String packageName) {
        long _st = System.currentTimeMillis();
        this.packageName = packageName;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long _st = System.currentTimeMillis();
        long _ret = clickTime;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setClickTime(long clickTime) {
        long _st = System.currentTimeMillis();
        this.clickTime = clickTime;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long _st = System.currentTimeMillis();
        // 72 * 60 * 60 * 1000L is 259,200,000 ms, three days, so a click exactly three days old
        // already counts as expired. A clickTime of 0 is always expired, and a future clickTime
        // gives a negative age and is not.
        boolean _ret = System.currentTimeMillis() - clickTime >= 72 * 60 * 60 * 1000L;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public String getClickId() {
        long _st = System.currentTimeMillis();
        String _ret = clickId;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public String getPackageName() {
        long _st = System.currentTimeMillis();
        String _ret = packageName;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    public void setClickId(String clickId) {
        long _st = System.currentTimeMillis();
        this.clickId = clickId;
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long _st = System.currentTimeMillis();
        // clickId is left out of this text.
        String _ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long _et = System.currentTimeMillis() - _st;
        if (_et > 1713957208653L) {
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }
}
