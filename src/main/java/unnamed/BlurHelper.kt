package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The membership page's images: a blurred backdrop of the drama cover, and the cover itself. */
class BlurHelper(radius: Float, scale: Float) : BlurImageHelper(radius, scale) {

    fun loadBlurBackground(imageView: ImageView, url: String) {
        // The cached image goes up before the new blurred load starts.
        showCached(imageView, url)
        loadBlurred(imageView.context, imageView, url)
    }

    fun loadCover(context: Context, imageView: ImageView, url: String) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Clears the cache that loadBlurBackground draws from.
     */
    fun release() = clearCache()
}
