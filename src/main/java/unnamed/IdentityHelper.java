/*
 * Static front for DeviceIdProvider: each method looks up the provider for the given Context and
 * forwards one query to it. When the lookup yields null, the String and List methods return null
 * and the boolean methods return false, so callers must handle null rather than expect an empty
 * value. All methods use getInstance except getPushId and getRegistrationId, which use
 * obtainInstance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class IdentityHelper {
    /**
     * Returns null both when no provider exists and when the provider itself has no value, so
     * callers cannot tell these two cases apart.
     */
    public static String getDeviceId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getDeviceId();
        }
    }

    public static String getUserId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getUserId();
        }
    }

    public static String getAnonymousId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getAnonymousId();
        }
    }

    /**
     * With no provider this answers false, so the requested permissions are treated as not held.
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return false;
        } else {
            return idManager.hasPermissions(permissions);
        }
    }

    public static String getSessionId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getSessionId();
        }
    }

    /**
     * This lookup goes through obtainInstance rather than getInstance, so the provider may be
     * resolved differently from the other getters.
     */
    public static String getPushId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.obtainInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getPushId();
        }
    }

    /**
     * The raw List is passed through unchanged from the provider, and null means no provider was
     * found, not an empty result.
     */
    public static List getPendingItems(Context context, List<String> items) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getPendingItems(items);
        }
    }

    /**
     * Like getPushId, this uses obtainInstance for the lookup.
     */
    public static String getRegistrationId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.obtainInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getRegistrationId();
        }
    }

    public static String getLoginId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getLoginId();
        }
    }

    public static String getCarrierId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getCarrierId();
        }
    }

    public static String getChannelId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getChannelId();
        }
    }

    /**
     * The instance is only checked to exist; the answer then comes from the static
     * DeviceIdProvider.isSdkEnabled, not from the instance.
     */
    public static boolean isSdkEnabled(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return false;
        } else {
            return DeviceIdProvider.isSdkEnabled();
        }
    }

    public static String getSubjectId(Context context) {
        DeviceIdProvider idManager = DeviceIdProvider.getInstance(context);
        if (idManager == null) {
            return null;
        } else {
            return idManager.getSubjectId();
        }
    }
}
