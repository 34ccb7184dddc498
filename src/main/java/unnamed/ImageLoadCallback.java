package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 异步加载图片回调方法
 */

public interface ImageLoadCallback {

    /**
     * 开始下载
     *
     * @param imageUri 图片的uri
     * @param view     显示图片的view
     */
    void onLoadingStarted(final String imageUri, final View view);

    /**
     * 下载失败
     *
     * @param imageUri       图片的uri
     * @param view           显示图片的view
     * @param failReason FailReason类，描述下载失败的原因
     */
    void onLoadingFailed(final String imageUri, final View view, final FailReason failReason);

    /**
     * 下载成功
     *
     * @param imageUri 图片的uri
     * @param view     显示图片的view
     * @param loadedImage  下载成功的图片
     */
    void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage);

    /**
     * 取消下载
     *
     * @param imageUri 图片的uri
     * @param view     显示图片的view
     */
    void onLoadingCancelled(final String imageUri, final View view);
}
