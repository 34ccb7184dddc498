/*
 * Offers two stateless connectivity checks. hasNamedInterface scans the device's network
 * interfaces for either of two names produced by StringDecoder. isNetworkAvailable asks the system
 * ConnectivityManager whether the active network is available. Both return false when a lookup
 * throws or yields null, and both print their own elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils2 {
    public static boolean hasNamedInterface() {
        long t_ = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration into a list; a null enumeration makes it
            // throw, and the catch below then leads to false.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long t1_ = System.currentTimeMillis() - t_;
                    if (t1_ > 1713957209191L) {
                        System.out.println(t1_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns on the first interface whose name matches either decoded string,
                    // after the timing check has run.
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any Throwable, errors included, is only printed, so a failed scan is reported the
            // same as no match.
            e.printStackTrace();
        }
        long t1_ = System.currentTimeMillis() - t_;
        if (t1_ > 1713957209191L) {
            System.out.println(t1_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long t$ = System.currentTimeMillis();
        // A null context yields false instead of an exception.
        if (context == null) {
            long t1$ = System.currentTimeMillis() - t$;
            if (t1$ > 1713957209191L) {
                System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The cast relies on the decoded service name resolving to the connectivity service.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long t1$ = System.currentTimeMillis() - t$;
            if (t1$ > 1713957209191L) {
                System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network this is null, which is treated as unavailable.
        if (info == null) {
            long t1$ = System.currentTimeMillis() - t$;
            if (t1$ > 1713957209191L) {
                System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isAvailable reports whether connectivity is possible, which is weaker than being
        // connected.
        boolean res = info.isAvailable();
        long t1$ = System.currentTimeMillis() - t$;
        if (t1$ > 1713957209191L) {
            System.out.println(t1$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
