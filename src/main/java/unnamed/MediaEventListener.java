/*
 * Callback interface that adds track, video and audio change notifications to ReportTarget and
 * RefreshStateListener; track and video callbacks receive a NoMoreDataSetter, and audio callbacks
 * receive a NativeAdViewContract.
 */
package unnamed;

public interface MediaEventListener extends ReportTarget, RefreshStateListener {
    void onTrackStateChanged(NoMoreDataSetter noMoreDataSetter, boolean active, float progress, int offset, int size, int maxSize);

    void onTrackEnabledChanged(NoMoreDataSetter noMoreDataSetter, boolean enabled);

    void onAudioSizeChanged(NativeAdViewContract nativeAdViewContract, int width, int height);

    void onAudioMuteChanged(NativeAdViewContract nativeAdViewContract, boolean muted);

    /**
     * Takes the same parameter list as onTrackStateChanged but targets a NativeAdViewContract.
     */
    void onAudioFormatChanged(NativeAdViewContract nativeAdViewContract, boolean active, float progress, int offset, int size, int maxSize);

    void onVideoSizeChanged(NoMoreDataSetter noMoreDataSetter, int width, int height);

    void onAudioSessionChanged(NativeAdViewContract nativeAdViewContract, int oldValue, int newValue);

    void onVideoRotationChanged(NoMoreDataSetter noMoreDataSetter, int oldValue, int newValue);
}
