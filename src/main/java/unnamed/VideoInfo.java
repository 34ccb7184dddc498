/*
 * Mutable holder for one video's attributes: url and cover strings, format, quality, dimensions,
 * frame rate, bitrate, descriptive text fields, and key and sign strings. Each field has a plain
 * setter and getter with no validation or conversion, so unset ints read as 0 and unset strings as
 * null. The nested Status interface defines a SUCCESS value of 1.
 */
package unnamed;

public class VideoInfo {

    /**
     * SUCCESS equals 1, the same value JsonHttpClient.STATUS_SUCCESS holds and onResponse requires
     * in a reply's status field.
     */
    public interface Status {
        int SUCCESS = 1;
    }

    private String url;
    private String coverUrl;
    private String format;
    /**
     * quality, width, height, fps and bitrate are plain ints; no unit, range or sign is enforced
     * here, so negative or zero values are kept as given.
     */
    private int quality;
    private int width;
    private int height;
    private int fps;
    private int bitrate;
    private String extra;
    private String name;
    private String title;
    private String author;
    /**
     * key and sign are stored and returned verbatim; nothing in this class derives, checks or
     * pairs them.
     */
    private String key;
    private String sign;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getKey() {
        return key;
    }

    public String getSign() {
        return sign;
    }
}
