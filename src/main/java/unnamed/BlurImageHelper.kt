package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

/**
 * 使用 Glide 加载图片 + RenderScript 高斯模糊（带缓存与去重）
 *
 * 功能：
 * - 异步从 URL 加载原图并缩小后模糊，缓存模糊结果以加速重复显示
 * - 使用待处理集合避免重复模糊同一 URL
 *
 * 使用示例：
 * ```
 * val blur = BlurImageHelper(radius = 10f, scale = 0.2f)
 * blur.loadBlurred(ctx, imageView, url)
 * // 或 Bitmap 路径：
 * blur.scheduleBlur(bitmap, url)
 * blur.showCached(imageView, url)
 * blur.clearCache()
 * ```
 *
 * @param radius 模糊半径（0~25 建议），更大更模糊，但更耗时
 * @param scale 缩放比例（0~1），仅保存供外部读取
 */
open class BlurImageHelper(
    @FloatRange(from = 0.0, to = 25.0, fromInclusive = false) val radius: Float,
    @FloatRange(from = 0.0, to = 1.0, fromInclusive = false) val scale: Float
) {
    val keyPrefix = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    // 缓存模糊后的 Bitmap，提高效率
    private val bitmapCache = ConcurrentHashMap<Int, Bitmap>()

    // 待处理的模糊任务集合（避免重复处理）
    private val pendingKeys = ConcurrentHashMap.newKeySet<Int>()

    /**
     * 使用 Glide 加载图片并应用模糊效果
     * @param context 上下文
     * @param imageView 目标 ImageView
     * @param key 图片资源路径（URL 或 URI）
     */
    fun loadBlurred(context: Context, imageView: ImageView, key: String) {
        Glide.with(context)
            .asBitmap()
            .load(key)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource == null) return false
                    // 模糊处理
                    scheduleBlur(resource, key)
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * 异步执行模糊任务
     * @param bitmap 原图 Bitmap
     * @param key 图片唯一标识（URL/路径）
     */
    fun scheduleBlur(
        bitmap: Bitmap, key: String
    ) {
        if (pendingKeys.contains(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }
        if (bitmapCache.containsKey(key.hashCode())) {
            return
        }
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        pendingKeys.add(key.hashCode())
        ThreadUtils2.postToDispatcher {
            var scaledBitmap = bitmap
            try {
                // 创建缩小图像（固定缩小到 1/8），减少模糊计算量
                Bitmap.createScaledBitmap(
                    bitmap, (bitmap.width * 0.125f).roundToInt(), (bitmap.height * 0.125f).roundToInt(), false
                )?.let { scaled ->
                    scaledBitmap = scaled
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 模糊处理
            val blurredBitmap = ImageUtils.renderScriptBlur(scaledBitmap, radius)

            // 检查是否成功生成模糊 Bitmap 并存入缓存
            blurredBitmap?.let { blurred ->
                bitmapCache[key.hashCode()] = blurred
            }

            val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key

            // 从待处理列表中移除
            pendingKeys -= key.hashCode()
        }
    }

    /**
     * 将缓存中的模糊图像显示到 ImageView
     * @param imageView 显示模糊图像的 ImageView
     * @param key 图片的 URL 或 URI
     */
    fun showCached(imageView: ImageView, key: String) {
        // 如果缓存中有模糊图像，显示模糊图像
        bitmapCache[key.hashCode()]?.let { blurred ->
            imageView.setImageBitmap(blurred)
        }
    }

    /**
     * 手动清空所有模糊缓存
     */
    fun clearCache() {
        bitmapCache.clear()
    }
}
