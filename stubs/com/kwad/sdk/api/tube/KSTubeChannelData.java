// Stand-in for the Kuaishou content SDK's tube side: one tube (drama), and in a content item the
// episode shown (episodeNumber, isLocked).
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public long tubeId;
    public String tubeName;
    public String authorId;
    public String authorName;
    public String coverUrl;
    public long playCount;
    public int totalEpisodeCount;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public boolean isFinished;
    public int episodeNumber;
    public boolean isLocked;

    @Override
    public String toString() {
        return "KSTubeChannelData{tubeId=" + tubeId + ", episodeNumber=" + episodeNumber + "}";
    }
}
