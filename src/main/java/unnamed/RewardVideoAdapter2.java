/*
 * Wraps a com.qq.e RewardVideoAD so it can serve as a RewardVideoSource. finishReport builds an
 * anonymous RewardVideoADListener, creates the ad with createRewardVideoAd, stores it and starts
 * loadAD. The listener's callbacks then turn SDK events into calls on the inherited AdListener,
 * price reporting, bid requests and failure handling. Two flags carry the lifecycle: loaded lets
 * onADLoad do its work once and tells onError whether a failure came before or after the load,
 * while shown lets showAd reach showAD at most once. The static accessors give the anonymous
 * listener reads and writes of this adapter's inherited and private fields, and showAd needs
 * finishReport to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频广告适配器
 */
public class RewardVideoAdapter2 extends RewardVideoSource {

    /**
     * Set to true by the first onADLoad and never reset in this class. onError reads it to choose
     * its branch: true means the error came after a successful load and is sent through
     * notifyResult, while false means the load itself failed and is sent through onLoadFailed.
     */
    private boolean loaded = false;
    /**
     * Set by showAd just before it calls showAD, so a second showAd call returns early. isShown
     * also reports true once this is set, even if the SDK has not yet reported the ad as shown.
     */
    private boolean shown = false;
    /**
     * Stays null until finishReport assigns it. onBidLoaded, onAttached, isShown and showAd check
     * it for null first. parseRewardJson and the onADLoad callback use it without a check.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Filled with four entries in the constructor. showAd hands the list to
     * ActivityLifecycleTracker.putRules under adKey, just before the ad is shown.
     */
    private ArrayList<String> eventTags;
    /**
     * Tracker key for this adapter's rules. showAd registers the rules under it, and onADShow and
     * the after-load branch of onError both call clearMatch with the same key.
     */
    private String adKey;

    public RewardVideoAdapter2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
        // The key joins a decoded prefix, the position type and this object's hashCode. Two
        // adapters for the same position type therefore get different tracker keys whenever their
        // hash codes differ.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.eventTags = new ArrayList<>();
        // Alias for the list that was just created; the four decoded entries are appended in this
        // order.
        ArrayList<String> arrayList = this.eventTags;
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each static accessor in this run reads or writes one field of the adapter it is given and
     * returns that value. Many of them read the same inherited listener field, so inside a
     * callback the null check and the call that follows it reach the same AdListener.
     */
    public static AdListener getLoadListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCompleteListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static ItemRecord getShowConfig(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        ItemRecord itemRecord = rewardVideoController.getItemRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemRecord;
    }

