package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewUtils2 {

    public static void removeFromParent(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713957208778L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713957208778L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void makeVisible(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null && view.getVisibility() != 0) {
            view.setVisibility(0);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void makeGone(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713957208778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 图片按宽度铺满，高度随图片比例。 */
    public static void fitWidth(ImageView view) {
        fit(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 图片按高度铺满，宽度随图片比例。 */
    public static void fitHeight(ImageView view) {
        fit(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static void fit(ImageView view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
