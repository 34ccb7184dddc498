/*
 * Navigates through ARouter, either by route path or by parsed route URL, and records unmatched
 * routes to Sensors Analytics. navigate and navigateWithTransition parse the URL and pass a
 * NavCallback whose onLost goes through onRouteLost to trackRoute. Exceptions thrown while routing
 * are printed and shown as a toast on the main thread through ThreadUtils2. Whether that toast
 * shows the exception message or a fixed decoded text depends on FeatureFlags.getFlagGolf(), which
 * also gates tracking. createFragment and navigateWithParams build the postcard directly from a
 * route path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {
    public static Fragment createFragment(String routePath) {
        // navigation() returns Object, so the cast fails if the route's target is not a Fragment.
        return (Fragment) ARouter.getInstance().build(routePath).navigation();
    }

    /**
     * Returns silently on an empty URL. enterAnim and exitAnim are the activity transition
     * animations applied on arrival.
     */
    public static void navigateWithTransition(String routeUrl, Activity activity, int enterAnim, int exitAnim) {
        FeatureFlags.getFlagGolf();
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(routeUrl)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // A route that matches no registered target is tracked instead of reported to
                    // the user.
                    RouteNavigator.onRouteLost(postcard);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The application context is taken before posting, so the toast does not hold onto the
            // activity.
            final Context context = activity.getApplicationContext();
            // When the flag is true, the raw exception message is shown; otherwise a fixed decoded
            // text is shown.
            if (FeatureFlags.getFlagGolf()) {
                ThreadUtils2.runOnMainThreadAlways(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThreadAlways(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Sends one event only when the flag is false and the postcard carries a Uri. The event has
     * two properties: the full Uri string and a fixed decoded value. A JSONException while
     * building them is printed and nothing is sent.
     */
    private static void trackRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (!FeatureFlags.getFlagGolf()) {
            if (uri != null) {
                try {
                    JSONObject props = new JSONObject();
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                    props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Goes to a fixed decoded route with three extras: extraParam as a string, a boolean set to
     * true, and param as a string. With no context given, ARouter starts the target with its own
     * context.
     */
    public static void navigateWithParams(String param, String extraParam) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParam)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), param).navigation();
    }

    /**
     * Same flow as navigateWithTransition without transition animations. Both the navigation and
     * the error toast use the caller's context.
     */
    public static void navigate(String routeUrl, Context context) {
        FeatureFlags.getFlagGolf();
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(routeUrl)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    RouteNavigator.onRouteLost(postcard);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (FeatureFlags.getFlagGolf()) {
                ThreadUtils2.runOnMainThreadAlways(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThreadAlways(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry used by both NavCallback instances to record a route that was not found.
     */
    public static void onRouteLost(Postcard postcard) {
        trackRoute(postcard);
    }
}
