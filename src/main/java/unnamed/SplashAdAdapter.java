package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends RewardVideoSource {

    private SplashAD splashAd;
    private boolean adLoaded;
    private boolean adFailed;
    private boolean tickTriggered;

    public SplashAdAdapter(final Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, cardState, str);
    }

    private void showSplashAd(Activity activity) {
        boolean z = false;
        boolean z2 = (this.cardState == null || this.cardState.getContainer() == null) ? false : true;
        if (activity != null && !activity.isFinishing()) {
            z = true;
        }
        boolean canShow = z2 && this.cardState.getContainer().isAttachedToWindow() && z;
        LogHelper.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            this.splashAd.showAd(this.cardState.getContainer());
            return;
        }
        LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyResult(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Walks the SDK's internal objects by reflection to reach the raw response JSON.
    public JSONObject extractResponseJson() throws Throwable {
        Object first = ReflectUtils2.getFieldValue(this.splashAd, this.splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtils2.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtils2.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectUtils2.getFieldValue(third, third.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifth = ReflectUtils2.getFieldValue(fourth, fourth.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(fifth, fifth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return extractResponseJson();
    }

    @Override
    public void onBidLoaded(String str, int i) {
        if (this.splashAd != null) {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBaseController().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.splashAd.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void onAttached() {
        LiteAbstractAD liteAbstractAD = this.splashAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.upperBidPrice);
        }
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    public void finishReport() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onNoAD(AdError adError) {
                int errorCode;
                String errorMsg;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                LogHelper.error(SplashAdAdapter.getNoAdLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                SplashAdAdapter.setAdFailed(SplashAdAdapter.this, false);
                if (SplashAdAdapter.getAdLoaded(SplashAdAdapter.this)) {
                    SplashAdAdapter.this.notifyResult(errorCode, errorMsg);
                    SplashAdAdapter.notifyFailureMessage(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    return;
                }
                SplashAdAdapter.this.requestBid("", 0, 3);
                SplashAdAdapter.notifyErrorMessage(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                SplashAdAdapter.finishNoAd(SplashAdAdapter.this);
            }

            @Override
            public void onADLoaded(long j) {
                SplashAdAdapter splashAdAdapter = SplashAdAdapter.this;
                splashAdAdapter.reportPrice(SplashAdAdapter.getSplashAd(splashAdAdapter).getECPM(), SplashAdAdapter.getSplashAd(SplashAdAdapter.this).getECPMLevel());
                SplashAdAdapter.setAdLoaded(SplashAdAdapter.this, true);
                SplashAdAdapter splashAdAdapter2 = SplashAdAdapter.this;
                splashAdAdapter2.applyServerParams(SplashAdAdapter.getSplashAd(splashAdAdapter2).getExtraInfo());
                if (SplashAdAdapter.getLoadCallback(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getLoadListener(SplashAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onADDismissed() {
                LogHelper.info(SplashAdAdapter.getDismissLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.getCloseCallback(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getCloseListener(SplashAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADPresent() {
                LogHelper.info(SplashAdAdapter.getPresentLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.getPresentCallback(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getPresentListener(SplashAdAdapter.this).onAdStarted();
                }
            }

            @Override
            public void onADTick(long j) {
                if (j <= 900 && SplashAdAdapter.getTickCallback(SplashAdAdapter.this) != null && !SplashAdAdapter.getTickTriggered(SplashAdAdapter.this)) {
                    LogHelper.info(SplashAdAdapter.getTickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                    SplashAdAdapter.getTickListener(SplashAdAdapter.this).onAdTick();
                    SplashAdAdapter.setTickTriggered(SplashAdAdapter.this, true);
                }
            }

            @Override
            public void onADExposure() {
                LogHelper.info(SplashAdAdapter.getExposureLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                LogHelper.info(SplashAdAdapter.getClickLogTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.getClickCallback(SplashAdAdapter.this) != null) {
                    SplashAdAdapter.getClickListener(SplashAdAdapter.this).onAdClicked();
                }
            }
        };
        if (TextUtils.isEmpty(this.slotId)) {
            this.splashAd = new SplashAD(this.context, getPosId(), listener, 5000);
        } else {
            this.splashAd = new SplashAD(this.context, getPosId(), listener, 5000, this.slotId);
        }
        this.splashAd.fetchAdOnly();
    }

    public static boolean getAdLoaded(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adLoaded;
    }

    public static AdListener getLoadListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static AdListener getLoadCallback(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static SplashAD getSplashAd(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.splashAd;
    }

    public static String getDismissLogTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.logTag;
    }

    public static AdListener getCloseCallback(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static AdListener getCloseListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static String getPresentLogTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.logTag;
    }

    public static AdListener getPresentCallback(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static AdListener getPresentListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static String getTickLogTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.logTag;
    }

    public static boolean getTickTriggered(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tickTriggered;
    }

    public static AdListener getTickCallback(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static AdListener getTickListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static String getExposureLogTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.logTag;
    }

    public static String getClickLogTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.logTag;
    }

    public static AdListener getClickCallback(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static AdListener getClickListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.adListener;
    }

    public static String getNoAdLogTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.logTag;
    }

    public static void finishNoAd(SplashAdAdapter splashAdAdapter) {
        splashAdAdapter.dispatchLoadFailed();
    }

    public static boolean setAdFailed(SplashAdAdapter splashAdAdapter, boolean z) {
        splashAdAdapter.adFailed = z;
        return z;
    }

    public static void notifyFailureMessage(SplashAdAdapter splashAdAdapter, String str) {
        splashAdAdapter.markShowFailed(str);
    }

    public static void notifyErrorMessage(SplashAdAdapter splashAdAdapter, String str) {
        splashAdAdapter.setLoadFailMessage(str);
    }

    public static boolean setAdLoaded(SplashAdAdapter splashAdAdapter, boolean z) {
        splashAdAdapter.adLoaded = z;
        return z;
    }

    public static boolean setTickTriggered(SplashAdAdapter splashAdAdapter, boolean z) {
        splashAdAdapter.tickTriggered = z;
        return z;
    }
}
