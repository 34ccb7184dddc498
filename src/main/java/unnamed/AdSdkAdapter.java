package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The app's receiver of the ad SDK's statistics events (the adapter class of {@link AdConfig6}, created by
 * {@link ProviderHolder}): each event goes to the app's Sensors analytics under the SDK's event name.
 */
public class AdSdkAdapter extends BaseComponent {

    @Override
    public void onResult(Context context, String tag, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(tag, jsonObject);
    }
}
