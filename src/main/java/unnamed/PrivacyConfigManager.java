package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

/**
 * The consent dialog as the server configures it, and whether the user has seen and confirmed it.
 * No configuration source is known here, so there is never a server configuration: a fetch
 * answers "nothing new" and the app's own consent dialog is shown.
 */
public class PrivacyConfigManager {
    private static final PrivacyConfigManager instance = new PrivacyConfigManager();
    private boolean confirmed;
    private boolean displayed;

    public static PrivacyConfigManager getInstance() {
        return instance;
    }

    public boolean hasConfig() {
        return false;
    }

    public void fetchConfig(ConfigCallback callback) {
        // Answers at once on the caller's thread, and always with false.
        callback.onConfigLoaded(hasConfig());
    }

    public void showConfigDialog(Activity activity, PrivacyDialogListener listener) {
        // Marked displayed before the dialog shows, and state 0 is sent first.
        displayed = true;
        listener.onStateChanged(0);
        new PrivacyPolicyDialog(activity).show(() -> {
            // Refusing sends state 1 and then onClose. Agreeing sends only state 2 and no onClose.
            listener.onStateChanged(1);
            listener.onClose();
        }, () -> {
            // Only agreeing sets confirmed; refusing leaves it as it was.
            confirmed = true;
            listener.onStateChanged(2);
        });
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }
}
