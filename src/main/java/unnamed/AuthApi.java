/*
 * Two calls with the same callback type: one starts an authorisation and one cancels it, each
 * given a Context.
 */
package unnamed;

import android.content.Context;

/** Alipay authorisation and its cancelling. */
public interface AuthApi {
    void authorizeWeixin(Context context, AlipayAuthCallback alipayAuthCallback);

    void cancelAuthorize(Context context, AlipayAuthCallback alipayAuthCallback);
}
