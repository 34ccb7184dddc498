/*
 * Builds report strings from app data and hands each to PushMessageHandler.handlePayload along
 * with the caller's Context. Most methods fetch AppInfoProvider2 from ServiceLocator and append
 * the package name plus one more value to DeviceInfoHelper.getAuthUrl(), joined by fixed string
 * pieces. The result is wrapped in further fixed pieces before dispatch. Each method times its own
 * body and prints the elapsed milliseconds only above a fixed threshold. launchAppSettings sends
 * nothing and opens the system app-details screen instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppReporter {
    /**
     * Sends the app source when the provider has one, and falls back to the package/splash URL
     * otherwise; the URL is always built even when it goes unused.
     */
    public static void reportAppInfoPrimary(Context context) {
        long m$ = System.currentTimeMillis();
        // The lookup result is dereferenced straight away, so the module must be registered before
        // any method that uses the provider runs.
        AppInfoProvider2 universalDataProvider = ServiceLocator.getModule(AppInfoProvider2.class);
        String packageName = universalDataProvider.getPackageName();
        String splashId = universalDataProvider.getSplashId();
        String adSource = universalDataProvider.getAppSource();
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (packageName) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (splashId);
        // TextUtils.isEmpty is true for both null and "", so a missing source also takes the
        // fallback; for example, source "" with package "a" and splash "b" sends the URL ending in
        // a and b.
        if (TextUtils.isEmpty(adSource)) {
            adSource = url;
        }
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (adSource) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Same steps as reportAppInfoPrimary, but the value tested and preferred is the app id: a
     * non-empty id is sent in place of the URL.
     */
    public static void reportAppInfoAlternate(Context context) {
        long m$ = System.currentTimeMillis();
        AppInfoProvider2 universalDataProvider = ServiceLocator.getModule(AppInfoProvider2.class);
        String packageName = universalDataProvider.getPackageName();
        String splashId = universalDataProvider.getSplashId();
        String appId = universalDataProvider.getAppId();
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (packageName) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (splashId);
        if (TextUtils.isEmpty(appId)) {
            appId = url;
        }
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (appId) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Uses no provider data, only the auth URL with one fixed suffix, so it works without any
     * ServiceLocator module.
     */
    public static void reportAppVersionOnly(Context context) {
        long m$ = System.currentTimeMillis();
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (url) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    public static void reportAppInfoWithDevice(Context context) {
        long m$ = System.currentTimeMillis();
        AppInfoProvider2 universalDataProvider = ServiceLocator.getModule(AppInfoProvider2.class);
        String packageName = universalDataProvider.getPackageName();
        // A non-empty device id is sent encrypted through CipherUtils. A null or empty id becomes
        // "", so the URL then ends right after the separator that follows the package name.
        String deviceId;
        if (!TextUtils.isEmpty(universalDataProvider.getDeviceId())) {
                try {
                    deviceId = CipherUtils.encrypt(universalDataProvider.getDeviceId());
                } catch (Exception exception) {
                    RuntimeException runtimeException = new RuntimeException(exception);
                    long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
                    throw runtimeException;
                }
        } else {
            deviceId = "";
        }
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (packageName) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (deviceId);
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (url) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Sends the package/splash URL as is; unlike reportAppInfoPrimary, no provider value can
     * replace it, so an empty splash id still yields the URL ending in its separator.
     */
    public static void reportAppInfoBasic(Context context) {
        long m$ = System.currentTimeMillis();
        AppInfoProvider2 universalDataProvider = ServiceLocator.getModule(AppInfoProvider2.class);
        String packageName = universalDataProvider.getPackageName();
        String splashId = universalDataProvider.getSplashId();
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (packageName) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (splashId);
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (url) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Needs no Context and reports nothing; the settings screen is opened through AppUtils.
     */
    public static void launchAppSettings() {
        long m$ = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Sends the bare auth URL wrapped in fixed pieces, with no package name and no provider
     * lookup.
     */
    public static void reportPackageOnly(Context context) {
        long m$ = System.currentTimeMillis();
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (DeviceInfoHelper.getAuthUrl()) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Takes the same steps as reportAppInfoBasic: the package/splash URL is always built and sent,
     * with no fallback value.
     */
    public static void reportAppInfo(Context context) {
        long m$ = System.currentTimeMillis();
        AppInfoProvider2 universalDataProvider = ServiceLocator.getModule(AppInfoProvider2.class);
        String packageName = universalDataProvider.getPackageName();
        String splashId = universalDataProvider.getSplashId();
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (packageName) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (splashId);
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (url) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }

    /**
     * Also matches reportAppInfoBasic step for step, so a change to the URL layout must be made in
     * each of these methods.
     */
    public static void reportAppInfoExtended(Context context) {
        long m$ = System.currentTimeMillis();
        AppInfoProvider2 universalDataProvider = ServiceLocator.getModule(AppInfoProvider2.class);
        String packageName = universalDataProvider.getPackageName();
        String splashId = universalDataProvider.getSplashId();
        String url = DeviceInfoHelper.getAuthUrl() + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (packageName) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (splashId);
        PushMessageHandler.handlePayload(context, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + (url) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        long m$_ = System.currentTimeMillis();
long m$cost = m$_ - m$;
if (m$cost > 1713957208949l) {
System.out.println(m$cost + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
}
    }
}
