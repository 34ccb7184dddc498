package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** WeChat sign-in: the user signs in with WeChat, and the WeChat authorisation that gives the sign-in's token. */
public interface LoginApi {
    void loginWeixin(String pageName, Context context, LoginCallback loginCallback);

    /**
     * The callback hears success with the token, a cancel, or an error.
     */
    void payWeixin(Context context, ErrorCallback2 errorCallback);
}
