/*
 * Places an ad's media into a caller-supplied container and resizes the container to fit it.
 * onResult overrides the parent class and prefers the renderer's media view. Without one, it
 * builds an ImageView, possibly rounded, for the first image URL and starts loading it. The loaded
 * bitmap is posted to the container and applied by applyBitmap, which sets the container height
 * from the container width and the bitmap's shape. Media views are sized later by a global layout
 * listener chosen by videoMode, and imageStyle and videoMode are read when onResult and the
 * listeners run, so set them before onResult.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds display settings (shape, style, video mode) plus the load and layout state for one ad
 * render into the container it was built with.
 */
public class AdContainerInfo extends AspectRatioHolder {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Under this style, tall content is shown in a 16:9 box; any other style value makes
     * applyBitmap keep the image's own proportions.
     */
    public static final int STYLE_DEFAULT = 1;
    /**
     * 图片显示的容器
     */
    public ViewGroup container;

    /**
     * 是否圆形展示
     */
    private boolean autoCircle;

    /**
     * 是否自定义圆角
     */
    private boolean customCorners;
    /**
     * Uniform corner radius; only values above zero round the image, and the -1 set by the shorter
     * constructors means none.
     */
    private int cornerRadius;
    /**
     * Per-corner radii, used only when customCorners is set by the five-argument constructor.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;

    /**
     * Counts retry requests made through requestLoad; the first load started from onResult does
     * not change it.
     */
    private int loadCount;

    /**
     * First image URL from the renderer; loadImage does nothing while it is null or empty.
     */
    private String imageUrl;

    /**
     * Checked by applyBitmap and fitImageHeight to choose between the image's own ratio and a
     * fixed 16:9 or 9:16 ratio.
     */
    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;

    /**
     * 1 sizes a media view to the video's ratio and 0 sizes the container height; any other value
     * leaves the media view unsized.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Makes applyBitmap register at most one layout-change listener while the container width is
     * still 0.
     */
    private boolean layoutListenerAdded = false;

    /**
     * Shared with the layout-change listener so the deferred applyBitmap runs at most once: only
     * the first getAndIncrement returns 0.
     */
    private final AtomicInteger pendingLoads = new AtomicInteger(0);

    /**
     * Plain rectangular image, with no circle and no corner radius.
     */
    public AdContainerInfo(ViewGroup container) {
        this(container, false);
    }

