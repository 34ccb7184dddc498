/*
 * Supplies fixed app configuration to code that reads it through AppInfoSource, holding only the
 * Application passed to its constructor. Identity and key values such as the app id, sign key,
 * client id and public key come from StringDecoder.decode. Build-time values come from
 * AppConstants and ProductConfig, and the channel is read from the app's manifest meta-data. Most
 * remaining getters return an empty string, but a few return null, so callers must handle both. No
 * getter caches its value, so each decoded string is recomputed on every call.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppInfoSource {
    /**
     * Held for the lifetime of the provider and returned unchanged by getApplicationContext;
     * nothing else in this class reads it.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    /**
     * Decoded on every call rather than stored as a literal, the same pattern each
     * StringDecoder-backed getter below follows.
     */
    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Compile-time flavor constant from AppConstants, separate from getAppFlavor, which returns a
     * decoded string.
     */
    @Override
    public int getFlavorCode() {
        return AppConstants.FLAVOR_CODE;
    }



    @Override
    public String getAppCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAccessKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }



    @Override
    public String getFullScreenPositionId() {
        return "";
    }

    @Override
    public String getNativePositionId() {
        return "";
    }

    @Override
    public String getFeedbackUrl() {
        return "";
    }

    @Override
    public String getClientId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPublicKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppFlavor() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Looks up an application-level meta-data entry from the manifest, with the key itself
     * produced by StringDecoder; whatever MetaDataUtils returns for a missing key is passed
     * straight through.
     */
    @Override
    public String getChannel() {
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Taken from the code of the ProductConfig.CURRENT entry, so it follows that configuration
     * rather than being set here.
     */
    @Override
    public int getProductType() {
        return ProductConfig.CURRENT.code;
    }

    @Override
    public String getStatisticsKey() {
        return "";
    }

    @Override
    public String getRewardPositionId() {
        return "";
    }

    @Override
    public String getAndroidId() {
        return "";
    }

    @Override
    public String getDrawPositionId() {
        return "";
    }

    @Override
    public String getUserAgreementUrl() {
        return "";
    }

    @Override
    public String getBuglyAppId() {
        return "";
    }

    /**
     * Interval in milliseconds: 600000 ms is 10 minutes.
     */
    @Override
    public long getRefreshInterval() {
        return 600000;
    }

    @Override
    public int getProductId() {
        return 101;
    }

    @Override
    public String getReportUrl() {
        return "";
    }

    @Override
    public String getInviteCode() {
        return "";
    }

    @Override
    public String getAliAppId() {
        return "";
    }

    @Override
    public String getCustomerServiceUrl() {
        return "";
    }

    @Override
    public String getShareUrl() {
        return "";
    }

    @Override
    public String getFeedPositionId() {
        return "";
    }

    @Override
    public String getConfigUrl() {
        return "";
    }

    /**
     * Returns null rather than an empty string, as do getExtraParams, getTestDeviceIds and
     * getDisplayScale; callers that call equals or length on the result must check for null first.
     */
    @Override
    public String getBannerPositionId() {
        return null;
    }

    @Override
    public String getExtraParams() {
        return null;
    }

    @Override
    public String getUpgradeUrl() {
        return "";
    }

    @Override
    public String getCampaignId() {
        return "";
    }

    @Override
    public String getWxAppId() {
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    /**
     * Build version code from AppConstants, distinct from getAppVersionName, which is decoded.
     */
    @Override
    public int getVersionCode() {
        return AppConstants.VERSION_CODE;
    }

    @Override
    public String getContactInfo() {
        return "";
    }

    @Override
    public String getSubChannel() {
        return "";
    }

    @Override
    public String getTestDeviceIds() {
        return null;
    }

    /**
     * Falls back to getDefaultChannel when the checked string is empty, which the literal here
     * always is, so this yields the default channel.
     */
    @Override
    public String getActivityChannel() {
        return TextUtils.isEmpty("") ? getDefaultChannel() : "";
    }

    @Override
    public String getWxAppSecret() {
        return "";
    }

    @Override
    public String getQqAppId() {
        return "";
    }

    @Override
    public String getMediaId() {
        return "";
    }

    @Override
    public String getPushAppId() {
        return "";
    }

    @Override
    public String getUserToken() {
        return "";
    }

    @Override
    public String getInterstitialPositionId() {
        return "";
    }

    @Override
    public String getPlacementId() {
        return "";
    }

    @Override
    public String getAppVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPushAppSecret() {
        return "";
    }

    /**
     * Boxed Float that is null here; assigning it to a primitive float without a check throws
     * NullPointerException.
     */
    @Override
    public Float getDisplayScale() {
        return null;
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getSplashPositionId() {
        return "";
    }

    @Override
    public String getDownloadUrl() {
        return "";
    }

    @Override
    public String getPayType() {
        return "";
    }

    @Override
    public String getThemeColor() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getUmengKey() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getPushAppKey() {
        return "";
    }

    @Override
    public String getLoginType() {
        return "";
    }

    @Override
    public String getGameCenterUrl() {
        return "";
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
