package unnamed;

/**
 * The app's ad listener: every callback the ad flows report, each doing nothing until a caller
 * overrides it. As an {@link AdListener} it can be handed to the ad core directly: the core's
 * start, impression and reward events arrive as the app's onAdShowed, onAdExposed and onRewardFinish.
 */
public class AdListener3 implements AdListener {

    // load
    @Override
    public void onAdRequested() {
    }

    public void onRequested() {
    }

    public void onAdLoading() {
    }

    @Override
    public void onAdLoaded() {
    }

    public void onLoaded() {
    }

    public void onPrepared() {
    }

    public void onAdInfo(CodeNamePair info) {
    }

    @Override
    public void onAdFailed(String message) {
    }

    public void onFailed(String reason) {
    }

    public void onFailed(CodeNamePair code) {
    }

    public void onLoadFailed() {
    }

    public void onAdError(String message) {
    }

    public void onAdError(CodeNamePair error) {
    }

    public void onError(String message) {
    }

    public void onError(CodeNamePair error) {
    }

    public void onTimeout() {
    }

    public void onReload() {
    }

    public void onResult(CodeNamePair result) {
    }

    // show
    @Override
    public void onAdStarted() {
        onAdShowed();
    }

    public void onAdStart() {
    }

    public void onStart() {
    }

    public void onAdAttached() {
    }

    @Override
    public void onAdImpression() {
        onAdExposed();
    }

    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    public void onAdShown(CodeNamePair info) {
    }

    public void onAdShow() {
    }

    public void onShown() {
    }

    public void onAdExposed() {
    }

    public void onExposed() {
    }

    public void onVisibilityChanged() {
    }

    public void onAdShowFailed(CodeNamePair error) {
    }

    public void onShowFailed(String message) {
    }

    @Override
    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    // click
    @Override
    public void onAdClicked() {
    }

    public void onAdClick() {
    }

    public void onClicked() {
    }

    // reward and video
    @Override
    public void onAdReward() {
        onRewardFinish();
    }

    public void onAdRewarded() {
        onRewardFinish();
    }

    public void onAdReward(CodeNamePair reward) {
    }

    public void onReward() {
    }

    public void onRewardFinish() {
    }

    public void onStimulateSuccess() {
    }

    public void onVideoFinish() {
    }

    public void onVideoFinished() {
    }

    @Override
    public void onSkippedVideo() {
    }

    public void onAdSkipped() {
    }

    public void onSkipped() {
    }

    // close
    @Override
    public void onAdClosed() {
    }

    public void onAdClose() {
    }

    public void onClosed() {
    }

    public void onClose() {
    }

    public void onDismissed() {
    }

    public void onAdDismissDialog() {
    }

    public void onAdCancelled() {
    }

    public void onCancel() {
    }
}
