/*
 * Implements MediaEventListener by giving each of its overrides an empty body, so ad events,
 * refresh-state changes, results and audio, video and track changes are all ignored. A subclass
 * can override just the callbacks it needs and inherit no-ops for the rest.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SimpleRefreshListener implements MediaEventListener {
    @Override
    public void onAdEvent(@NonNull AdEvent event) {

    }

    /**
     * Old and new RefreshState are discarded; a subclass that tracks refresh transitions must
     * override this.
     */
    @Override
    public void onStateChanged(@NonNull AdEvent event, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onResult(@NonNull AdEvent event) {

    }

    /**
     * None of these parameters is read, so any values, including null for the unannotated adView,
     * have no effect here.
     */
    @Override
    public void onAudioFormatChanged(NativeAdViewContract adView, boolean audioMuted, float audioVolume, int audioSessionId, int audioSize, int audioDepth) {

    }

    @Override
    public void onAudioSizeChanged(NativeAdViewContract adView, int width, int height) {

    }

    @Override
    public void onAudioSessionChanged(NativeAdViewContract adView, int audioSessionId, int audioSize) {

    }

    @Override
    public void onAudioMuteChanged(NativeAdViewContract adView, boolean isMute) {

    }

    @Override
    public void onVideoSizeChanged(NoMoreDataSetter adView, int width, int height) {

    }

    @Override
    public void onVideoRotationChanged(NoMoreDataSetter adView, int rotationDegrees, int pixelWidthHeightRatio) {

    }

    @Override
    public void onTrackEnabledChanged(NoMoreDataSetter adView, boolean videoTrackEnabled) {

    }

    @Override
    public void onTrackStateChanged(NoMoreDataSetter adView, boolean isIgnore, float aspectRatio, int imageRes, int activeBitmapRes, int backgroundRes) {

    }
}
