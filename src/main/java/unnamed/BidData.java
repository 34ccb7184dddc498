/*
 * Connects the GDT ad SDK to the AdBaseController contract. doLoad takes the app id from the
 * config, or else the first id listed under a decoded key. Only with a non-empty id does it start
 * the SDK, set multi-process mode and call enable(); with no id it logs an error and the
 * controller stays not enabled. onAttach asks for any of three runtime permissions that are not
 * yet granted, and reportState passes the privacy consent to GlobalSetting. The other overrides
 * return fixed answers, and each method times its own body with System.currentTimeMillis.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class BidData extends AdBaseController {

    /**
     * Written only by doLoad and read by getAppId, so it is null until doLoad runs and stays empty
     * when neither the config field nor the id list gives a value.
     */
    private String appId;

    /**
     * checkSelfPermission and requestPermissions need API 23, and onAttach only calls this behind
     * its SDK_INT check. Each of the three permissions that is not granted is collected, and all
     * of them are asked for in one request with code 1024, which the activity's permission result
     * will carry.
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        long timer=System.currentTimeMillis();
        List<String> missingPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When all three are already granted, no request is made and no dialog appears.
        if (missingPermissions.size() > 0) {
            // The array is sized first so toArray fills it in place, in the order the permissions
            // were added.
            String[] array = new String[missingPermissions.size()];
            missingPermissions.toArray(array);
            activity.requestPermissions(array,1024);
        }
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportState(boolean agree) {
        long timer=System.currentTimeMillis();
        // The consent flag reaches the SDK setting before it is logged, so a failure while
        // building the log text cannot leave the setting unchanged.
        GlobalSetting.setAgreePrivacyStrategy(agree);
        LogHelper.warn(null, getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agree);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAttach(Activity activity) {
        long timer=System.currentTimeMillis();
        // The base attach runs before the permission request, and the version guard keeps the API
        // 23 calls off older devices.
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestMissingPermissions(activity);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs the current id and returns it, null before doLoad.
     */
    public String getAppId() {
        long timer=System.currentTimeMillis();
        LogHelper.info(null, getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String result = appId;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getPlacementId() {
        long timer=System.currentTimeMillis();
        // The placement id is a fixed decoded value and does not depend on the config passed to
        // doLoad.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void doLoad(Context context, AdConfig6 config) {
        long timer=System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The GDT-specific config field wins, and the id list under the key is consulted only when
        // this field is null or empty.
        appId = config.getGdtAppId();
        // Fall back to the first id configured under the key
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getAppIds(key);
            // Both guards are needed, so a missing or empty list leaves appId empty instead of
            // throwing.
            if (ids != null && ids.size() > 0) appId = ids.get(0);
        }
        // Without an id, neither SDK setup nor enable() runs, so later loads see this controller
        // as not enabled.
        if (TextUtils.isEmpty(appId)) LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        else {
            // Set before GDTAdSdk.init, so the setting is already in place when init runs.
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.init(context, appId);
            MultiProcessFlag.setMultiProcess(true);
            // Reached only after init, so the controller is enabled only once the SDK has been
            // started with a real id.
            enable();
        }
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canShowAt(int placeType) {
        long timer = System.currentTimeMillis();
        // For example, 6 and 12 give true and 7 gives false.
        boolean result = placeType == 6 || placeType == 12;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getPriority() {
        long timer = System.currentTimeMillis();
        // A fixed value, the same for every config.
        int curMaxLevel = 30002;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return curMaxLevel;
    }

    @Override
    public String getAdName() {
        long timer = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean canShow(int placeType) {
        long timer = System.currentTimeMillis();
        // Narrower than canShowAt: type 12 passes canShowAt but fails here, and only 6 passes
        // both.
        boolean result = placeType == 6;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957209052L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
