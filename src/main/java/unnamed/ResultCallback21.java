/*
 * Receives either a Volley NetworkResponse on success or an error message.
 */
package unnamed;

import com.android.volley.NetworkResponse;

/**
 * 回调
 */
public interface ResultCallback21 {

    void onSuccess(NetworkResponse response);

    void onError(String errorMsg);

}
