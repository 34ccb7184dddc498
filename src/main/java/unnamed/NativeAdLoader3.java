/*
 * Loads a single native ad from the KsAdSDK load manager once the base class's runWhenReady allows
 * it, and keeps the first returned ad plus a wrapper around it for display. finishReport starts
 * the load. On success the listener is told the ad loaded; on an error or an empty result,
 * prepareLoader runs and then handleFailure gets a message. showAd later renders the stored
 * wrapper, and getAdInfoObject reads the SDK ad's info through reflection, so both depend on a
 * successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader3 extends KsBiddingAd {

    /**
     * Set only by a successful load; getAdInfoObject reflects on its class, so calling that method
     * earlier would throw.
     */
    private KsNativeAd nativeAd;
    /**
     * The wrapper handed to displayAd in showAd; it stays null until a load succeeds.
     */
    private AdRenderer<?> nativeAdData;

    public NativeAdLoader3(
            Context context,
            AdBaseController adBaseController,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener adListener,
            CardState cardStatusInfo,
            String cardParentPosName) {
        super(context, adBaseController, positionConfig, adListener, cardStatusInfo, cardParentPosName);
    }

    private void loadNativeAd() {


      // Requests native ads for the scene built by the base class's createSceneBuilder; the
      // listener below handles both the error and the loaded outcome.
      KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String error) {

              LogHelper.info(logTag, StringDecoder.decode(new byte[]{(byte) -40, (byte) -38, (byte) 34, (byte) -121, (byte) 120, (byte) -73, (byte) -36, (byte) -49, (byte) -38, (byte) -38, (byte) -2, (byte) 21, (byte) -90, (byte) 92, (byte) -104, (byte) -43, (byte) 120, (byte) -95, (byte) 120, (byte) -43, (byte) 118, (byte) -3, (byte) -108, (byte) -41, (byte) -118, (byte) 109, (byte) -4, (byte) -123, (byte) 94, (byte) -46, (byte) -72, (byte) 94, (byte) 59, (byte) -96, (byte) 72, (byte) -64, (byte) 121, (byte) -24, (byte) 10, (byte) -20, (byte) -43, (byte) -42, (byte) -16, (byte) -128, (byte) 28, (byte) -106, (byte) 44, (byte) -46, (byte) 102, (byte) -110, (byte) -50, (byte) 92, (byte) 81, (byte) 4, (byte) -108, (byte) -85, (byte) -75, (byte) -25, (byte) -27}, new byte[]{(byte) 33, (byte) 72, (byte) -36, (byte) -118, (byte) -39, (byte) -44, (byte) -18, (byte) -48, (byte) -108, (byte) 22, (byte) 100, (byte) -29, (byte) 22, (byte) -53, (byte) 43, (byte) -91, (byte) -82, (byte) -124, (byte) 35, (byte) -17, (byte) 89, (byte) -13, (byte) 6, (byte) -80, (byte) -35, (byte) -96, (byte) -3, (byte) -59, (byte) 31, (byte) 5, (byte) -23, (byte) 20, (byte) 92, (byte) -100, (byte) -5, (byte) -93, (byte) 48, (byte) 6, (byte) 117, (byte) -116, (byte) 63, (byte) -37, (byte) -74, (byte) 58, (byte) 80, (byte) 56, (byte) -66, (byte) 123, (byte) 33, (byte) -110, (byte) -50, (byte) 57, (byte) -113, (byte) -90, (byte) -69, (byte) -25, (byte) -23, (byte) -95, (byte) 88, (byte) 65}));
              prepareLoader();
              // The failure message joins the numeric error code, a decoded separator and the
              // SDK's error text.
              handleFailure(code + StringDecoder.decode(new byte[]{(byte) -85, (byte) 44, (byte) -14, (byte) -21, (byte) 99}, new byte[]{(byte) -113, (byte) 83, (byte) -123, (byte) -45, (byte) 23}) + error);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {

                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure path.
                if (ksNativeAds != null && !ksNativeAds.isEmpty() && ksNativeAds.get(0) != null) {
                    nativeAd = ksNativeAds.get(0);
                  // Media extra info is reported before the wrapper is built and before the
                  // listener is notified.
                  reportExtra(nativeAd.getMediaExtraInfo());
                    nativeAdData = new KsNativeAdWrapper(nativeAd, adListener);
                    // A null listener is allowed; the ad and its wrapper are still stored for
                    // showAd.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    
                  prepareLoader();

                    handleFailure(StringDecoder.decode(new byte[]{(byte) -27, (byte) -23, (byte) 25, (byte) 39, (byte) -92, (byte) -127, (byte) -81, (byte) -70, (byte) -32, (byte) -67, (byte) -100, (byte) -64, (byte) 56, (byte) -32, (byte) -110, (byte) -63, (byte) -29, (byte) -114, (byte) 102}, new byte[]{(byte) -122, (byte) -116, (byte) 120, (byte) 82, (byte) -63, (byte) -26, (byte) -52, (byte) -18, (byte) -58, (byte) -36, (byte) -13, (byte) -92, (byte) 87, (byte) -108, (byte) -12, (byte) -80, (byte) -122, (byte) -95, (byte) 3}));
                }
            }
        });
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // The SDK keeps the ad info in a private field, so it is read via reflection
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{(byte) 45, (byte) 106, (byte) -17, (byte) 127, (byte) 118, (byte) -87, (byte) -126, (byte) 110, (byte) -125, (byte) -42, (byte) -84, (byte) -93, (byte) 56, (byte) -63, (byte) 98, (byte) 62, (byte) -15, (byte) 106, (byte) 114}, new byte[]{(byte) 109, (byte) 1, (byte) -128, (byte) 4, (byte) 87, (byte) -96, (byte) -46, (byte) 10, (byte) -36, (byte) -107, (byte) -15, (byte) -7, (byte) 88, (byte) -12, (byte) 23, (byte) 124, (byte) -74, (byte) 24, (byte) 7}));
        field.setAccessible(true);
        // Throws if the field is missing or its value is not an AdInfo; the method declares
        // Throwable, so callers must handle that.
        return (AdInfo) field.get(nativeAd);
    }

    @Override
    public void finishReport() {

      // Loading is deferred to runWhenReady instead of starting directly.
      runWhenReady(() -> loadNativeAd());
    }

    @Override
    public boolean canLoad() {
        // No precondition blocks loading for this ad type.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
      displayAd(nativeAdData);
    }
}
