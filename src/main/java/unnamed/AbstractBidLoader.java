package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractBidLoader extends AdLoader {

    public AdLoader upperLoader;
    public AdLoader lowerLoader;

    public String slotId;
    public String sourceTag;
    public String reportTag;

    // 根据上级计算的出价
    public int upperBidPrice;

    // 根据下级计算的出价
    public int lowerBidPrice;

    public Double bidPrice;
    /** The load has ended (failed or given up): a later bid failure is not reported again. */
    public boolean reported;
    public AdLoader nextLoader;
    /** The video sound setting: 0 keeps the network's default (nothing sets another), 1 mutes, others play with sound. */
    public int volumeMode;

    // 是否是向上竞价模式
    @Deprecated
    public boolean upperMode;

    public AbstractBidLoader(Context context, AdBaseController adRequest,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener adListener, CardState adCallback,
                             String sourceTag) {
        super(context, adRequest, positionConfigItem, adListener, adCallback, sourceTag);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 设置参与竞价
     */
    public void setupBid(String slotId, Double bidPrice, String sourceTag, String reportTag) {
        this.slotId = slotId;
        this.bidPrice = bidPrice;
        this.sourceTag = sourceTag;
        this.reportTag = reportTag;
        ready(bidPrice);
        updateSlotExpectECPM();
        getItemRecord().setSize2(SystemClock.uptimeMillis());
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);

        onStart();
    }

    /**
     * 通过下一级的 loader 设定自己的出价
     */
    @Override
    public void setLowerLoader(AdLoader lowerLoader) {
        super.setLowerLoader(lowerLoader);
        if (!isBiddingEnabled()) {
            return;
        }
        upperMode = false;

        setBidFlag(8);
        setPeerBidFlag(4);

        this.lowerLoader = lowerLoader;
        this.lowerBidPrice = computeLowerPrice(this.lowerLoader.getEcpm());

        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerBidPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerBidPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        onLowerSelected();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerBidPrice);

        if (!AdConfigManager.getInstance().isLowerBidEnabled()) {
            handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 上报出价
        if (!TextUtils.isEmpty(reportTag)) {
            EventReporter.reportBid(getItemRecord(), false, lowerBidPrice);
        }
    }

    public int computeLowerPrice(double lPrice) {
        BigDecimal adnTaxRate = AdConfigManager.getInstance().getSecondaryRate();
        return BigDecimal.valueOf(lPrice)
                .add(adnTaxRate)
                .multiply(BigDecimal.valueOf(100L))
                .setScale(0, RoundingMode.DOWN).intValue();
    }

    /**
     * 根据上级 loader 设定自己的出价
     */
    @Override
    public void setUpperLoader(AdLoader upperLoader) {
        super.setUpperLoader(upperLoader);

        if (!isBiddingEnabled()) {
            return;
        }
        upperMode = true;

        setBidFlag(4);
        setPeerBidFlag(8);

        this.upperLoader = upperLoader;
        this.upperBidPrice = computeUpperPrice();

        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + upperBidPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        onUpperSelected();

        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + upperBidPrice);

        // 上报出价
        if (!TextUtils.isEmpty(sourceTag)) {
            EventReporter.reportBid(getItemRecord(), true, upperBidPrice);
        }
    }

    /**
     * 根据上级出价计算自己的出价
     *
     * @return 出价
     */
    public int computeUpperPrice() {
        double tax1 = AdConfigManager.getInstance().getPrimaryRate().doubleValue();
        // 随机 1~5 的差价
        double tax2 = Math.floor(1 + Math.random() * 5);

        double lPrice = upperLoader != null ?
                upperLoader.getEcpm() : getEcpm();
        double bPrice = Math.min(getEcpm() - tax2 * 0.01, lPrice + tax1);
        return Math.max(0, BigDecimal.valueOf(bPrice)
                .multiply(BigDecimal.valueOf(100))
                .intValue());
    }

    /**
     * 设定上级 loader 后调用
     */
    public void onUpperSelected() {
    }

    /** The bidders load in finishReport, the step a bid ends with; those that load otherwise override this. */
    @Override
    public void loadAd() {
        finishReport();
    }

    /** Keeps why the load failed, for the failure handed on next. */
    public void setLoadFailMessage(String message) {
        failMessage = message;
    }

    /** Hands the failed load on (AdLoader's failure path: the next loader, or the listener). */
    public void dispatchLoadFailed() {
        onLoadFailed(-1, failMessage);
    }

    /** Marks the load as ended, before its failure is handed on. */
    public void prepareLoader() {
        reported = true;
    }

    /** Reports the shown ad's app and texts; the networks whose ads carry them override it. */
    public void reportAdInfo() {
    }

    @Override
    public void collectAdInfo() {
        reportAdInfo();
    }

    /** Asks the network's server for a bid; the server-to-server bidders override it. */
    public void requestBid() {
    }

    /** The user the rewarded ad's server-side check is made for. */
    public String getUserId() {
        return AppCore.getUserId();
    }

    /**
     * 设定下级 loader 后调用
     */
    public abstract void onLowerSelected();

    /**
     * 竞价结束时调用
     */
    public void finishReport() {
    }

    /**
     * 结束竞价
     */
    public void logCompletion() {
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        endBidding();
        finishReport();
    }


    /**
     * Shows a loaded native ad: the view of the position's style is filled from the ad's renderer and put
     * into the container the ad was asked for; the renderer then reports its show and clicks.
     */
    public void displayAd(AdRenderer<?> renderer) {
        ViewGroup container = cardState != null ? cardState.getContainer() : null;
        if (renderer == null || container == null) {
            markShowFailed(failMessage);
            return;
        }
        NativeAdContainer2 adView = wrapAd(AdViewFactory3.createStyledAdView(positionConfigItem != null ? positionConfigItem.getAdStyle() : 0, container.getContext(), container, renderer));
        adView.setNativeDate(renderer);
        renderer.setConfig(adView);
        container.removeAllViews();
        container.addView(adView.getAdContainer());
        renderer.showAd(container, adView.getRootView());
    }

    /** The view a native ad is shown in; loaders whose ads need another view (or a wrapper) override it. */
    public NativeAdContainer2 wrapAd(NativeAdContainer2 adView) {
        return adView;
    }

    /** The data passed through to the network's server-side reward check; the app passes none. */
    public String getMediaExtra() {
        return null;
    }
}
