/*
 * A retry policy that passes its timeout, retry-count and backoff settings to RetryPolicy; on each
 * error, it lets the parent handle the error first and then logs the current retry count.
 */
package unnamed;

import com.android.volley.VolleyError;

public class TimeoutRetryPolicy extends RetryPolicy {
    public TimeoutRetryPolicy(int initialTimeoutMs, int maxRetryCount, float backoffMultiplier) {
        super(initialTimeoutMs, maxRetryCount, backoffMultiplier);
    }

    @Override
    public void onErrorResponse(VolleyError error) throws VolleyError {

        long l$ = System.currentTimeMillis();
        // If the parent rethrows the VolleyError, the debug log below is skipped for that error.
        super.onErrorResponse(error);
        LogHelper.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCurrentRetryCount());

        long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208533l)
            System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
}
