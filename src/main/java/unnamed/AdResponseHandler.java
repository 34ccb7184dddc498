/*
 * Declares the callbacks that an ad and WeChat response handler implements: taking a WeChat
 * BaseResp, loading and showing ads, and reporting success or errors.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface AdResponseHandler extends AppProvider {

    void onWeChatResponse(int code, BaseResp result);

    void onAdSuccess(AuthCallback callback);

    void showAd(Context context, int position, AuthCallback callback);

    void onAdError(int code, ServiceConfig error);

    void loadAd(Context context, String width, AdLoadRequest listener);

}
