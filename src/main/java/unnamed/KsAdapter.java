package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdapter extends AdBaseController{
    /** The Kuaishou app key the SDK was started with; the server-to-server bids name it. */
    private String appKey;

    public String getAppKey() {
        return appKey;
    }


    @Override
    public void reportState(boolean agree) {
        long timer=System.currentTimeMillis();
        super.reportState(agree);
        KsAdSDK.setPersonalRecommend(agree);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957208997L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void doLoad(final Context context, AdConfig6 config) {
        long timer=System.currentTimeMillis();
        String adAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = config.getKsAppId();
        appKey = config.getKsAppKey();
        String appWebKey = config.getKsAppWebKey();
        // Fall back to the first id configured under the key
        if(TextUtils.isEmpty(appId)) {
            List<String> ids = config.getAppIds(adAppId);
            if (ids != null && ids.size() > 0)
                appId = ids.get(0);
        }
        if(TextUtils.isEmpty(appId)){
            LogHelper.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - timer;
            if (elapsed > 1713957208997L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebug())
                .appKey(appKey==null?"":appKey) // can be null
                .appWebKey(appWebKey==null?"":appWebKey) // can be null
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadInstalledPackages() {
                        long timer=System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - timer;
                        if (elapsed > 1713957208996L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    @Override
                    public boolean canUsePhoneState() {
                        long timer=System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - timer;
                        if (elapsed > 1713957208996L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    @Override
                    public String getAndroidId() {
                        long timer=System.currentTimeMillis();
                        String result = DeviceInfo3.getDeviceIdentifier(context);
                        long elapsed = System.currentTimeMillis() - timer;
                        if (elapsed > 1713957208996L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return result;
                    }
                    @Override
                    public String getOaid() {
                        long timer=System.currentTimeMillis();
                        String result = AppCore.getDataStore().getOaid();
                        long elapsed = System.currentTimeMillis() - timer;
                        if (elapsed > 1713957208996L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return result;
                    }
                    @Override
                    public String getImei() {
                        long timer=System.currentTimeMillis();
                        String result = DeviceInfo3.getImei(context);
                        long elapsed = System.currentTimeMillis() - timer;
                        if (elapsed > 1713957208996L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return result;
                    }
                    @Override
                    public boolean canUseOaid() {
                        long timer=System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - timer;
                        if (elapsed > 1713957208996L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
        ).build());
        enable();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957208997L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public boolean canShowAt(int placeType) {
        long timer=System.currentTimeMillis();
        boolean result = placeType == 1 || placeType == 2;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957208997L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAdName() {
        long timer=System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957208997L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean canShow(int placeType) {
        long timer=System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1713957208997L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }


}
