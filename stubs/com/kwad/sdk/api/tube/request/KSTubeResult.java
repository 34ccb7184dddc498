// Stand-in for the Kuaishou content SDK's tube side: the answer to a tube request.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> tubeList) {
        this.tubeList = tubeList;
    }

    @Override
    public String toString() {
        return "KSTubeResult{" + tubeList + "}";
    }
}
