/*
 * Contract for components initialized with an Android Context that report a Boolean result through
 * a callback.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer {
   void initialize(Context context);

   void setCallback(SuccessCallback<Boolean> callback);
}
