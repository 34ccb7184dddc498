package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BannerViewBase {

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        android.view.ViewGroup returnVal = (android.view.ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        android.widget.ImageView returnVal = (android.widget.ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        android.widget.TextView returnVal = (android.widget.TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        android.widget.TextView returnVal = (android.widget.TextView) rootView.findViewById(R.id.tv_action_text);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        android.widget.TextView returnVal = (android.widget.TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        android.widget.ImageView returnVal = (android.widget.ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        android.view.View returnVal = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int returnVal = R.layout.yg_sdk_interction_style_13;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    @Override
    public void initShakeView() {
        long startTime = System.currentTimeMillis();
        super.initShakeView();
        View statusBarView = rootView.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        android.view.View returnVal = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        if (spendTime > 1713957208842L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }
}
