/*
 * Singleton that routes login, authorization, sharing and payment requests to helper classes.
 * authorizeWeixin, shareWeixin and payWeixin each resolve an Activity from the given Context,
 * falling back to the top Activity. They return silently when the context is null or no Activity
 * is found. authorizeWeixin and payWeixin then check that the required app is installed, reporting
 * a decoded message through the callback if it is not, before calling AlipayLoginHelper or
 * WeChatAuthHelper. loginWeixin hands off to payWeixin through an adapter that maps cancel and
 * error to the LoginCallback's onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginApi, AuthApi, ShareApi {

    private LoginManager() {

    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, on the first
     * getInstance call, and class initialization runs only once even across threads.
     */
    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void authorizeWeixin(Context context, AlipayAuthCallback alipayAuthCallback) {
        // A null context returns before the callback is touched, so the caller is never notified.
        if (context == null) {
            return;
        }
        // If the Context is not an Activity, this yields null, and the app's current top Activity
        // is used instead.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityHolder.getInstance().getTopActivity();
        }
        if (activity == null) {
            return;
        }
        // When the check fails, the callback receives the decoded message and AlipayLoginHelper is
        // never called.
        if (!AppContextHolder.isAlipayInstalled()) {
            alipayAuthCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            AlipayLoginHelper.login(activity, alipayAuthCallback);
        }
    }

    /**
     * 取消授权
     */
    @Override
    public void cancelAuthorize(Context context, AlipayAuthCallback alipayAuthCallback) {

    }

    /**
     * 分享微信
     */
    @Override
    public void shareWeixin(Context context, ErrorCallback2 errorCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityHolder.getInstance().getTopActivity();
        }
        if (activity == null) {
            return;
        }
        // No installed-app check comes before this call, unlike in authorizeWeixin and payWeixin.
        WeChatAuthHelper.logoutWeChat(activity, errorCallback);
    }

    /**
     * 登录微信
     */
    @Override
    public void loginWeixin(String pageName, Context context, @Nullable LoginCallback loginCallback) {
        // If isWeixinInstalled returns false, nothing happens and loginCallback is never called,
        // not even onError.
        if (AppContextHolder.isWeixinInstalled(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // The adapter's onSuccess only calls its superclass, so loginCallback hears about
            // cancel and error from here but never about success.
            payWeixin(context, new LoginCallbackAdapter() {
                @Override
                public void onSuccess(AuthToken authToken) {
                    super.onSuccess(authToken);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String err) {
                    super.onError(err);

                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void payWeixin(Context context, ErrorCallback2 errorCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityHolder.getInstance().getTopActivity();
        }
        if (activity == null) {
            return;
        }
        if (!AppContextHolder.isWeixinInstalled(activity)) {
            errorCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            // The installed check is repeated on the resolved Activity, because payWeixin can also
            // be called directly and not only through loginWeixin.
            WeChatAuthHelper.fetchWeChatUserInfo(activity, errorCallback);
        }
    }

}
