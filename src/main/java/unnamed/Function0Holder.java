/*
 * Immutable wrapper carrying one AdInfo from ad callbacks to services.
 */
package unnamed;

/**
 * 广告加载/展示回调带给业务服务的参数
 */
public class Function0Holder {
    private final AdInfo adInfo;

    public Function0Holder(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
