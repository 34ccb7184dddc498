/*
 * Wraps Volley's DefaultRetryPolicy with the given timeout, retry limit and backoff multiplier.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * 请求的超时与重试：初始超时、最多重试次数、退避倍数
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxRetryCount, float backoffMultiplier) {
        super(initialTimeoutMs, maxRetryCount, backoffMultiplier);
    }

    /** 一次失败：还能重试则加长超时，否则抛出错误 */
    public void onErrorResponse(VolleyError error) throws VolleyError {
        // retry grows the timeout, or rethrows once the retries are used up.
        retry(error);
    }
}
