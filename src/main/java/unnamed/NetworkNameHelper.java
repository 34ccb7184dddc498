/*
 * Maps the network type that NetworkUtils reports to a label string produced by StringDecoder.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkNameHelper {

    public static String getNetworkTypeName(Context context) {
        long startTime = java.lang.System.currentTimeMillis();
        try {
            // Queried afresh on every call, so the label follows the network state at that moment.
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            // Each listed constant returns its own decoded label, and default covers any other
            // constant of the enum; the finally block runs after the label is built and never
            // changes it.
            switch (networkType) {
                case NETWORK_ETHERNET:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case NETWORK_WIFI:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case NETWORK_4G:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case NETWORK_3G:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case NETWORK_2G:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case NETWORK_UNKNOWN:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                case NETWORK_NO:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                default:
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208867L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
