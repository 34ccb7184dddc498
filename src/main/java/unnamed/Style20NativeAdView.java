package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class Style20NativeAdView extends AbstractNativeAdView {

    public Style20NativeAdView(Context context, ViewGroup nativeAdContainer) {
        super(context, nativeAdContainer);
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        ProgressCallback3 render = new AdContainerInfo(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setRender(render);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713957208850L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }


}
