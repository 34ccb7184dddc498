package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AdResponseHandler;
import unnamed.AppCore;
import unnamed.ModuleManager;

/**
 * WeChat's answer page: WeChat opens it after a sign-in or payment request; it hands the answer, with the
 * request's origin ({@link #tempFrom}, set by {@code WxPayAuthHandler}), to the registered {@link AdResponseHandler}.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Where the pending WeChat request came from. */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the app config; true asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(this, AppCore.getAppConfig().pauseTracking(), true);
        // An intent the SDK cannot handle closes the page at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // With no registered handler the answer is dropped, but the page still closes.
        AdResponseHandler handler = ModuleManager.getModule(AdResponseHandler.class);
        if (handler != null) {
            // tempFrom is one static value, so it belongs to whichever request set it last.
            handler.onWeChatResponse(tempFrom, resp);
        }
        finish();
    }
}
