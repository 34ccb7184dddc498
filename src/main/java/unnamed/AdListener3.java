/*
 * Each name of an event calls a private relay with its own index in that relay's list. The relay
 * runs every other name while a per-event flag is set, so when those names call back into the
 * relay they return at once. A subclass override that skips super stops the fan-out from that
 * name, though it still receives calls made by the others.
 */
package unnamed;

/**
 * The app's ad listener: every callback the ad flows report, for callers to override. As an
 * {@link AdListener} it can be handed to the ad core directly: the core's start, impression and reward
 * events arrive as the app's onAdShowed, onAdExposed and onRewardFinish.
 * The callers name one event in several ways (a load is onAdLoaded or onLoaded, a show onAdShowed,
 * onAdShown, onShown, ...): whichever of its names is told, each of the others is told once too.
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
        loaded(0);
    }

    public void onLoaded() {
        loaded(1);
    }

    public void onPrepared() {
    }

    /**
     * This is index 1 of the show-failure group, so it also reaches onAdShowFailed, onResult and
     * the CodeNamePair overloads of onAdError, onFailed and onError.
     */
    public void onAdInfo(CodeNamePair info) {
        showFailed(1, info);
    }

    @Override
    public void onAdFailed(String message) {
        failed(0, message);
    }

    public void onFailed(String reason) {
        failed(2, reason);
    }

    public void onFailed(CodeNamePair code) {
        showFailed(4, code);
    }

    public void onLoadFailed() {
    }

    public void onAdError(String message) {
        failed(1, message);
    }

    public void onAdError(CodeNamePair error) {
        showFailed(3, error);
    }

    public void onError(String message) {
        failed(3, message);
    }

    public void onError(CodeNamePair error) {
        showFailed(5, error);
    }

    public void onTimeout() {
    }

    public void onReload() {
    }

    public void onResult(CodeNamePair result) {
        showFailed(2, result);
    }

    // show
    @Override
    public void onAdStarted() {
        // onAdStarted is in no group itself. It enters the show group through onAdShowed, which
        // reaches all six show names, but no other show name ever calls onAdStarted back.
        onAdShowed();
    }

    public void onAdStart() {
        shown(4);
    }

    public void onStart() {
        shown(5);
    }

    public void onAdAttached() {
    }

    @Override
    public void onAdImpression() {
        // As with onAdStarted, the impression arrives through onAdExposed, and onExposed is told
        // from there.
        onAdExposed();
    }

    public void onAdShowed() {
        shown(0);
    }

    public void onAdShown() {
        shown(1);
    }

    public void onAdShown(CodeNamePair info) {
    }

    public void onAdShow() {
        shown(3);
    }

    public void onShown() {
        shown(2);
    }

    public void onAdExposed() {
        exposed(0);
    }

    public void onExposed() {
        exposed(1);
    }

    public void onVisibilityChanged() {
    }

    public void onAdShowFailed(CodeNamePair error) {
        showFailed(0, error);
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
        clicked(0);
    }

    public void onAdClick() {
        clicked(1);
    }

    public void onClicked() {
        clicked(2);
    }

    // reward and video
    @Override
    public void onAdReward() {
        // Both reward callbacks end in onRewardFinish, which relays to nothing, so no other reward
        // name is told.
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
        videoFinished(0);
    }

    public void onVideoFinished() {
        videoFinished(1);
    }

    @Override
    public void onSkippedVideo() {
        skipped(0);
    }

    public void onAdSkipped() {
        skipped(1);
    }

    public void onSkipped() {
        skipped(2);
    }

    // close
    @Override
    public void onAdClosed() {
        closed(0);
    }

    public void onAdClose() {
        closed(1);
    }

    public void onClosed() {
        closed(2);
    }

    public void onClose() {
        closed(3);
    }

    public void onDismissed() {
    }

    public void onAdDismissDialog() {
    }

    public void onAdCancelled() {
    }

    /**
     * onCancel is index 4 of the close group, so a cancel also tells onAdClosed, onAdClose,
     * onClosed and onClose.
     */
    public void onCancel() {
        closed(4);
    }

    /**
     * There is one flag per instance for each event index 0 to 8 used by the relays. Different
     * events can therefore nest: a close override that calls onAdClicked still fans the click out.
     */
    private final boolean[] telling = new boolean[9];

    /** Tells every name of one event but the one it came in by, once. */
    private void tell(int event, int from, Runnable... names) {
        // Trace onLoaded: loaded(1) sets flag 0 and runs onAdLoaded, whose loaded(0) finds the
        // flag set and returns here. Index 1 is skipped, so each name runs once.
        if (telling[event]) {
            return;
        }
        telling[event] = true;
        try {
            for (int i = 0; i < names.length; i++) {
                if (i != from) {
                    names[i].run();
                }
            }
        } finally {
            // Clearing in finally lets the next report fan out even if a name threw, though names
            // after the one that threw are not told this time.
            telling[event] = false;
        }
    }

    private void loaded(int from) {
        tell(0, from, this::onAdLoaded, this::onLoaded);
    }

    private void failed(int from, String message) {
        tell(1, from, () -> onAdFailed(message), () -> onAdError(message), () -> onFailed(message),
                () -> onError(message));
    }

    private void showFailed(int from, CodeNamePair error) {
        tell(2, from, () -> onAdShowFailed(error), () -> onAdInfo(error), () -> onResult(error),
                () -> onAdError(error), () -> onFailed(error), () -> onError(error));
    }

    private void shown(int from) {
        tell(3, from, this::onAdShowed, this::onAdShown, this::onShown, this::onAdShow, this::onAdStart, this::onStart);
    }

    private void exposed(int from) {
        tell(4, from, this::onAdExposed, this::onExposed);
    }

    private void videoFinished(int from) {
        tell(5, from, this::onVideoFinish, this::onVideoFinished);
    }

    private void skipped(int from) {
        tell(6, from, this::onSkippedVideo, this::onAdSkipped, this::onSkipped);
    }

    private void closed(int from) {
        tell(7, from, this::onAdClosed, this::onAdClose, this::onClosed, this::onClose, this::onCancel);
    }

    private void clicked(int from) {
        tell(8, from, this::onAdClicked, this::onAdClick, this::onClicked);
    }
}
