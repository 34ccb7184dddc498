/*
 * Supplies a Baidu CpuAdView, possibly null, and triggers a data request.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface CpuAdSource {

    @Nullable
    CpuAdView getContentView();

    void requestData();

}
