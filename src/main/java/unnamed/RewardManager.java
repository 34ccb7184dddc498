/*
 * Runs one reward flow per app process through a singleton: an ad id reaches submitRewardId either
 * before or after processPendingReward asks for it, and a 5-second timer covers an id that never
 * arrives. Once an id is known, startRewardById loads a reward ad through the ad provider and
 * posts the ad's request id, amount, token and placement to the server. Every branch ends in
 * finishLoading or onWaitTimeout. Both of these refresh user info, post a sticky RewardStatusEvent
 * and notify the registered listener before reporting to the startup provider. pendingId, waiting
 * and waitTimer are the state shared between the submit side and the process side.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardManager {

    private static volatile RewardManager instance;
    /**
     * Holds an id submitted before processPendingReward runs: 0 means nothing has been submitted
     * yet, and NO_ID means the submitter had no id; nothing here resets it after use.
     */
    private final AtomicLong pendingId = new AtomicLong(0);
    /**
     * True only while processPendingReward is waiting for an id; submitRewardId reads it to choose
     * between starting the flow now and just storing the id.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);
    private Disposable waitTimer;
    /**
     * Computed on the first call to isRewardAvailable and kept for the life of the singleton, so
     * later config changes are not picked up.
     */
    private Boolean cachedAvailable;
    public static final long NO_ID = -1L;

    public AdDelegate rewardTask;
    private volatile RewardListener rewardListener;

    private RewardManager() {
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager();
                }
            }
        }
        return instance;
    }

    /** The listener given the outcome of each reward flow from now on (AppCore.registerRewardListener). */
    public void register(RewardListener listener) {
        rewardListener = listener;
    }

    /**
     * Checks run in this order: not eligible gives false, and renewal due gives true regardless of
     * the current id. Otherwise the result is true only when the current id is empty and
     * getPrefFlagOff() returns false.
     */
    public boolean isRewardAvailable() {
        if (cachedAvailable == null) {
            if (!AppConfig2.getInstance().isAdEligible()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAvailable = false;
            } else if (AppConfig2.getInstance().isRenewalDue()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAvailable = true;
            } else {
                String currSyhId = ComponentManager.Companion.getInstance()
                        .getSyhProvider().getCurrentSyhId();
                if (!TextUtils.isEmpty(currSyhId) || AppConfig2.getInstance().getPrefFlagOff()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    cachedAvailable = false;
                } else {
                    cachedAvailable = true;
                }
            }
        }
        return cachedAvailable;
    }

    /**
     * If processPendingReward is already waiting, the timer is cancelled and the id is acted on at
     * once. Otherwise the id is stored, e.g. submitRewardId(42) before processing means a later
     * processPendingReward starts ad 42.
     */
    public void submitRewardId(long id) {
        if (waiting.get()) {
            waiting.set(false);
            cancelWaitTimer();

            if (id != NO_ID) {
                startRewardById(id);
            } else {
                finishLoading(false, false);
            }
        } else {
            pendingId.set(id);
        }
    }

    /**
     * When rewards are unavailable the flow finishes at once. Otherwise pendingId 0 waits up to 5
     * s for an id, NO_ID finishes without a reward, and any other value starts that ad.
     */
    public void processPendingReward() {
        if (!isRewardAvailable()) {
            waiting.set(false);
            finishLoading(false, false);
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String pendingMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingId.get();
        long pending = pendingId.get();
        if (pending == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            waiting.set(true);
            startWaitTimer();
        } else if (pending == NO_ID) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            waiting.set(false);
            finishLoading(false, false);
        } else {
            waiting.set(false);
            startRewardById(pending);
        }
    }

    private void startWaitTimer() {
        // Fires once after 5000 ms on the io scheduler; cancelWaitTimer disposes it when an id
        // arrives in time, so the timeout path does not also run.
        waitTimer = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onWaitElapsed);
    }

    private void onWaitElapsed(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing waiting first means an id submitted after the timeout is only stored and does
        // not start an ad.
        waiting.set(false);
        onWaitTimeout();
    }

    private void startRewardById(long adId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // A debug-entered amount is reported without loading an ad
        if (tryStartReward()) {
            return;
        }

        // Destroys the previous ad so that rewardTask holds at most one ad at a time.
        releaseRewardTask();

        AdConfig cfg = new AdConfig();
        cfg.setContext(AppContextHolder.getContext());
        // The submitted ad id is passed on as the config's request id.
        cfg.setRequestId(String.valueOf(adId));

        rewardTask = ComponentManager.Companion.getInstance()
                .getAdProvider().createRewardAd(cfg);

        AdListener3 adListener = new AdListener3() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The callback reads the shared rewardTask field rather than the task it was
                // created for, so it checks that field for null.
                if (rewardTask == null) {
                    finishLoading(true, false);
                    return;
                }

                AdInfo3 adInfo = rewardTask.getAdInfo();
                if (adInfo == null) {
                    finishLoading(true, false);
                    return;
                }

                // On success, notify server
                sendRewardRequest(adInfo);
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishLoading(true, false);
            }
        };

        // The listener is attached before the load is requested.
        rewardTask.notifyEvent(adListener);
        rewardTask.requestLoad();
    }

    /**
     * Returns true only in debug builds where the debug amount is non-empty, differs from the
     * decoded string and parses as a double; a synthetic REWARD_VIDEO AdInfo3 with that amount is
     * then sent. For example, "1.5" sends amount 1.5, while "abc" returns false and a real ad is
     * loaded.
     */
    private boolean tryStartReward() {
        if (!AppCore.isDebug()) {
            return false;
        }

        String requestId = InformationEdit.getDebugAmount();
        if (TextUtils.isEmpty(requestId)
                || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(requestId)) {
            return false;
        }

        AdInfo3 adInfo = new AdInfo3();
        adInfo.setRequestId(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        adInfo.setToken(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
        adInfo.setPlacement(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try {
            adInfo.setAmount(Double.parseDouble(requestId));
        } catch (NumberFormatException e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        sendRewardRequest(adInfo);
        return true;
    }

    /**
     * Any exception while building the JSON body or posting it ends the flow with off=true and
     * vip=false; the response goes to onRequestSuccess and a Volley error goes to onRequestError.
     */
    private void sendRewardRequest(AdInfo3 adInfo) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adInfo.getRequestId());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adInfo.getAmount());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adInfo.getToken());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adInfo.getPlacement());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String requestMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString();

            ApiRequestManager.getInstance()
                    .postWithTimeout(body,
                            response -> onRequestSuccess(adInfo, response),
                            error -> onRequestError(error));

        } catch (Exception e) {
            e.printStackTrace();
            finishLoading(true, false);
        }
    }

    // Success handler
    private void onRequestSuccess(AdInfo3 adInfo, org.json.JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AppConfig2.getInstance().savePrefBool(true);
        AppConfig2.getInstance().savePrefString(String.valueOf(adInfo.getAmount()));
        finishLoading(true, true);
    }

    // Failure handler
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        finishLoading(true, false);
    }

    /**
     * off is true on every path that tried to load an ad or call the server, and false when no ad
     * was attempted. vip is true only after a successful server response.
     */
    private void finishLoading(boolean off, boolean vip) {
        notifyRewardStatus(vip);
        ComponentManager.Companion.getInstance().getStartupProvider()
                .onRewardFinished(off, vip);
    }

    /**
     * Because the event is sticky, subscribers that register later still receive the last status.
     * The listener is read once into a local so that a concurrent register cannot change it
     * between the null check and the call. RewardCounter is incremented only when vip is true and
     * a listener is registered.
     */
    private void notifyRewardStatus(boolean vip) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + vip;
        ComponentManager.Companion.getInstance().getUserProvider()
                .refreshUserInfo();
        EventBus.getDefault().postSticky(new RewardStatusEvent(vip));
        RewardListener listener = rewardListener;
        if (listener != null) {
            if (vip) {
                RewardCounter.increment();
            }
            listener.onRewardStatus(vip);
        }
    }

    /**
     * waitTimer is not nulled here, so this only affects a timer that has not yet fired.
     */
    public void cancelWaitTimer() {
        if (waitTimer != null) {
            waitTimer.dispose();
        }
    }

    private void releaseRewardTask() {
        if (rewardTask != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            rewardTask.destroyAd();
            rewardTask = null;
        }
    }

    /**
     * Reports vip=false to everyone, then calls onRewardTimeout instead of onRewardFinished.
     */
    private void onWaitTimeout() {
        notifyRewardStatus(false);
        ComponentManager.Companion.getInstance().getStartupProvider()
                .onRewardTimeout();
    }
}