    public AdContainerInfo(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public AdContainerInfo(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * loadCount starts at 0, so one retry is allowed after the first failed load.
     */
    public AdContainerInfo(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * Only constructor that sets customCorners; cornerRadius is forced to -1 so createImageView
     * skips the uniform-radius branch and reaches the per-corner one.
     */
    public AdContainerInfo(ViewGroup container, int topRight, int topLeft, int bottomLeft, int bottomRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;

        this.cornerTopLeft = topRight;
        this.cornerTopRight = topLeft;
        this.cornerBottomRight = bottomLeft;
        this.cornerBottomLeft = bottomRight;
        this.loadCount = 0;
    }

    /**
     * Each call counts as one retry: the first call (count 1) reloads, while later calls (count 2
     * and up) only log and return, so a failing image is tried twice in all.
     */
    private void requestLoad(ImageLoadListener imageLoadListener) {
        loadCount++;
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(imageLoadListener);
    }

    /**
     * Hands the URL, the shared display config and the callback to the image loader; with no URL
     * nothing loads and the callback is never called.
     */
    private void loadImage(ImageLoadCallback imageLoadCallback) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderManager.getInstance().displayImage(imageUrl, CacheInit.getConfig(), imageLoadCallback);
        }
    }

    /**
     * Returns without adding anything when the container or renderer is null, or when there is no
     * media view and no image URL.
     */
    @Override
    public void onResult(AdRenderer<?> adContainer) {
        // 优先使用视频展示
        if (container == null || adContainer == null) return;
        View mediaView = adContainer.getMediaView();
        if (mediaView == null) {
            List<String> imageUrls = adContainer.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }
            // The view is created and added at full size before the bitmap arrives; its
            // container's height is set later in applyBitmap.
            ImageView imageView = createImageView();
            // 图片地址
            imageUrl = imageUrls.get(0);
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);

            ImageLoadListener imageLoadListener = new ImageLoadListener() {
                private void onBitmapReady(Bitmap bitmap, ImageView imageView) {
                    applyBitmap(bitmap, imageView);
                }

                @Override
                public void onLoadingFailed(String url, View view, FailReason failReason) {
                    // A failure sends this same listener back through requestLoad, so a second
                    // failure ends the retries.
                    retryLoad(AdContainerInfo.this, this);
                }

                @Override
                public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // View.post runs the callback on the UI thread, so applyBitmap changes the
                    // views there rather than on the loader's callback thread.
                    container.post(() -> onBitmapReady(bitmap, imageView));
                }
            };
            loadImage(imageLoadListener);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Detaches the media view from any former parent first, since a view that already has
            // a parent cannot be added to another.
            ViewUtils2.removeFromParent(mediaView);
            container.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // videoMode is read only here, so it must be set before onResult for a media view to
            // be sized.
            if (videoMode == 1) {
                // 根据视频实际大小调整布局
                fitMediaLayout(mediaView);
            } else if (videoMode == 0) {
                // 自适应高度
                fitImageHeight(mediaView);
            }
        }
    }

    /**
     * Gives the anonymous listener in onResult a way to reach the private requestLoad.
     */
    public static void retryLoad(AdContainerInfo adContainerInfo, ImageLoadListener imageLoadListener) {
        adContainerInfo.requestLoad(imageLoadListener);
    }

    public static int getImageStyle(AdContainerInfo adContainerInfo) {
        return adContainerInfo.imageStyle;
    }

    /**
     * Used by the layout-change listener in applyBitmap to claim its single re-run.
     */
    public static AtomicInteger getPendingLoads(AdContainerInfo adContainerInfo) {
        return adContainerInfo.pendingLoads;
    }

    /**
     * 显示位图内容到布局中，并根据图片的比例动态调整容器高度。
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        // With containerWidth 1080, targetHeight is 1080/(16/9)=607. A 1200x800 bitmap (ratio 1.5)
        // is not tall, so its height becomes 1080/1.5=720 with FIT_XY; an 800x1200 bitmap (ratio
        // about 0.67, at most 4/5) under the default style gets 607 and keeps CENTER_CROP from
        // createImageView.
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取图片的宽高
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        // 如果容器宽度为0，说明还没有布局完成
        if (containerWidth != 0) {
            // 调整到 16：9 的动态高度
            int targetHeight = (int) (containerWidth / ((float) 16 / 9)); // 根据宽度计算 16:9 的高度
            int sourceHeight;
            double ratio = (double) imageWidth / imageHeight;
            // 判断图片是否为长图（高度明显大于宽度）
            if (imageStyle != STYLE_DEFAULT || !(ratio <= (double) 4 / 5)) {
                // 如果图片不是长图，则按照图片的宽高比计算容器高度
                sourceHeight = (int) (containerWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceHeight);
            } else {
                sourceHeight = targetHeight;
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
            }
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceHeight);
            // 强制设置容器高度 使图片按比例缩放并且占满容器宽度
            container.getLayoutParams().height = sourceHeight; // 强制设置容器高度
            if (targetHeight != sourceHeight) {
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceHeight);
                container.requestLayout(); // 发起请求，重新布局
            }
        } else if (!layoutListenerAdded) {
            // The container is not laid out yet: the bitmap is still set below, and one listener
            // on the image view calls applyBitmap again after its first layout change, when the
            // width is known.
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removed before the re-run, so later layout passes, including the one a
                    // requestLayout triggers, do not repeat it.
                    imageView.removeOnLayoutChangeListener(this);
                    if (getPendingLoads(AdContainerInfo.this).getAndIncrement() == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                }
            });
        }
        // Runs in both branches, so the image shows even before the container height is set.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 创建并返回一个根据设置配置好的 ImageView.
     *
     * @return 配置好的 ImageView 实例
     */
    public ImageView createImageView() {
        // A circle wins over a uniform radius, which wins over per-corner radii; every variant
        // ends with CENTER_CROP, which applyBitmap may switch to FIT_XY.
        ImageView imageView;

        // 如果设置了自动圆形裁剪，创建 RoundImageView 并启用自动圆形裁剪
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        }
        // 如果设置了圆角半径，创建 RoundImageView 并设置圆角半径
        else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        }
        // 如果设置了自定义四角圆角，创建 RoundImageView 并设置各自的圆角半径
        else if (customCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft,
                    cornerBottomLeft,
                    cornerTopRight,
                    cornerBottomRight);
            imageView = roundImageView;
        }
        // 默认使用 ImageView
        else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置居中裁剪效果
        return imageView;
    }

    /**
     * 根据视频宽高比调整媒体布局的大小，使其与父容器尺寸相匹配，并处理不同比例的页面自适应布局
     *
     * @param target 待调整的媒体布局视图（MediaView或其他View）
     */
    public void fitMediaLayout(View target) {
        // 给视图树添加全局布局监听器，等待布局加载完毕后再进行调整
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The listener stays registered until an adjustment is made; while the sizes already
            // match, it checks again on every layout pass.
            @Override
            public void onGlobalLayout() {
                // 获取目标视图（MediaView或其他View）
                View view = target;
                // For a MediaViewLayout, the inner media view is measured and resized, while the
                // background is set on the wrapper.
                if (target instanceof MediaViewLayout) {
                    view = ((MediaViewLayout) view).getMediaView();
                }

                int videoWidth = view.getWidth(); // 视频宽度
                int videoHeight = view.getHeight(); // 视频高度
                // A zero size means not laid out yet; returning keeps the listener for the next
                // pass.
                if (videoWidth == 0 || videoHeight == 0) {
                    return;
                }
                // 计算视频的宽高比
                double ratio = (double) videoWidth / videoHeight;
                int sideStyle;
                double fitRatio;

                // 横向视频按自身比例；竖向视频（高度不小于宽度）按 16:9 比例计算
                if (videoHeight < videoWidth) {
                    sideStyle = 0;
                    fitRatio = ratio;
                } else {
                    fitRatio = (float) 16 / 9;
                    sideStyle = 1;
                }
                int parentWidth = container.getWidth(); // 获取父容器的宽度
                int parentHeight = container.getHeight();

                // Example: a 600x800 view has ratio 0.75 and is portrait, so fitRatio is 16/9;
                // with parent width 1080, heightParent is 607 and widthParent is 607*0.75=455,
                // giving a 455x607 video area. For landscape, fitRatio equals ratio, so
                // widthParent comes back to about the parent width.
                int heightParent = (int) ((float) parentWidth / fitRatio); // 计算父容器高度
                // 按视频自身宽高比计算宽度
                int widthParent = (int) ((float) heightParent * ratio);

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + parentWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight);

                // 如果父容器高度或宽度不匹配，调整视图大小
                if (heightParent != parentHeight || widthParent != parentWidth) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightParent);
                    view.getLayoutParams().height = heightParent; // 更新高度
                    if (widthParent != 0) {
                        view.getLayoutParams().width = widthParent;
                    }
                    // 竖向视频时设置背景色
                    if (sideStyle != 0) {
                        target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    container.requestLayout(); // 请求重新布局
                    // 移除布局监听器，避免重复调用
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public void fitImageHeight(View target) {
        // 给视图树添加全局布局监听器，等待布局加载完毕后再进行调整
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Removed at once, so the container height is computed only from the first layout
            // pass.
            @Override
            public void onGlobalLayout() {
                // 移除布局监听器，避免重复调整
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取视图的宽度和高度
                int imageWidth = target.getWidth();
                int imageHeight = target.getHeight();

                double imageRatio = (double) imageWidth / imageHeight;

                boolean isDefaultStyle = imageStyle == STYLE_DEFAULT;
                // 判断是否横向
                boolean isHorizontal = imageHeight < imageWidth;

                // Landscape keeps its own ratio under the default style and takes 9:16 otherwise;
                // portrait takes 16:9 under the default style and keeps its own ratio otherwise.
                if (isHorizontal) {
                    imageRatio = isDefaultStyle ? imageRatio : 9.0 / 16;
                } else {
                    imageRatio = isDefaultStyle ? (float) 16 / 9 : imageRatio;
                }
                // 获取布局容器的宽度和高度
                int containerWidth = container.getWidth(); // 父容器宽度
                int containerHeight = container.getHeight(); // 父容器高度

                // 根据宽高比和容器的宽度计算目标高度
                int targetHeight = (int) ((float) containerWidth / imageRatio);

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 如果目标高度与当前容器高度不一致，调整容器高度
                if (targetHeight != containerHeight) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    container.getLayoutParams().height = targetHeight;
                    container.requestLayout(); // 请求重新布局
                }
            }
        });
    }

    /**
     * Read only in onResult, so a change affects the next result, not a media view already placed.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Read by applyBitmap and by fitImageHeight's listener when they run, so a change affects any
     * later call.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }
}
