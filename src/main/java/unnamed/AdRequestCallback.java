/*
 * Lets a caller supply config text and per-loader load results through a one-method string
 * callback, plus a timeout in milliseconds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdRequestCallback {
    void requestConfig(StringCallback callback);

    int getTimeoutMs();

    void loadAd(AdLoader adLoader, StringCallback callback);

    interface StringCallback {
        void onValue(String value);
    }
}
