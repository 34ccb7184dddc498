/*
 * Immutable record whose constructor sets all four values once and whose getters only return them;
 * nothing checks the arguments, so a null passed in comes back unchanged from its getter.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一次广告展示的信息：广告位、广告源类型与状态
 */
public class AdInfo {
    private final String adId;
    private final String positionId;
    private final AInfoAdSourceType sourceType;
    private final String adState;

    public AdInfo(String adId, String positionId, AInfoAdSourceType sourceType, String adState) {
        this.adId = adId;
        this.positionId = positionId;
        this.sourceType = sourceType;
        this.adState = adState;
    }

    public String getAdId() {
        return adId;
    }

    public String getPositionId() {
        return positionId;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public String getAdState() {
        return adState;
    }
}