    public static AdListener getClickListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports a load failure with the fixed code -1 and whatever failMessage holds at that moment.
     * For that reason recordError must run first, as it does in onError.
     */
    public static void handleLoadFailure(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        rewardVideoController.onLoadFailed(-1, rewardVideoController.failMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getAppId(); getAdUnitId, getErrorPosId and getExposeId return the same value and
     * differ only in where they are used.
     */
    public static String getPositionId(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getVideoListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdUnitId(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static ItemRecord getCloseConfig(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        ItemRecord itemRecord = rewardVideoController.getItemRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemRecord;
    }

    /**
     * Hands the per-instance tracker key to the anonymous listener, which uses it for clearMatch
     * in onADShow and onError.
     */
    public static String getAdKey(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.adKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCacheTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getErrorTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static ItemRecord getReportConfig(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        ItemRecord itemRecord = rewardVideoController.getItemRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemRecord;
    }

    public static String getClickTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static ItemRecord getStateConfig(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        ItemRecord itemRecord = rewardVideoController.getItemRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemRecord;
    }

    /**
     * Writes the inherited ready flag and returns the argument unchanged. onADLoad sets it before
     * it notifies the listener.
     */
    public static boolean setReadyFlag(RewardVideoAdapter2 rewardVideoController, boolean z) {
        long startTime = System.currentTimeMillis();
        rewardVideoController.ready = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getLogTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the loaded flag and returns the argument; onADLoad calls it with true before doing
     * any other load work.
     */
    public static boolean setLoaded(RewardVideoAdapter2 rewardVideoController, boolean z) {
        long startTime = System.currentTimeMillis();
        rewardVideoController.loaded = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getErrorPosId(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static ItemRecord getCloseReport(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        ItemRecord itemRecord = rewardVideoController.getItemRecord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemRecord;
    }

    public static String getShowLogTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the load-failure text in the inherited failMessage field, which handleLoadFailure
     * then reads.
     */
    public static void recordError(RewardVideoAdapter2 rewardVideoController, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoController.failMessage = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getShowNotifier(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null before finishReport has run. onADLoad calls getECPM, getECPMLevel and
     * getExtraInfo on the result without checking it.
     */
    public static RewardVideoAD getRewardVideoAD(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD = rewardVideoController.rewardVideoAD;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    public static AdListener getClickNotifier(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadLogTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getErrorAdId(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getLoadNotifier(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getExposeId(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getCloseTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getExposeTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRewardTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Despite its name, this writes showErrorMessage, not failMessage; only the after-load branch
     * of onError calls it.
     */
    public static void recordLoadError(RewardVideoAdapter2 rewardVideoController, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoController.showErrorMessage = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getRewardListener(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseGuard(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompleteTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getExposeLogTag(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoController.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getRewardNotifier(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseTracker(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        AdListener listener = rewardVideoController.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onADLoad, to ignore repeat load callbacks, and by onError, to pick the failure path.
     */
    public static boolean isLoaded(RewardVideoAdapter2 rewardVideoController) {
        long startTime = System.currentTimeMillis();
        boolean z = rewardVideoController.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Always reports the source as available, whatever the state of the ad.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON pulled out of the SDK ad object by parseRewardJson. Any reflection failure
     * or cast failure reaches the caller as the declared Throwable.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject parseRewardJson = parseRewardJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseRewardJson;
    }

    /**
     * The result is true if showAd has already set shown, or else if the SDK ad exists and reports
     * hasShown. It is false while the ad is still null.
     */
    @Override
    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean z = false;
        if (!this.shown) {
            RewardVideoAD rewardVideoAD = this.rewardVideoAD;
            if (rewardVideoAD != null && rewardVideoAD.hasShown()) {
                z = true;
            }
        } else {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Sends the SDK a loss notice, with i as the price, the constant 1 as the reason code and str
     * as the third argument. It logs the ad name, app id, str and i first. Nothing happens before
     * finishReport has created the ad.
     */
    @Override
    public void onBidLoaded(String str, int i) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD = this.rewardVideoAD;
        if (rewardVideoAD != null) {
            LogHelper.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            rewardVideoAD.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks four levels of non-public fields with ReflectUtils2. The first lookup is on the ad's
     * grandparent class, the next two are on the runtime class of each value found, and the last
     * is on the superclass of the third value. The final value is cast to JSONObject.
     * rewardVideoAD must already be set, any null link throws when getClass is called on it, and a
     * non-JSONObject value throws ClassCastException. The result depends on how the SDK classes
     * lay out their fields.
     */
    public JSONObject parseRewardJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD = this.rewardVideoAD;
        Object outerField = ReflectUtils2.getFieldValue(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middleField = ReflectUtils2.getFieldValue(outerField, outerField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerField = ReflectUtils2.getFieldValue(middleField, middleField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(innerField, innerField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void onAttached() {
        long startTime = System.currentTimeMillis();
        // The assignment compiles because RewardVideoAD is a LiteAbstractAD, the type that
        // declares sendWinNotification.
        LiteAbstractAD liteAbstractAD = this.rewardVideoAD;
        if (liteAbstractAD != null) {
            // Tells the SDK it won, passing the inherited upperBidPrice as the price; this is
            // skipped when no ad has been created yet.
            liteAbstractAD.sendWinNotification(this.upperBidPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // Every callback below logs first and checks the shared listener for null before
        // forwarding. Only onADLoad, onError and showAd's flag change the adapter's own state.
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter2.getClickTag(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getClickListener(RewardVideoAdapter2.this) != null) {
                    // Before forwarding the click, the item record is marked enabled or not
                    // according to the tracker's isTouchRepeated result at that moment.
                    RewardVideoAdapter2.getCloseReport(RewardVideoAdapter2.this).setEnabled(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter2.getClickNotifier(RewardVideoAdapter2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter2.getCloseTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter2.getCloseGuard(RewardVideoAdapter2.this) != null) {
                    // The impression is reported to the listener here, at close time and ahead of
                    // onAdClosed; onADExpose does not report one.
                    RewardVideoAdapter2.getCloseTracker(RewardVideoAdapter2.this).onAdImpression();
                    // The same isTouchRepeated value used for clicks is written to the item record
                    // again before the close is forwarded.
                    RewardVideoAdapter2.getCloseConfig(RewardVideoAdapter2.this).setEnabled(ActivityLifecycleTracker.getInstance().isTouchRepeated());
                    RewardVideoAdapter2.getCloseListener(RewardVideoAdapter2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged here, with the placement id and app id; nothing is
                // forwarded to the listener.
                LogHelper.debug(RewardVideoAdapter2.getExposeLogTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getExposeTag(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getExposeId(RewardVideoAdapter2.this));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter2.getLoadLogTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getErrorTag(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getPositionId(RewardVideoAdapter2.this));
                // A repeat load callback returns at this point, so price reporting, server params
                // and onAdLoaded each happen only for the first one.
                if (RewardVideoAdapter2.isLoaded(RewardVideoAdapter2.this)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713957209059L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // loaded is set before anything else, so an error that arrives afterwards goes
                // down onError's after-load branch.
                RewardVideoAdapter2.setLoaded(RewardVideoAdapter2.this, true);
                // Forwards the SDK's ECPM value and ECPM level to the inherited reportPrice. This
                // requires rewardVideoAD to be set, which finishReport does before loadAD.
                RewardVideoAdapter2.this.reportPrice(RewardVideoAdapter2.getRewardVideoAD(RewardVideoAdapter2.this).getECPM(), RewardVideoAdapter2.getRewardVideoAD(RewardVideoAdapter2.this).getECPMLevel());
                // Passes the SDK's extra info to applyServerParams before the ready flag is set
                // and the listener is told.
                RewardVideoAdapter2.this.applyServerParams(RewardVideoAdapter2.getRewardVideoAD(RewardVideoAdapter2.this).getExtraInfo());
                // ready is set before onAdLoaded is called, so code that reacts to the notice sees
                // the ad as ready.
                RewardVideoAdapter2.setReadyFlag(RewardVideoAdapter2.this, true);
                if (RewardVideoAdapter2.getLoadListener(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getLoadNotifier(RewardVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter2.getShowLogTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getShowTag(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getAdUnitId(RewardVideoAdapter2.this));
                // Clears the tracker entry that showAd registered under adKey just before showAD.
                // The boolean result is stored on the item record as its matched state.
                boolean clearMatch = ActivityLifecycleTracker.getInstance().clearMatch(RewardVideoAdapter2.getAdKey(RewardVideoAdapter2.this));
                RewardVideoAdapter2.getStateConfig(RewardVideoAdapter2.this).setMatched(clearMatch);
                // markOnce is keyed by a decoded constant and the item record's strategy id. Its
                // boolean result becomes the record's active flag.
                boolean markOnce = ActivityLifecycleTracker.getInstance().markOnce(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter2.getShowConfig(RewardVideoAdapter2.this).getStgId());
                RewardVideoAdapter2.getReportConfig(RewardVideoAdapter2.this).setActive(markOnce);
                if (RewardVideoAdapter2.getShowListener(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getShowNotifier(RewardVideoAdapter2.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long startTime = System.currentTimeMillis();
                String errorMsg;
                int errorCode;
                // A null error falls back to code 500 and an empty message. With no error object,
                // neither branch below runs, so only the log line is written.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                LogHelper.debug(RewardVideoAdapter2.getLogTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getErrorAdId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter2.getErrorPosId(RewardVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // An error after a successful load drops the tracker entry, stores the code
                    // and message in showErrorMessage, and passes the real code and message to
                    // notifyResult.
                    if (RewardVideoAdapter2.isLoaded(RewardVideoAdapter2.this)) {
                        ActivityLifecycleTracker.getInstance().clearMatch(RewardVideoAdapter2.getAdKey(RewardVideoAdapter2.this));
                        RewardVideoAdapter2.recordLoadError(RewardVideoAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter2.this.notifyResult(errorCode, errorMsg);
                    } else {
                        // An error before any load first calls requestBid with an empty string, 0
                        // and 3. It then records the text and reports the failure. The order
                        // matters, since handleLoadFailure reads failMessage. For example, an
                        // error with code 4011 arriving before onADLoad builds failMessage from
                        // 4011, a decoded separator and the SDK message, and onLoadFailed receives
                        // -1 and that text, not 4011.
                        RewardVideoAdapter2.this.requestBid("", 0, 3);
                        RewardVideoAdapter2.recordError(RewardVideoAdapter2.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter2.handleLoadFailure(RewardVideoAdapter2.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter2.getLoadTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads one entry of the SDK's reward map only to log it. The map must not be
                // null, and the reward is forwarded whatever the entry holds.
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(RewardVideoAdapter2.getRewardTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + obj);
                if (RewardVideoAdapter2.getRewardListener(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getRewardNotifier(RewardVideoAdapter2.this).onAdReward();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                // Caching is only logged; readiness is signalled by onADLoad, not here.
                LogHelper.debug(RewardVideoAdapter2.getCacheTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                LogHelper.debug(RewardVideoAdapter2.getCompleteTag(RewardVideoAdapter2.this), RewardVideoAdapter2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call read the same listener field. Video completion is
                // forwarded as onAdRequested.
                if (RewardVideoAdapter2.getVideoListener(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getCompleteListener(RewardVideoAdapter2.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713957209059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Uses the inherited context, placementId and slotId. The ad is stored in the field before
        // loadAD, so callbacks that read rewardVideoAD, such as onADLoad, find it set.
        RewardVideoAD createRewardVideoAd = createRewardVideoAd(context, placementId, rewardVideoADListener, slotId);
        this.rewardVideoAD = createRewardVideoAd;
        createRewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        // Always allows a load; there is no check on the current state.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        // Always returns true, whatever activity or ad state exists.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A second call logs a warning and returns, so showAD is not reached twice through this
        // method.
        if (this.shown) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957209059L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RewardVideoAD rewardVideoAD = this.rewardVideoAD;
        // Before finishReport has created the ad this is a silent no-op, and shown stays false.
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // shown is set before showAD, so the ad counts as shown even while the SDK call is
                // still running.
                this.shown = true;
                // The rules go in under adKey before showAD, so the clearMatch call in onADShow
                // finds the entry.
                ActivityLifecycleTracker.getInstance().putRules(this.adKey, this.eventTags);
                this.rewardVideoAD.showAD();
            } else {
                // The SDK already reports the ad as shown. This logs a warning and leaves shown
                // false; isShown still returns true through hasShown.
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209059L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
