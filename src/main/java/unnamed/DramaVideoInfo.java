/*
 * Describes the drama episode playing on the content page: its id, position and total duration,
 * the drama and episode details in KsDramaInfo, and the raw content item.
 */
package unnamed;

/**
 * 快手短剧内容页当前播放的一集
 */
public class DramaVideoInfo {
    public String id;
    public int position;
    public long totalDurationMs;
    public KsDramaInfo info;
    /** 快手内容页的原始条目 */
    public Object contentItem;

    /**
     * 快手短剧与其一集的信息
     */
    public static class KsDramaInfo {
        public long id;
        public String name;
        public String title;
        public String description;
        public String coverUrl;
        public String url;
        public String authorId;
        public String authorName;
        public long playCount;
        public int total;
        public int current;
        public boolean isFinished;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public long episodeId;
        public String episodeName;
        public int episodeNum;
        public int lastEpisodeNum;
        /**
         * Defaults to true, so an info whose free flag is never set counts as free to watch.
         */
        public boolean freeToWatch = true;
    }
}
