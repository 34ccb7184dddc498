package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends AdConfig4 {

    public static final int RETRY_LIMIT = 3;

    private String badge;
    private long deliveryTime;
    private String jobId;
    private String experimentId;
    private JSONObject infoData;
    private String country;
    private String name;
    private long timestamp;
    private long startTime;
    private String title;
    private List<String> tags;
    private double ratio = -1.0;
    private double scale = -1.0;
    private double weight = -1.0;
    private int priority = Integer.MAX_VALUE;
    private Boolean enabled = null;

    public void setWeight2(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = this.title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setRegion(String country) {
        long currentTimeMillis = System.currentTimeMillis();
        this.country = country;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tags = tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = this.name;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setPriority2(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBadge(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        badge = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        scale = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = this.country;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = this.timestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * @return the time between the start time and the delivery time in millis,
     *         never negative; 0 when no start time is set.
     */
    public long getRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long start = this.startTime;
        if (start <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713957208734L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, deliveryTime - start);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208734L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public Boolean isEnabled2() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean b = enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208736L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
