package unnamed;

public interface BidEventListener extends AdListener2 {

    void onLoadFailed(AdEvent2 tea);

    void onAdLoaded2(AdErrorInfo noTaobaoEvent);

    void onAdShown(AdErrorInfo noTaobaoEvent);
}
