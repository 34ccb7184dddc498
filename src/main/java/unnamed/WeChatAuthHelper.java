/*
 * Wraps the Umeng share SDK for WeChat: one call revokes the stored authorization, the other
 * fetches the user's profile. Both are asynchronous, and an anonymous UMAuthListener forwards each
 * SDK outcome to an ErrorCallback2 as success, error or cancel. The onStart callback does nothing.
 * A null listener means every outcome is ignored, while the SDK request is still made.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    /**
     * Revoke WeChat authorization
     */
    public static void logoutWeChat(Activity activity, ErrorCallback2 listener) {
        // On success the listener receives null, since revoking returns no data to pass on.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The error code and throwable are dropped; the listener always gets the same
                    // fixed message.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Get WeChat user information
     */
    public static void fetchWeChatUserInfo(Activity activity, ErrorCallback2 listener) {
        // The SDK delivers the profile as a string map, which onComplete copies into an AuthToken.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (listener != null) {
                    // Each AuthToken field is read from its own key; a key absent from the map
                    // leaves that field null.
                    AuthToken mAuthInfo = new AuthToken();
                    mAuthInfo.userId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.refreshToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.expireTime = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.scope = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.clientId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.deviceId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.value8 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.value9 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.value10 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mAuthInfo.value11 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onSuccess(mAuthInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // The message joins a fixed prefix, the SDK error code and the throwable's
                    // message; with code 2 and a null throwable it ends in "2", the separator and
                    // an empty string.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    // Cancellation is forwarded without the platform or the code.
                    listener.onCancel();
                }
            }
        });
    }
}
