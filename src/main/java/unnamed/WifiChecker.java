package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiChecker extends BaseAdController {

    // Record WiFi status
    private boolean wifiConnected;

    /**
     * Check if current network is WiFi
     * @return true if connected to WiFi, false otherwise
     */
    private boolean isWifiConnected() {
        // Get connectivity manager
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Get active network info
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Check if network is available and is WiFi
        return activeNetworkInfo != null &&
                activeNetworkInfo.isConnected() &&
                activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * @return true unless the last check found a WiFi connection
     */
    @Override
    public boolean isLoaded() {
        return !wifiConnected;
    }

    /**
     * Refresh the WiFi connection status
     * @param adItem Ad event item
     * @return true if not connected to WiFi
     */
    @Override
    public boolean onEvent(AdItem adItem) {
        // Update WiFi connection status
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    /**
     * @return true unless the last check found a WiFi connection
     */
    @Override
    public boolean isExpired() {
        return !wifiConnected;
    }
}
