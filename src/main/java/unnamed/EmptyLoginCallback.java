/*
 * LoginCallback whose login, error and success hooks all do nothing, so passing it discards every
 * login outcome.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class EmptyLoginCallback implements LoginCallback {
    @Override
    public void onLogin(LoginCallback.LOGIN_STYLE login_style) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

    }
}
