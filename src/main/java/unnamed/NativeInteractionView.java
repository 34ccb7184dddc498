/*
 * Maps the views of an interaction ad layout for BannerViewBase and renders its images. Each
 * getter looks up a child of the inherited rootView by id, except the icon and logo getters, which
 * return null. initShakeView installs an ImageAdBinder as the listener. When the binder gets an
 * AdRenderer with more than one image URL, it fills a LinearLayout with up to three ImageViews.
 * Otherwise it hands the renderer to an AdContainerInfo on the banner container, set to image
 * style 1.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionView extends BannerViewBase {
  /**
   * Caps how many image URLs renderMultiImages considers; URLs past this count are ignored.
   */
  private static final int MAX_IMAGES = 3;

  public NativeInteractionView(Context context, ViewGroup parent) {
    super(context, parent);
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();
    TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }

  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return null;
  }

  @Override
  public void initShakeView() {
    long startTime = System.currentTimeMillis();

    // The binder gets the big-image container and the small-image container, and the second lookup
    // is cast to LinearLayout, so the view with that id must be one.
    setListener(new ImageAdBinder(getBannerContainer(),
            rootView.findViewById(R.id.naive_interction_little_img_container)));

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    ViewGroup group = rootView.findViewById(R.id.naive_interction_bigimg_iv);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return group;
  }

  @Override
  public TextView getDescView() {
    long startTime = System.currentTimeMillis();
    TextView view = rootView.findViewById(R.id.naive_interction_ad_click_btn);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }

  @NonNull
  @Override
  public View getRootView() {
    long startTime = System.currentTimeMillis();
    // Returns the child with the title-image id, not rootView itself.
    View view = rootView.findViewById(R.id.interction_title_img);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }

  @Override
  public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
    ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }


  @Override
  public int getLayoutId() {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return R.layout.yg_sdk_interction_style_1;
  }

  @Override
  public TextView getCtaView() {
    long startTime = System.currentTimeMillis();
    // The CTA slot is the title text view, while getTitleView returns the subtitle view.
    TextView view = rootView.findViewById(R.id.naive_interction_title_tv);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }

  @Override
  public TextView getCountdownView() {
    long startTime = System.currentTimeMillis();
    // Gives this style a countdown text view through the base getter.
    TextView view = rootView.findViewById(R.id.native_interction_countdown_text);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }

  @Override
  public View getCloseView() {
    long startTime = System.currentTimeMillis();
    View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return view;
  }

  @Override
  public ImageView getLogoView() {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    return null;
  }

  /**
   * A listener that chooses single-image or multi-image rendering for one ad; it holds both target
   * containers and the image request config.
   */
  public static class ImageAdBinder extends AspectRatioHolder {

    private LinearLayout imageContainer;
    private ViewGroup bannerContainer;
    private RequestConfig imageLoader;

    public ImageAdBinder(ViewGroup adView, LinearLayout imageView) {
      // The config is read from CacheInit once here and reused for every displayImage call.
      this.imageLoader = CacheInit.getConfig();
      this.bannerContainer = adView;
      this.imageContainer = imageView;
    }

    private void renderMultiImages(AdRenderer<?> renderer) {
      long startTime = System.currentTimeMillis();

      // With no strip container, nothing is cleared or shown.
      if (imageContainer == null) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return;
      }
      // 渲染多张图片到 lin

      // 清空容器
      imageContainer.removeAllViews();
      // 获取图片 URL 列表
      List<String> imageUrls = renderer.getImageUrls();
      // 渲染图片
      int limit = Math.min(imageUrls.size(), MAX_IMAGES);

      //遍历生成imageview添加到lin中
      for (int i = 0; i < limit; i++) {
        // limit is min(size, 3): five URLs give indexes 0 to 2. Empty URLs are skipped without
        // moving a later URL into their place, so fewer views than limit can appear.
        String imageUrl = imageUrls.get(i);
        // 使用图片加载库加载图片
        if (!TextUtils.isEmpty(imageUrl)) {
          ImageView imageView = new ImageView(imageContainer.getContext());
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
          imageContainer.addView(imageView);
          // addView has already attached default LinearLayout params, so getLayoutParams is
          // non-null here and can be cast and edited before being set back.
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
          params.height = LinearLayout.LayoutParams.MATCH_PARENT;
          // Width 104 and the side margins 2.5 and 2 go through FloatTimer.floatToIntLogged, whose
          // int results are used; height fills the container.
          params.width = FloatTimer.floatToIntLogged(104);
          params.setMargins(FloatTimer.floatToIntLogged(2.5f), 0, FloatTimer.floatToIntLogged(2f), 0);
          imageView.setLayoutParams(params);
          ImageLoaderManager.getInstance().displayImage(imageUrl, imageView, imageLoader);

        }
      }
      // The strip is shown only after every view is added, and it is shown even if every URL was
      // empty.
      ViewUtils2.makeVisible(imageContainer);

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void renderSingleImage(AdRenderer<?> renderer) {
      long startTime = System.currentTimeMillis();

      //渲染单张图片到adview
      AdContainerInfo render = new AdContainerInfo(bannerContainer);
      // The style is set before onResult so that the rendering uses it.
      render.setImageStyle(1);
      render.onResult(renderer);
      ViewUtils2.makeVisible(bannerContainer);

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * A null renderer does nothing. Two or more URLs go to the strip; null, empty or single-URL
     * lists go to the single-image path. For example, three URLs use renderMultiImages and one URL
     * uses renderSingleImage.
     */
    @Override
    public void onResult(AdRenderer<?> renderer) {
      long startTime = System.currentTimeMillis();

      if (renderer != null) {
        List<String> imageUrls = renderer.getImageUrls();
        if (imageUrls != null && imageUrls.size() > 1) {
          renderMultiImages(renderer);
        } else {
          renderSingleImage(renderer);
        }
      }

      long endTime = System.currentTimeMillis();
      long duration = endTime - startTime;
      if (duration>1713957208841l) {System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
  }

}
