/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners
 * by the given radius, taking both bitmaps from the pool. Equality holds for any instance of the
 * class, and hashCode and the disk-cache key come from fixed constants.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String transformId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] idBytes = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);
    private final int radius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.radius = roundingRadius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return transformId.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the corners are rounded on the final output bounds.
        Bitmap result = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        result = TransformationUtils.roundedCorners(pool, result, this.radius);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
