/*
 * Plain data holder for one drama, mapped to and from JSON by fastjson through the JSONField name
 * on each public field. copyForNewEpisode produces a copy positioned at the first episode, and
 * toString renders the fields as text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧信息
 */
public class DramaInfo {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * 剧ID
     */
    @JSONField(name = "id")
    public String id;
    /**
     * 剧名
     */
    @JSONField(name = "title")
    public String title;
    /**
     * 剧封面
     */
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * 完结状态
     */
    @JSONField(name = "status")
    public int status = 0;
    /**
     * 剧集数
     */
    @JSONField(name = "total")
    public int total;
    /**
     * 当前集数
     */
    @JSONField(name = "current")
    public int current = 1;


    /**
     * 类型
     */
    @JSONField(name = "type")
    public String type;
    /**
     * Maps the JSON key desc to description, the one field whose Java name differs from its key.
     */
    @JSONField(name = "desc")
    public String description;
    /**
     * 剧本名称
     */
    @JSONField(name = "scriptName")
    public String scriptName;
    /**
     * 剧本作者
     */
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Untyped object read from the csjDPDrama key; copyForNewEpisode shares the same reference
     * rather than cloning it, and toString leaves it out.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * Copies every field from other except current, which restarts at 1; for example, a drama at
     * episode 7 of 20 yields a copy at episode 1 of 20 with the same id. Passing null throws a
     * NullPointerException on the first field read.
     */
    public static DramaInfo copyForNewEpisode(DramaInfo other) {
        DramaInfo newD = new DramaInfo();
        newD.id = other.id;
        newD.title = other.title;
        newD.coverImage = other.coverImage;
        newD.status = other.status;
        newD.total = other.total;
        newD.current = 1;
        newD.type = other.type;
        newD.description = other.description;
        newD.scriptName = other.scriptName;
        newD.scriptAuthor = other.scriptAuthor;
        newD.csjDPDrama = other.csjDPDrama;
        return newD;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }
}
