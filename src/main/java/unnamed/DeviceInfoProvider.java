/*
 * Provides one shared ProgressManager for the video player. It keeps playback positions in memory
 * only, in an LRU cache of at most 100 entries.
 */
package unnamed;

import android.util.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 播放器用到的设备侧服务：记住每个视频地址的播放进度（本次运行内）
 */
public class DeviceInfoProvider {
    /**
     * Keyed by url.hashCode(); adding the 101st distinct key evicts the least recently used entry.
     */
    private static final LruCache<Integer, Long> PROGRESS = new LruCache<>(100);

    private static final ProgressManager PROGRESS_MANAGER = new ProgressManager() {
        @Override
        public void saveProgress(String url, long progress) {
            if (url == null) {
                return;
            }
            if (progress == 0) {
                // Saving position 0 forgets the URL, so the next lookup returns 0, the same as for
                // a video never played.
                PROGRESS.remove(url.hashCode());
            } else {
                PROGRESS.put(url.hashCode(), progress);
            }
        }

        @Override
        public long getSavedProgress(String url) {
            if (url == null) {
                return 0;
            }
            Long progress = PROGRESS.get(url.hashCode());
            return progress == null ? 0 : progress;
        }
    };

    public static ProgressManager getProgressManager() {
        return PROGRESS_MANAGER;
    }
}
