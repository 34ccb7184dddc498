/*
 * Holds one drama entry that fastjson fills from JSON keys. The entry wraps one of three source
 * objects, gzdpDrama, gzKsDrama or gzZPDrama, and copyDrama chooses among them by sourceType. Most
 * accessors check the sources in the order gzdpDrama, gzKsDrama, gzZPDrama and return the first
 * one present, or else a default. The episode list is scanned for lock and finish counts and for
 * the highest indexes. copyDrama builds a new entry with freshly copied episodes, but its other
 * lists are shared with the old entry.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    @JSONField(name = "dramaSourceType")
    public int sourceType = 1;
    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;
    @JSONField(name="gzZPDrama")
    public UserProfileData.ConfigInfo.ZpDrama gzZPDrama;
    @JSONField(name="gzKSDrama")
    public DramaVideoInfo gzKsDrama;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "price")
    public double price; // 每集的价格（乘汇率得到金额）
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodes;
    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodes;
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "gzType")
    public int gzType;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    @JSONField(name = "receiveFinishAwardNo")
    public int receivedAwardNo = -1;
    @JSONField(name = "isFinishedNum")
    public int finishedNum; // 一共完成了几集
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum; // 看到几集了
    @JSONField(name = "episode")
    public List<Episode> episodes;

    /**
     * The serialize=false fields are left out when the item is written to JSON.
     */
    @JSONField(serialize = false)
    public String dramaTitle;
    @JSONField(serialize = false)
    public String localKey;
    @JSONField(serialize = false)
    public Integer sortKey;

    public int getGzdpTotal() {
        if(gzdpDrama != null){
            return gzdpDrama.status;
        }
        return 0;
    }

    /**
     * Counts the episodes whose locked flag is false, so flags false, true, false give 2; a null
     * list gives 0.
     */
    public int getFreeCount() {
        int free = 0;
        if(episodes != null){
            for (Episode episode : episodes) {
                if(!episode.locked){
                    free++;
                }
            }
        }
        return free;
    }

    /**
     * Writes only to gzdpDrama and gzZPDrama. An item that has only gzKsDrama is unchanged, so its
     * getProgress does not reflect this call.
     */
    public void setProgress(int progress){
        if(gzdpDrama != null){
            gzdpDrama.current = progress;
        }
        if(gzZPDrama != null){
            gzZPDrama.current = progress;
        }
    }

    /**
     * index is 1-based: getEpisode(3) returns list element 2. Zero, negative or past-the-end
     * indexes, and a null list, give null instead of throwing.
     */
    public Episode getEpisode(int index) {
        int episodeIndex = index - 1;
        if (episodes != null && episodeIndex >= 0 && episodes.size() > episodeIndex) {
            return episodes.get(episodeIndex);
        }
        return null;
    }

    /**
     * gzdpDrama.total comes first, then gzKsDrama's info total, then gzZPDrama.maxEpisodeNo; the
     * result is 0 when no source is set.
     */
    public int getTotal() {
        if(gzdpDrama != null){
            return gzdpDrama.total;
        }
        if(gzKsDrama != null){
            return gzKsDrama.info.total;
        }
        if(gzZPDrama != null){
            return gzZPDrama.maxEpisodeNo;
        }
        return 0;
    }

    /**
     * Moves to the next source when a text is null. The order is gzdpDrama.description, then
     * gzKsDrama's info title, then gzZPDrama.desc. The ZP branch falls back to dramaName when desc
     * is null or empty, and the result is "" when nothing matches.
     */
    public String getTitle(){
        if(gzdpDrama != null){
            if(gzdpDrama.description != null){
                return gzdpDrama.description;
            }
        }
        if(gzKsDrama != null){
            if(gzKsDrama.info != null){
                if(gzKsDrama.info.title != null){
                    return gzKsDrama.info.title;
                }
            }
        }
        if(gzZPDrama != null){
            if(TextUtils.isEmpty(gzZPDrama.desc)){
                return gzZPDrama.dramaName;
            }else{
                return gzZPDrama.desc;
            }
        }
        return "";
    }

    /**
     * The numeric ids of gzdpDrama and gzKsDrama are turned into strings, while gzZPDrama already
     * holds a string id. With no source set, a decoded constant is returned.
     */
    public String getSourceId(){
        if(gzdpDrama != null){
            return String.valueOf(gzdpDrama.id);
        }
        if(gzKsDrama != null){
            return String.valueOf(gzKsDrama.info.id);
        }
        if(gzZPDrama != null){
            return gzZPDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns gzdpDrama.type or gzZPDrama.typeName; gzKsDrama is not consulted here.
     */
    public String getCoverUrl() {
        if(gzdpDrama != null) return gzdpDrama.type;
        if(gzZPDrama != null) return gzZPDrama.typeName;
        return "";
    }

    public int getProgress() {
        if(gzdpDrama != null) return gzdpDrama.current;
        if(gzKsDrama != null) return gzKsDrama.info.current;
        if(gzZPDrama != null) return gzZPDrama.current;
        return 0;
    }

    /**
     * episodeIndex is 1-based. When episodes is set, it must lie within 1..size, because List.get
     * throws otherwise; a null list returns false.
     */
    public boolean isEpisodeLocked(int episodeIndex) {
        if (episodes != null) {
            Episode episode = episodes.get(episodeIndex - 1);
            return episode.locked;
        }
        return false;
    }

    /**
     * Returns the highest episodeIndex among unlocked episodes, not their count. Unlocked indexes
     * 1, 2 and 5 give 5, while getFreeCount gives 3.
     */
    public int getMaxUnlockedIndex(){
        int index = 0;
        if(episodes != null){
            for (Episode episode : episodes) {
                if(!episode.locked){
                    if(episode.episodeIndex > index){
                        index = episode.episodeIndex;
                    }
                }
            }
        }
        return index;
    }

    public String getName(){
        if(gzdpDrama != null) return gzdpDrama.title;
        if(gzKsDrama != null) return gzKsDrama.info.name;
        if(gzZPDrama != null) return gzZPDrama.dramaName;
        return "";
    }

    /**
     * copyDrama stores this count as finishedNum.
     */
    public int getFinishedCount() {
        int count = 0;
        if(episodes != null){
            for (Episode episode : episodes) {
                if(episode.finished){
                    count++;
                }
            }
        }
        return count;
    }

    public static DramaItem copyDrama(DramaItem oldItem) {
        DramaItem newItem = new DramaItem();
        String title = "";
        // Sources 1 and 3 are copied through their own helpers, and the name of the copy becomes
        // title. For source 2 the same gzKsDrama object is shared and title stays empty.
        if (oldItem.sourceType == 1) {
            newItem.gzdpDrama = DramaInfo.copyForNewEpisode(oldItem.gzdpDrama);
            title = newItem.getName();
        }else if(oldItem.sourceType == 3){
            newItem.gzZPDrama = UserProfileData.ConfigInfo.ZpDrama.copyOf(oldItem.gzZPDrama);
            title = newItem.gzZPDrama.dramaName;
        }else if(oldItem.sourceType == 2){
            newItem.gzKsDrama = oldItem.gzKsDrama;
        }
        // A zero heatNum is replaced with a value derived from the title hash, so equal titles
        // always get equal numbers.
        if(oldItem.heatNum == 0){
            newItem.heatNum = hashToId(title.hashCode());
        }else{
            newItem.heatNum = oldItem.heatNum;
        }
        newItem.heatType = oldItem.heatType;
        newItem.lastViewNo = oldItem.lastViewNo;
        newItem.lastViewTime = oldItem.lastViewTime;
        // Both lists are assigned by reference, so changes made through the new item also show in
        // oldItem.
        newItem.unlockedEpisodes = oldItem.unlockedEpisodes;
        newItem.finishedEpisodes = oldItem.finishedEpisodes;
        newItem.unlockIndex = oldItem.unlockIndex;
        newItem.gzType = oldItem.gzType;
        newItem.receivedAwardNo = oldItem.receivedAwardNo;
        // Each episode is copied, so changing locked or finished on the copy leaves oldItem's
        // episodes unchanged.
        if(oldItem.episodes != null){
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : oldItem.episodes) {
                episodes.add(Episode.copyOf(episode));
            }
            newItem.episodes = episodes;
        }
        // Must run after the episodes are set, since both values are computed from the copied
        // list. With no episodes both become 0, whatever oldItem held.
        newItem.finishedNum = newItem.getFinishedCount();
        newItem.finishedMaxNum = newItem.getMaxFinishedIndex();
        newItem.viewOrder = oldItem.viewOrder;
        newItem.sourceType = oldItem.sourceType;
        return newItem;
    }

    /**
     * Maps a hash into 0..9999: -12345 gives 12345 % 10000 = 2345. For Integer.MIN_VALUE, Math.abs
     * stays negative and the result is -3648.
     */
    public static long hashToId(int hash) {
        return Math.abs(hash) % 10000;
    }

    /**
     * gzdpDrama.coverImage is used if it is non-null, then gzKsDrama's info url. After that
     * gzZPDrama.coverUrl is returned even when it is null, and "" when no source is set.
     */
    public String getUrl() {
        if(gzdpDrama != null){
            if(gzdpDrama.coverImage != null){
                return gzdpDrama.coverImage;
            }
        }
        if(gzKsDrama != null){
            if(gzKsDrama.info != null){
                if(gzKsDrama.info.url != null){
                    return gzKsDrama.info.url;
                }
            }
        }
        if(gzZPDrama != null){
            return gzZPDrama.coverUrl;
        }
        return "";
    }

    /**
     * Finished indexes 2 and 4 give 4 even when episode 3 is unfinished, so this value can exceed
     * getFinishedCount.
     */
    public int getMaxFinishedIndex() {
        int maxFinishedNum = 0;
        if(episodes != null){
            for (Episode episode : episodes) {
                if(episode.finished){
                    if(episode.episodeIndex > maxFinishedNum){
                        maxFinishedNum = episode.episodeIndex;
                    }
                }
            }
        }
        return maxFinishedNum;
    }

    /**
     * Carries an episode's lock and finish flags and its 1-based episodeIndex; instances sort by
     * episodeIndex.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "isLock")
        public boolean locked; // 是否上锁
        @JSONField(name = "isFinished")
        public boolean finished;
        @JSONField(name = "episode")
        public String episodeName; // 集名称
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex; // 序号

        public static Episode copyOf(Episode oldItem) {
            Episode newItem = new Episode();
            newItem.episodeIndex = oldItem.episodeIndex;
            newItem.episodeName = oldItem.episodeName;
            newItem.locked = oldItem.locked;
            newItem.finished = oldItem.finished;
            return newItem;
        }

        /**
         * The name places episodeIndex between two decoded text pieces, and finished stays false.
         */
        public static Episode create(int episodeIndex, boolean lock) {
            Episode episode = new Episode();
            episode.episodeIndex = episodeIndex;
            episode.episodeName = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = lock;
            return episode;
        }

        @Override
        public int compareTo(Episode o) {
            // Sorts ascending by episodeIndex; a null episodeIndex on either side throws
            // NullPointerException.
            return episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + locked + '}';
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + gzdpDrama + StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockedEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes + '}';
    }
}
