package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 横幅广告实现。
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private final AtomicBoolean loaded = new AtomicBoolean(false);
    private AdView adView;


    public BannerAdLoader(Context context, AdBaseController viewController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, CardState cardState, String positionId) {
        super(context, viewController, positionConfigItem, adListener, cardState, positionId);
    }


    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        container.getContainer().setVisibility(View.VISIBLE);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1713957208968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void addAdViewToContainer() {
        long startTime = System.currentTimeMillis();
        container.getContainer().setVisibility(View.GONE);
        container.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713957208968L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
