/*
 * Loads one native unified ad and serves it as a RewardVideoSource. finishReport starts the
 * request, and its listener fills the shared nativeAd and presenter fields, reports the eCPM and
 * marks the source loaded. Bid outcomes are passed back to the ad object through onAttached (win)
 * and onBidLoaded (loss). showAd hands the presenter to displayAd, and wrapAd, applyAppInfo,
 * resume and destroy act on nativeAd. finishReport must succeed first: until it does, most methods
 * do nothing because of null checks, but readRawJson and getAdInfoObject throw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * Both fields below stay null until the load listener receives at least one ad, and nothing in
 * this class sets them back to null.
 */
public class NativeAdWrapper2 extends RewardVideoSource {

    /**
     * 加载成功后取得的自渲染广告数据
     */
    private NativeUnifiedADData nativeAd;
    /**
     * Built around nativeAd once loading succeeds; showAd gives it a wrapping listener before
     * display.
     */
    private AdRenderer<?> presenter;

    /**
     * Returns the raw material JSON read by readRawJson. A NullPointerException reaches the caller
     * if no ad has loaded, because readRawJson calls nativeAd.getClass().
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long startTimestamp = System.currentTimeMillis();
        JSONObject object = readRawJson();
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Keeps no state of its own at construction; every argument goes to the superclass.
     */
    public NativeAdWrapper2(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem configItem,
                            AdListener adListener,
                            CardState cardState, String logTag) {
        super(context, adController, configItem, adListener, cardState, logTag);
    }

    /**
     * Called when this source loses the bid. It passes minimumSecondPrice, the fixed reason 1 and
     * the price string to sendLossNotification, and does nothing if no ad was loaded.
     */
    @Override
    public void onBidLoaded(String price, int minimumSecondPrice) {
        long startTimestamp = System.currentTimeMillis();
        if (nativeAd != null) {
            LogHelper.debug(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getAdController().getAdName() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + getAppId() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + price + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + minimumSecondPrice);
            // 通知竞价失败
            nativeAd.sendLossNotification(minimumSecondPrice, 1, price);
        }
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win using the inherited upperBidPrice; without a loaded ad nothing is sent.
     */
    @Override
    public void onAttached() {
        long startTimestamp = System.currentTimeMillis();
        //调用sendWinNotification通知adn胜出
        if (nativeAd != null) {
            nativeAd.sendWinNotification(upperBidPrice);
        }
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the request; results arrive later through the listener, not on return.
     */
    @Override
    public void finishReport() {
        long startTimestamp = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTimestamp = System.currentTimeMillis();
                // A null or empty list counts as a failed load, so the fields keep their earlier
                // values.
                if (list == null || list.isEmpty()) {
                    dispatchLoadFailed();
                    long endTimestamp = System.currentTimeMillis();
                    long deltaTime = endTimestamp - startTimestamp;
                    long limitSeconds = 1713957209060L;
                    if (deltaTime > limitSeconds) {
                        System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first entry is used, which matches the single ad requested by
                // loadData(1).
                nativeAd = list.get(0);
                // 上报 ecpm
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyServerParams(nativeAd.getExtraInfo());
                //往渲染对象设置监听事件
                presenter = new UnifiedNativeAd(nativeAd, placementId, getAdController().getAdName(), getAppId(), adListener);
                // Set before onAdLoaded fires, so code reacting to that callback already sees this
                // source as loaded, with presenter ready.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTimestamp = System.currentTimeMillis();
                long deltaTime = endTimestamp - startTimestamp;
                long limitSeconds = 1713957209060L;
                if (deltaTime > limitSeconds) {
                    System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTimestamp = System.currentTimeMillis();
                // The failure path runs requestBid with an empty string, 0 and 3, then logs, calls
                // prepareLoader, and finally gives handleFailure the error code joined to the
                // message. A null error would throw at getErrorCode.
                requestBid("", 0, 3);
                LogHelper.error(logTag, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorCode() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                prepareLoader();
                handleFailure(error.getErrorCode() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long endTimestamp = System.currentTimeMillis();
                long deltaTime = endTimestamp - startTimestamp;
                long limitSeconds = 1713957209060L;
                if (deltaTime > limitSeconds) {
                    System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for null and for "", so in both cases the constructor without
        // slotId is used. A value such as "abc" is passed on as the extra argument.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(slotId) ? new NativeUnifiedAD(context, placementId, listener) :
                new NativeUnifiedAD(context, placementId, listener, slotId);
        //加载
        unifiedAD.loadData(1);
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Unconditionally true: this source never blocks a load request.
     */
    @Override
    public boolean canLoad() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTimestamp = System.currentTimeMillis();
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 样式29 需要额外设置应用信息
     */
    @Override
    public NativeAdContainer2 wrapAd(NativeAdContainer2 container) {
        long startTimestamp = System.currentTimeMillis();
        // Style 29 containers get their app details before super.wrapAd runs, so the base wrapping
        // works on a container that is already filled. Other container types go straight to the
        // superclass.
        if (container instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) container);
        }
        NativeAdContainer2 result = super.wrapAd(container);
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTimestamp = System.currentTimeMillis();
        // Replaces the presenter's listener with a MultiAdListener around adListener; onAdStarted
        // only defers to the parent behaviour.
        if (presenter != null) {
            presenter.setListener(new MultiAdListener(adListener, null) {
                @Override
                public void onAdStarted() {
                    long startTimestamp = System.currentTimeMillis();
                    super.onAdStarted();
                    long endTimestamp = System.currentTimeMillis();
                    long deltaTime = endTimestamp - startTimestamp;
                    long limitSeconds = 1713957209060L;
                    if (deltaTime > limitSeconds) {
                        System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }

        // Runs even when presenter is null, for example when showAd is called before a successful
        // load, so displayAd receives null in that case.
        displayAd(presenter);
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies four fields from the ad's getAppMiitInfo into the container. If no ad is loaded or
     * that info is null, the container is left unchanged.
     */
    public void applyAppInfo(NativeAdStyle29 containter29) {
        long startTimestamp = System.currentTimeMillis();
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            containter29.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            containter29.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            containter29.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            containter29.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反射获取原物料的JSONObject对象
     */
    public JSONObject readRawJson() throws Throwable {
        long startTimestamp = System.currentTimeMillis();
        // Reads three nested fields by reflection: one on nativeAd, one on the object returned,
        // and a last one, cast to JSONObject. If any step yields null, the next getClass() throws,
        // and a value that is not a JSONObject raises ClassCastException.
        Object innerData = ReflectUtils2.getFieldValue(nativeAd, nativeAd.getClass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        Object innerAdData = ReflectUtils2.getFieldValue(innerData, innerData.getClass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of innerAdData's runtime class, so a field
        // declared on that parent, not on the subclass, is the one read.
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(innerAdData, innerAdData.getClass().getSuperclass(), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long startTimestamp = System.currentTimeMillis();
        // The superclass cleanup runs first, then the ad object is released if one was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not an override, so it runs only when a caller invokes it directly; it forwards to the
     * loaded ad and is a no-op before loading.
     */
    public void resume() {
        long startTimestamp = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long endTimestamp = System.currentTimeMillis();
        long deltaTime = endTimestamp - startTimestamp;
        long limitSeconds = 1713957209060L;
        if (deltaTime > limitSeconds) {
            System.out.println(deltaTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
