package unnamed;

/** A sign-in's answer that does nothing of itself: its users override the answers they need. */
public class LoginCallbackAdapter implements ErrorCallback2 {

    /**
     * The token is ignored unless a subclass overrides this.
     */
    @Override
    public void onSuccess(AuthToken authToken) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
    }
}
