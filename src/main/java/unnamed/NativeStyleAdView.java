package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyleAdView extends AbstractNativeAdView {
    public NativeStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void applyCornerStyle() {
        long doTime = System.currentTimeMillis();
        setListener(new AdContainerInfo(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long doTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    @NonNull
    public View getContainerView() {
        long doTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescriptionView() {
        long doTime = System.currentTimeMillis();
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long doTime = System.currentTimeMillis();
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public View getExtraView() {
        long doTime = System.currentTimeMillis();
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long doTime = System.currentTimeMillis();
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long doTime = System.currentTimeMillis();
        int constTime = R.layout.yg_sdk_native_ad_style_19;
        long constTime2 = System.currentTimeMillis() - doTime;
        if (constTime2 > 1713957208849L) {
            System.out.println(constTime2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return constTime;
    }

    @Override
    public ImageView getLogoView() {
        long doTime = System.currentTimeMillis();
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long doTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_tag);
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long doTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_ad_title);
        long constTime = System.currentTimeMillis() - doTime;
        if (constTime > 1713957208849L) {
            System.out.println(constTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }
}
