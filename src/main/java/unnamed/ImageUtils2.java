/*
 * Static image helpers that turn content or document URIs into file paths through ContentResolver
 * queries, load down-sampled bitmaps and rotate them to match their EXIF orientation, draw bitmaps
 * into canvas bounds by tiling, stretching, centering or filling, and build new bitmaps by
 * layering, cropping and rounding corners. The class keeps no state. loadRotatedBitmap chains
 * readPictureDegree, decodeSampledBitmapFromFile and rotateBitmap. drawDrawable dispatches to
 * drawTiled, drawStretch or drawCenter, and drawTiled falls back to drawStretch. The canvas
 * helpers wrap their transforms in save/restore, so the caller's matrix and clip come back
 * unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Utility class for manipulating images.
 **/
public class ImageUtils2 {

    /**
     * Mode values read by drawDrawable's switch; any other int makes it draw nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Resolves a URI to a path by checking, in order, three document-provider authorities, then
     * two schemes matched against decoded constants. Returns null when nothing matches, including
     * a document URI whose authority or type is not recognised, because the scheme checks only run
     * when the document branch is not taken.
     */
    @TargetApi(19)
    public static String getPathApi19(Context contex, Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

// DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(contex, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator; element 0 selects the storage
                // type and element 1 is appended to the external storage directory.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException if the document id is not purely
                // numeric, so the id is appended as a row id.
                final Uri contentUri = ContentUris.withAppendedId(
                      Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(contex, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Stays null when the type matches none of the three decoded constants, and that
                // null is then passed on as the query URI.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part after the separator becomes the single argument bound into the decoded
                // selection string.
                final String[] selectionArgs = new String[]{
                      split[1]
                };

                return getDataColumn(contex, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this authority the last path segment is returned directly without a query.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(contex, uri, null, null);
        }

        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the URI path is taken as the file path as it stands.
            return uri.getPath();
        }
        return null;
    }

    /**
     * From KitKat on this delegates entirely to getPathApi19; below it, it runs its own single-row
     * query.
     */
    public static String getPath(Context context, Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            return getPathApi19(context, uri);
        }

        String filePath = null;
        if (uri != null) {
            String uriStr = uri.toString();
            // Drops the first 10 characters of the URI string and returns null early when the rest
            // starts with a decoded prefix.
            String prefix = uriStr.substring(10, uriStr.length());
            if (prefix.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return filePath;
            }
        }

        String[] projection = new String[]{};
        Cursor cursor = context.getContentResolver().query(uri, projection,
              null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * The constant is the receiver of equals, so a null authority gives false here and in the
     * other authority checks.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * postRotate turns about the origin; createBitmap with this matrix returns a bitmap sized to
     * the rotated bounds, e.g. 90 degrees turns 400x300 into 300x400, and filtering is on.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the decoded column from the first matching row, or null when the cursor is null or
     * empty. getColumnIndexOrThrow throws IllegalArgumentException if the column is absent. The
     * finally block closes the cursor on both return paths and on exceptions.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                  null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle of 0, 90, 180 or 270. Flipped or
     * transposed orientations fall through to 0, and an IOException while reading also yields 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
// 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
// 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);

        return degree;


    }

    /**
     * Reads the bounds first, then doubles inSampleSize while halving again would still be at
     * least the requested size. For example, 4000x3000 with a request of 1000x700 steps 1, 2, 4
     * (4000/4/2=500 is below 1000), so the image decodes at 1000x750. Returns null if the file
     * cannot be opened.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {

        Bitmap bm = null;
        try {
            File file = new File(path);

            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds the first decode fills only outWidth and outHeight and
            // returns no pixels.
            opts.inJustDecodeBounds = true;
            bm = BitmapFactory.decodeStream(fis, null, opts);
// Calculate inSampleSize
            int inSampleSize = 1;
            while ((opts.outWidth / inSampleSize / 2) >= reqWidth && (opts.outHeight / inSampleSize / 2) >= reqHeight) {
                inSampleSize *= 2;
            }
// Decode bitmap with inSampleSize set
            opts = new BitmapFactory.Options();
            opts.inSampleSize = inSampleSize;
            fis = new FileInputStream(file);
            bm = BitmapFactory.decodeStream(fis, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bm;

    }

    /**
     * The degree is read before decoding, since both work from the same path. Any exception,
     * including a null bitmap passed to rotateBitmap, is caught and gives null.
     */
    public static Bitmap loadRotatedBitmap(String path, int reqWidth, int reqHeight) {
        try {
            int degree = readPictureDegree(path);
//缩放图片
            Bitmap bm = decodeSampledBitmapFromFile(path, reqWidth, reqHeight);
            if (degree == 0) {
                return bm;
            } else {
                return rotateBitmap(degree, bm);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws a drawable on a canvas within the given bounds.
     *
     * @param mode   one of MODE_TILE, MODE_STRETCH, MODE_CENTER
     * @param left   left position
     * @param top    top position
     * @param right  right position
     * @param bottom bottom position
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        // Drawables that are neither BitmapDrawable nor NinePatchDrawable are not drawn; recycled
        // or null bitmaps are skipped.
        if (drawable instanceof BitmapDrawable) {
            // bitmaps are drawn according to the mode
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case ImageUtils2.MODE_TILE:
                        drawTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case ImageUtils2.MODE_STRETCH:
                        drawStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case ImageUtils2.MODE_CENTER:
                        drawCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }

        } else if (drawable instanceof NinePatchDrawable) {
            // use Drawable.draw() for NinePatch
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Draws a Bitmap centered on a canvas, shrinking it to fit if needed.
     *
     * @param left   left position
     * @param top    top position
     * @param right  right position
     * @param bottom bottom position
     */
    public static void drawCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {

        // Bitmaps that fit are centred at natural size and never enlarged. Otherwise the
        // cross-multiplied aspect test picks the limiting side. Example: a 200x100 bitmap in
        // 100x100 bounds gives 10000 against 20000, so the width is fitted with factor 0.5, giving
        // 100x50 translated by (0, 25).
        final int bmpWidth, bmpHeight, canvasWidth, canvasHeight;
        bmpWidth = bitmap.getWidth();
        bmpHeight = bitmap.getHeight();
        canvasWidth = right - left;
        canvasHeight = bottom - top;

        canvas.save();

        // canvas is bigger in both dimensions
        if (bmpWidth <= canvasWidth && bmpHeight <= canvasHeight) {
            canvas.translate(
                  left + (canvasWidth - bmpWidth) / 2,
                  top + (canvasHeight - bmpHeight) / 2);
        }
        // canvas is relatively wider than the bitmap: fit the height
        else if (canvasWidth * bmpHeight > canvasHeight * bmpWidth) {
            // The translation is computed in unscaled canvas units before scale(), so the offset
            // is not itself scaled.
            float factor = canvasHeight / (float) bmpHeight;
            canvas.translate(
                  left + (canvasWidth - (int) (bmpWidth * factor)) / 2,
                  top + (canvasHeight - (int) (bmpHeight * factor)) / 2);
            canvas.scale(factor, factor);

        }
        // otherwise fit the width
        else {
            float factor = canvasWidth / (float) bmpWidth;
            canvas.translate(
                  left + (canvasWidth - (int) (bmpWidth * factor)) / 2,
                  top + (canvasHeight - (int) (bmpHeight * factor)) / 2);
            canvas.scale(factor, factor);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);


        canvas.restore();
    }

    /**
     * Draws a badge near the top-right corner of a drawable.
     */
    public static Drawable overlayBadge(Context context, Drawable drawable, Drawable badge) {
        Bitmap bitmap;
        // Both intrinsic sizes must be positive, because Bitmap.createBitmap throws
        // IllegalArgumentException for zero or negative dimensions, as with drawables that report
        // -1.
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int badgeHeight = badge.getIntrinsicHeight();
        int badgeWidth = badge.getIntrinsicWidth();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);


        canvas.save();
        // Places the badge's top-left corner so that its right edge sits 5dp in from the right
        // edge and its top sits 5dp below the top.
        canvas.translate(
              width - badgeWidth - DensityUtil.dp2px(5.0F),
              DensityUtil.dp2px(5.0F));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(canvas);
        canvas.restore();

        // setTargetDensity keeps the result's intrinsic size scaled for the display's density.
        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * It will overlay 2 drawables.
     */
    public static Drawable overlayDrawables(Context context, Drawable drawable, Drawable overlay) {
        Bitmap bitmap;
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int oWidth = overlay.getIntrinsicWidth();
        int oHeight = overlay.getIntrinsicHeight();

        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // The overlay is drawn second, so it sits on top, anchored at the top-left at its own
        // size; any part beyond the base size is cut off by the bitmap.
        overlay.setBounds(0, 0, oWidth, oHeight);
        overlay.draw(canvas);

        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Draws a bitmap scaled to fill the given bounds, centered and clipped to them.
     */
    public static void drawFitInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        // Scales so the bitmap covers the bounds, centres it, and clips the overflow. Example: a
        // 200x100 bitmap in 100x100 bounds gives 10000 < 20000, so factor 1.0 and translate x by
        // -50, showing the middle 100 pixels.
        if (bitmap == null) return;
        final int bmpWidth, bmpHeight, canvasWidth, canvasHeight;
        bmpWidth = bitmap.getWidth();
        bmpHeight = bitmap.getHeight();

        canvasWidth = right - left;
        canvasHeight = bottom - top;

        canvas.save();

        // The clip is set before translate and scale, so it stays in the caller's coordinates.
        canvas.clipRect(left, top, right, bottom);

        // canvas is relatively narrower than the bitmap: fit the height
        if (canvasWidth * bmpHeight < canvasHeight * bmpWidth) {
            float factor = canvasHeight / (float) bmpHeight;
            canvas.translate(
                  left + (canvasWidth - (int) (bmpWidth * factor)) / 2,
                  top + (canvasHeight - (int) (bmpHeight * factor)) / 2);
            canvas.scale(factor, factor);
        }
        // otherwise fit the width
        else {
            float factor = canvasWidth / (float) bmpWidth;
            canvas.translate(
                  left + (canvasWidth - (int) (bmpWidth * factor)) / 2,
                  top + (canvasHeight - (int) (bmpHeight * factor)) / 2);
            canvas.scale(factor, factor);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Maps a width x height area onto the given view bounds, enlarged by one percent.
     */
    public static void setScaleMatrix(Matrix matrix, int width, int height, int imageViewLeft, int imageViewTop, int imageViewRight, int imageViewBottom) {

        // Because preScale is applied before the translation, a point maps to (left + sx*x, top +
        // sy*y). Example: width 100 in a view spanning 0..200 gives sx = 200*1.01/100 = 2.02.
        matrix.setTranslate(imageViewLeft,
              imageViewTop);

        matrix.preScale(
              (float) ((imageViewRight - imageViewLeft)*1.01 / width),
              (float) ((imageViewBottom - imageViewTop)*1.01 / height));
    }

    /**
     * Returns b itself when the size already matches. Otherwise it scales to cover the destination
     * and crops the centre. Example: 400x200 to 100x100 gives scale 0.5 (200 >= 100), scaled
     * 200x100, dx 100 halved to 50, dy 0, so a 100x100 crop is taken at x=50.
     */
    public static Bitmap centerCrop(Bitmap b, int destWidth, int destHeight) {
        if (b == null) return b;
        final int originalWidth = b.getWidth();
        final int originalHeight = b.getHeight();
        final boolean scaleNeeded = originalWidth != destWidth
              || originalHeight != destHeight;

        if (scaleNeeded) {
            Bitmap croppedBitmap = null;
            Matrix m = new Matrix();

            float scale = destHeight / (float) originalHeight;
            if (originalWidth * scale < destWidth) {
// Need to scale horizontally
                scale = destWidth / (float) originalWidth;
            }
            m.postScale(scale, scale);

            float dx = (originalWidth * scale - destWidth);
            float dy = (originalHeight * scale - destHeight);

            // When the scaled size equals the destination exactly, no crop is needed and a single
            // scaled copy is returned.
            if (dx > 0 || dy > 0) {
// Need to crop
                croppedBitmap = Bitmap.createBitmap(b, 0, 0,
                      originalWidth, originalHeight, m, true);

                // Halving the overflow with a shift centres the crop window; a negative overflow
                // is clamped to 0.
                dx = dx > 0 ? ((int) dx >> 1) : 0;
                dy = dy > 0 ? ((int) dy >> 1) : 0;
                croppedBitmap = Bitmap.createBitmap(croppedBitmap, (int) dx, (int) dy, destWidth, destHeight);
                return croppedBitmap;
            } else {
// Simple matrix scale
                return Bitmap.createBitmap(b, 0, 0, originalWidth,
                      originalHeight, m, true);

            }
        }
        return b;
    }

    public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
//如果CANVAS范围太小，则STRETCH
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            drawStretch(canvas, bitmap, left, top, right, bottom, paint);
            return;
        }

//CANVAS范围大于或等于WIDTH和HEIGHT，画平铺图
        Rect dst = new Rect(0, 0, right - left, bottom - top);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Shader oldShader = paint.getShader();

        paint.setShader(shader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(dst, paint);
        // The caller's original shader is put back on the shared Paint, so the paint is not left
        // changed.
        paint.setShader(oldShader);

        canvas.restore();
    }

    /**
     * X and Y are scaled independently, so the aspect ratio is not kept. For example, a 50x50
     * bitmap in 200x100 bounds scales by 4 and 2.
     */
    public static void drawStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {

        final float scaleX = (float) (right - left) / bitmap.getWidth();
        final float scaleY = (float) (bottom - top) / bitmap.getHeight();

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);


        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();

    }

    /**
     * The opaque rounded rect acts as an alpha mask, and SRC_IN keeps bitmap pixels only where
     * that mask is opaque. Only the mask's alpha matters, not its grey colour. The output is
     * always a new ARGB_8888 bitmap of the same size.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float roundedCornersRadius) {
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
              bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundedCornersRadius, roundedCornersRadius,
              paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Crops in source coordinates instead of first making a scaled copy. Example: 400x200 to
     * 100x100 with scale 0.5 gives dx = 400 - 100/0.5 = 200, halved to 100, and dy 0, so the
     * source rect (100,0,300,200) is drawn into 100x100 and then rounded by the SRC_IN mask.
     */
    public static Bitmap centerCropRounded(Bitmap b, float roundedCornersRadius, int destWidth, int destHeight) {
        if (b == null) return b;
        final int originalWidth = b.getWidth();
        final int originalHeight = b.getHeight();
        final boolean scaleNeeded = originalWidth != destWidth
              || originalHeight != destHeight;
        Rect rect;

        if (scaleNeeded) {
            float scale = destHeight / (float) originalHeight;
            if (originalWidth * scale < destWidth) {
// Need to scale horizontally
                scale = destWidth / (float) originalWidth;
            }

            if (originalWidth * scale - destWidth > 0 || originalHeight * scale - destHeight > 0) {
// Need to crop
                float dx = originalWidth - destWidth / scale;
                float dy = originalHeight - destHeight / scale;
                dx = dx > 0 ? ((int) dx >> 1) : 0;
                dy = dy > 0 ? ((int) dy >> 1) : 0;
                rect = new Rect((int) dx, (int) dy, originalWidth - (int) dx,
                      originalHeight - (int) dy);
            } else {
                rect = new Rect(0, 0, originalWidth, originalHeight);
            }
        } else {
            rect = new Rect(0, 0, originalWidth, originalHeight);
        }


        Bitmap output = Bitmap.createBitmap(destWidth,
              destHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect2 = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect2);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundedCornersRadius, roundedCornersRadius,
              paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // drawBitmap maps the source rect onto the full output, which performs the scaling that
        // the crop step left out.
        canvas.drawBitmap(b, rect, rect2, paint);
        return output;
    }
}
