/*
 * Holds one drama series record whose public fields fastjson fills from, and writes to, the JSON
 * keys named on each field; copy builds a separate holder with the same values, and toString
 * renders every field. The kSTubeDetailParam key lands in tubeDetailParam, typed as Object, so
 * this class does not fix the shape of that JSON value.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo2 {
    /** 作者id */
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    @JSONField(name = "isFinished")
    public boolean isFinished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    public DramaInfo2() {
    }

    /**
     * Copies all eleven fields into a fresh instance. Strings and primitives act as values, but
     * tubeDetailParam is assigned by reference, so both objects share one detail object and a
     * change to its contents through one shows in the other. A null other throws
     * NullPointerException on the first read.
     */
    public static DramaInfo2 copy(DramaInfo2 other) {
        DramaInfo2 copy = new DramaInfo2();
        copy.authorId = other.authorId;
        copy.authorName = other.authorName;
        copy.tubeId = other.tubeId;
        copy.tubeName = other.tubeName;
        copy.totalEpisodeCount = other.totalEpisodeCount;
        copy.playCount = other.playCount;
        copy.coverUrl = other.coverUrl;
        copy.isFinished = other.isFinished;
        copy.freeEpisodeCount = other.freeEpisodeCount;
        copy.unlockEpisodeCount = other.unlockEpisodeCount;
        copy.tubeDetailParam = other.tubeDetailParam;
        return copy;
    }

    @Override
    public String toString() {
        // Interleaves StringDecoder.decode results with the fields in declaration order, ending
        // each String field's value with an apostrophe and the whole text with '}'; null fields
        // print as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.authorId + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.authorName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.playCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.coverUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isFinished + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.freeEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockEpisodeCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tubeDetailParam + '}';
    }
}
