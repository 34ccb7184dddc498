/*
 * Holds the fixed inputs for loading one image with Universal Image Loader: the URI, memory and
 * disk cache keys, target size, view scale type, downloader and values taken from a
 * DisplayImageOptions. The constructor copies the options' decoding settings field by field into a
 * new BitmapFactory.Options, so this instance owns its own Options object. Fields added in API 10
 * and 11 are copied only on devices at those levels.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageSource
{
    private final BitmapFactory.Options decodeOptions;
    private final String uri;
    private final ImageScaleType imageScaleType;
    private final ViewScaleType viewScaleType;
    private final Object extra;
    private final String memoryCacheKey;
    private final String diskCacheKey;
    private final boolean cacheEnabled;
    private final ImageDownloader downloader;
    /**
     * Despite its name, this holds the target ImageSize passed to the constructor; getLoadListener
     * returns it.
     */
    private final ImageSize loadListener;

    public ImageSource(String str, String str2, String str3, ImageSize imageSize, ViewScaleType viewScaleType, ImageDownloader imageDownloader, DisplayImageOptions requestConfig)
    {
        this.uri = str;
        this.memoryCacheKey = str2;
        this.diskCacheKey = str3;
        this.loadListener = imageSize;
        this.imageScaleType = requestConfig.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = imageDownloader;
        this.extra = requestConfig.getExtraForDownloader();
        this.cacheEnabled = requestConfig.isCacheOnDisk();
        // A fresh Options object means changes made through getDecodeOptions leave the Options
        // inside requestConfig unchanged.
        this.decodeOptions = new BitmapFactory.Options();
        copyOptions(requestConfig.getDecodingOptions(), this.decodeOptions);
    }

    @TargetApi(10)
    private void copyPreferQualityOverSpeed(BitmapFactory.Options options, BitmapFactory.Options options2)
    {
        options2.inPreferQualityOverSpeed = options.inPreferQualityOverSpeed;
    }

    /**
     * inBitmap and inMutable need API 11; this runs only when SDK_INT is at least 11.
     */
    @TargetApi(11)
    private void copyBitmapReuseOptions(BitmapFactory.Options options, BitmapFactory.Options options2)
    {
        options2.inBitmap = options.inBitmap;
        options2.inMutable = options.inMutable;
    }

    private void copyOptions(BitmapFactory.Options options, BitmapFactory.Options options2)
    {

        options2.inDensity = options.inDensity;
        options2.inDither = options.inDither;
        options2.inInputShareable = options.inInputShareable;
        options2.inJustDecodeBounds = options.inJustDecodeBounds;
        options2.inPreferredConfig = options.inPreferredConfig;
        options2.inPurgeable = options.inPurgeable;
        options2.inSampleSize = options.inSampleSize;
        options2.inScaled = options.inScaled;
        options2.inScreenDensity = options.inScreenDensity;
        options2.inTargetDensity = options.inTargetDensity;
        // inTempStorage is copied by reference, so both Options share the same buffer array.
        options2.inTempStorage = options.inTempStorage;
        // Example: on API 10 only inPreferQualityOverSpeed is copied; on API 11 or later the
        // bitmap-reuse fields are copied too.
        int i = android.os.Build.VERSION.SDK_INT;
        if (i >= 10) {
            copyPreferQualityOverSpeed(options, options2);
        }
        if (i >= 11) {
            copyBitmapReuseOptions(options, options2);
        }
    }

    public String getDiskCacheKey()
    {
        return this.diskCacheKey;
    }

    public ImageSize getLoadListener()
    {
        return this.loadListener;
    }

    public ImageDownloader getDownloader()
    {
        return this.downloader;
    }

    public Object getExtra()
    {
        return this.extra;
    }

    public boolean isCacheEnabled()
    {
        return this.cacheEnabled;
    }

    public BitmapFactory.Options getDecodeOptions()
    {
        return this.decodeOptions;
    }

    public ViewScaleType getViewScaleType()
    {
        return this.viewScaleType;
    }

    public String getMemoryCacheKey()
    {
        return this.memoryCacheKey;
    }

    public ImageScaleType getImageScaleType()
    {
        return this.imageScaleType;
    }

    public String getUri()
    {
        return this.uri;
    }
}
