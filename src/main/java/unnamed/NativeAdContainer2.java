package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdContainer2 extends INativeAdView {
    /**
     * @return icon视图
     */
    ImageView getIconView();

    /**
     * @return 标题视图
     */
    TextView getTitleView();

    /**
     * @return 描述视图
     */
    TextView getDescView();

    /**
     * @return 按钮视图
     */
    TextView getCtaView();

    /**
     * @return 关闭视图
     */
    View getCloseView();

    /**
     * 关闭视图是否可见
     *
     * @param visible true: 可见, false: 不可见
     */
    @Deprecated
    void setCloseVisible(boolean visible);

    /**
     * @return 图片视图
     */
    ImageView getImageView();

    /**
     * @return Banner容器
     */
    ViewGroup getBannerContainer();

    /**
     * Banner是否可见
     */
    void setBannerVisible(boolean visible);

    /**
     * 标题是否可见
     */
    void setTitleVisible(boolean visible);

    Context getContext();

    @NonNull
    View getRootView();

    @LayoutRes
    int getLayoutId();

    <T extends ViewGroup> T getAdContainer();

    ImageView getLogoView();

    /** Fills the view from the ad's renderer. */
    void setNativeDate(AdRenderer<?> ad);
}
