package unnamed;

import org.json.JSONObject;

/**
 * The account-binding module, looked up in the module registry (AppCore.bind / bindWithCode / isBound);
 * AppCore answers "not bound" while none is registered.
 */
public interface BindService {

    interface Callback {
        /**
         * Both bind calls answer through this callback.
         */
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    boolean isBound();

    long getBindTime();

    String getBindName();

    void bind(String first, String second, Callback callback);

    /**
     * Binds from a single code instead of the two-value form.
     */
    void bindWithCode(String code, Callback callback);
}
