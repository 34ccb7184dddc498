/*
 * Bridges the WeChat open SDK for two flows, payment and login. loadAd parses a JSON pay config
 * with fastjson, checks that a required package is installed and that the WeChat API level is high
 * enough, then keeps the AdLoadRequest in payCallback and sends a PayReq. onWeChatResponse later
 * hands type-5 responses to that stored request and clears it. Every other response goes to the
 * dispatcher's callback for tempFrom. showAd queues an AuthCallback in one of two lists, answers
 * at once from cached user info when the user is logged in, and otherwise sends a SendAuth
 * request. onAdError is the one path that delivers a ServiceConfig to the dispatcher.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxPayAuthHandler extends ApplicationHolder implements AdResponseHandler {

    /**
     * Holds the delegate set by onAdSuccess and is handed to the dispatcher at construction.
     */
    private DelegatingLoginListener listenerRegistry;
    private final ListenerDispatcher dispatcher;
    /**
     * Gets showAd callbacks for any tempFrom other than 1. listenersAlt gets those for tempFrom 1.
     * The same list objects are passed to the dispatcher.
     */
    private final List<AuthCallback> listenersMain;
    private final List<AuthCallback> listenersAlt;

    public WxPayAuthHandler() {
        this.listenersMain = new ArrayList<>();
        this.listenersAlt = new ArrayList<>();
        this.listenerRegistry = new DelegatingLoginListener();
        this.dispatcher = new ListenerDispatcher(this.listenersMain, this.listenersAlt, this.listenerRegistry);
    }

    /**
     * Folds any source value into 1 or 2: mapTempFrom(1) returns 1, while mapTempFrom(0),
     * mapTempFrom(5) and mapTempFrom(-1) all return 2.
     */
    public static int mapTempFrom(int tempFrom) {
        long lStartTime = System.currentTimeMillis();

        int wxLoginTempFrom = 1;
        if (tempFrom != 1) {
            wxLoginTempFrom = 2;
        }
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208945L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return wxLoginTempFrom;
    }


    @Override
    public void onWeChatResponse(int tempFrom, BaseResp resp) {
        long lStartTime = System.currentTimeMillis();

        // type 5 is a payment response
        if (resp.getType() == 5 && this.payCallback != null) {
            // Result codes passed to the pay request: 0 when errCode is 0, 1 when errCode is -2, 2
            // when errCode is -1, and 3 for any other errCode.
            int result = 3;
            String resultMsg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            switch (resp.errCode) {
                case -2:
                    resultMsg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                    result = 1;
                    break;
                case -1:
                    resultMsg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                    result = 2;
                    break;
                case 0:
                    result = 0;
                    break;
                default:
                    // For an unlisted errCode, the SDK's own errStr is used when it is non-empty;
                    // otherwise a fixed fallback message is used.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        resultMsg = resp.errStr;
                        break;
                    } else {
                        resultMsg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
                        break;
                    }
            }
            if (result == 0) {
                this.payCallback.onSuccess();
            } else {
                this.payCallback.onError(result, resultMsg);
            }
            // Clearing the field ends the pending payment, so a repeated response falls through to
            // the dispatcher instead of calling the same request twice.
            this.payCallback = null;
            long lEndTime = System.currentTimeMillis();
            if (lEndTime - lStartTime > 1713957208945L) {
                System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-payment responses, and payment responses that arrive with no pending request, are
        // routed by tempFrom.
        this.dispatcher.getCallback(tempFrom).onResp(resp);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208945L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the previous delegate; only the most recent callback is kept.
     */
    @Override
    public void onAdSuccess(AuthCallback callback) {
        long lStartTime = System.currentTimeMillis();
        this.listenerRegistry.setDelegate(callback);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208945L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Context context, int tempFrom, AuthCallback callback) {
        long lStartTime = System.currentTimeMillis();
        // The callback is queued before any branch, so it is registered even when the result is
        // reported at once below.
        if (tempFrom == 1) {
            this.listenersAlt.add(callback);
        } else {
            this.listenersMain.add(callback);
        }
        UserService userService = ModuleManager.getModule(UserService.class);
        // A logged-in user with non-null info is answered from the stored profile without
        // contacting WeChat. If getUserInfo returns null, the code goes on to the normal login
        // request.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                reportLoggedInUser(tempFrom, userInfo);
                long lEndTime3 = System.currentTimeMillis();
                if (lEndTime3 - lStartTime > 1713957208945L) {
                    System.out.println(lEndTime3 - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // When the required package is missing, a code -1 config is delivered through onAdError
        // instead of sending a request.
        if (!AppUtils2.isPackageInstalled(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
            ServiceConfig serviceConfig = new ServiceConfig();
            serviceConfig.setCode(-1);
            serviceConfig.setHost(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.warn(null, serviceConfig.getHost());
            onAdError(tempFrom, serviceConfig);
            long lEndTime = System.currentTimeMillis();
            if (lEndTime - lStartTime > 1713957208945L) {
                System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The app id comes from pauseTracking() on the app config.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppCore.getAppConfig().pauseTracking(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        req.state = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        wxApi.sendReq(req);
        // The static field is written after sendReq, so a later showAd overwrites the source that
        // WXEntryActivity sees.
        WXEntryActivity.tempFrom = tempFrom;
        long lEndTime2 = System.currentTimeMillis();
        if (lEndTime2 - lStartTime > 1713957208945L) {
            System.out.println(lEndTime2 - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a code-0, enabled config from the cached profile. Sex goes into the option weight,
     * the head image URL into path, the WeChat name into name, the access token into owner, the
     * union id into region and the open id into email.
     */
    private void reportLoggedInUser(int tempFrom, UserInfo userInfo) {
        long lStartTime = System.currentTimeMillis();

        ServiceConfig serviceConfig = new ServiceConfig();
        serviceConfig.setCode(0);
        ServiceConfig.Option option = new ServiceConfig.Option();
        option.setWeight(userInfo.getSex());
        option.setPath(userInfo.getHeadImgUrl());
        option.setName(userInfo.getWeixinName());
        serviceConfig.setOptions(option);
        serviceConfig.setOwner(userInfo.getAccessToken());
        serviceConfig.setRegion(userInfo.getWeixinUnionId());
        serviceConfig.setEmail(userInfo.getWeixinOpenId());
        serviceConfig.setEnabled(true);
        LogHelper.warn(null, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        // Success is also delivered through onAdError because it is the single route to the
        // dispatcher; code 0 marks success here.
        onAdError(tempFrom, serviceConfig);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208945L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(int tempFrom, ServiceConfig serviceConfig) {
        long lStartTime = System.currentTimeMillis();

        // A null config becomes a code -1 config with a fixed host message, so the dispatcher
        // callback never receives null.
        if (serviceConfig == null) {
            serviceConfig = new ServiceConfig();
            serviceConfig.setCode(-1);
            serviceConfig.setHost(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        this.dispatcher.getCallback(tempFrom).onInfoReceived(serviceConfig);
        long lEndTime = System.currentTimeMillis();
        if (lEndTime - lStartTime > 1713957208945L) {
            System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the one pending pay request between loadAd and the matching response, and is null when
     * none is pending; a second loadAd before the response replaces it.
     */
    private AdLoadRequest payCallback;

    @Override
    public void loadAd(Context context, String adConfigStr, AdLoadRequest adRequest) {
        long lStartTime = System.currentTimeMillis();
        AppWXPayBean appWXPayBean = JSON.parseObject(adConfigStr, AppWXPayBean.class);
        // A missing package fails with code 2 and leaves payCallback untouched.
        if (!AppUtils2.isPackageInstalled(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}))) {
            adRequest.onError(2, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
            long lEndTime = System.currentTimeMillis();
            if (lEndTime - lStartTime > 1713957208945L) {
                System.out.println(lEndTime - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        // the installed WeChat must support the pay API
        if (wxSdkVersion >= 570425345) {
            // Stored before sendReq so that the asynchronous response in onWeChatResponse can find
            // the request.
            this.payCallback = adRequest;
            PayReq request = new PayReq();
            request.appId = appWXPayBean.appid;
            request.partnerId = appWXPayBean.partnerId;
            request.prepayId = appWXPayBean.prepayId;
            // The SDK's packageValue is filled from the bean's replacePackage field.
            request.packageValue = appWXPayBean.replacePackage;
            request.nonceStr = appWXPayBean.nonceStr;
            request.timeStamp = appWXPayBean.timestamp;
            request.sign = appWXPayBean.sign;
            // If the request cannot be sent, no response will arrive, so the request is failed
            // with code 3 and released here.
            if (!wxApi.sendReq(request)) {
                this.payCallback.onError(3, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            // An older WeChat API level fails with code 2, the same code as a missing package.
            adRequest.onError(2, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long lEndTime2 = System.currentTimeMillis();
        if (lEndTime2 - lStartTime > 1713957208945L) {
            System.out.println(lEndTime2 - lStartTime + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
