/*
 * Static Android image helpers: drawing a bitmap into a canvas region by tiling, stretching or
 * centering; building scaled, cropped, rounded, rotated or layered bitmaps; decoding downsampled
 * images from files with EXIF rotation applied; and resolving content URIs to file paths through
 * the ContentResolver. drawWithMode picks drawCentered, drawStretched or drawTiled from a MODE_
 * constant, and drawTiled itself falls back to drawStretched. decodeFileWithRotation chains
 * getExifRotation, decodeSampledBitmap and rotateBitmap. getRealPathFromUri hands off to getPath,
 * which tests the URI authority with the is*Document helpers and reads a column through
 * getDataColumn. No mutable state is shared; the class holds only constants.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {

    /**
     * Log tag used by scaleBitmap when it has no input or the platform scaling call fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Draw modes read by the switch in drawWithMode; any other value makes that method draw
     * nothing for a bitmap drawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * 画拉伸图片
     */
    public static void drawStretched(final Canvas canvas, final Bitmap bitmap,
                                     final int srcLeft, final int srcTop, final int srcRight, final int srcBottom, final Paint paint) {
        long markTime = System.currentTimeMillis();
        // The scale factors map the whole bitmap onto the target box, ignoring aspect ratio; e.g.
        // a 100x50 bitmap into a 200x100 box gives kw = 2.0 and kh = 2.0, while into 300x100 it
        // gives kw = 3.0 and kh = 2.0, so the image is distorted.
        final float kw = (srcRight - srcLeft) / (float) (bitmap.getWidth());
        final float kh = (srcBottom - srcTop) / (float) (bitmap.getHeight());

        // Save and restore wrap the translate and scale, so the caller's canvas matrix is
        // unchanged after the call.
        canvas.save();
        canvas.translate(srcLeft, srcTop);
        canvas.scale(kw, kh);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 画拼接图片
     */
    public static void drawTiled(final Canvas canvas, final Bitmap bitmap,
                                 final int srcLeft, final int srcTop, final int srcRight, final int srcBottom, final Paint paint) {
        long markTime = System.currentTimeMillis();
        final int bitmapWidth = bitmap.getWidth();
        final int srcWidth = srcRight - srcLeft;
        // Tiling only happens when the bitmap fits inside the box in both dimensions; a bitmap
        // wider or taller than the box is stretched instead, which for a larger bitmap means it
        // shrinks.
        if (bitmapWidth > srcWidth) {
            drawStretched(canvas, bitmap, srcLeft, srcTop, srcRight, srcBottom, paint);
        } else {
            final int bitmapHeight = bitmap.getHeight();
            final int srcHeight = srcBottom - srcTop;
            if (bitmapHeight > srcHeight) {
                drawStretched(canvas, bitmap, srcLeft, srcTop, srcRight, srcBottom, paint);
            } else {
                final Rect dest = new Rect(0, 0, srcWidth, srcHeight);
                // REPEAT in both directions makes the paint fill any rectangle with copies of the
                // bitmap; the copies are cut off at the right and bottom edges when the box is not
                // a whole multiple of the bitmap size.
                final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The paint belongs to the caller, so its existing shader is kept and put back
                // right after the draw; without that the caller's later draws would also paint the
                // tiled bitmap.
                final Shader oldShader = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                // Shader coordinates follow the canvas matrix, so translating before drawing a
                // rectangle at the origin starts the first tile exactly at (srcLeft, srcTop)
                // instead of at the canvas origin.
                canvas.translate(srcLeft, srcTop);
                canvas.drawRect(dest, paint);
                paint.setShader(oldShader);
                canvas.restore();
            }
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 居中图片
     */
    public static void drawCentered(final Canvas canvas, final Bitmap bitmap,
                                    final int srcLeft, final int srcTop, final int srcRight, final int srcBottom, final Paint paint) {
        long markTime = System.currentTimeMillis();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int srcWidth = srcRight - srcLeft;
        final int srcHeight = srcBottom - srcTop;

        canvas.save();
        if (bitmapWidth <= srcWidth && bitmapHeight <= srcHeight) { // fits: center without scaling
            // Integer division splits the free space evenly; e.g. a 40x20 bitmap in a 100x100 box
            // at (0,0) is drawn at (30,40) at its natural size.
            canvas.translate(srcLeft + ((srcWidth - bitmapWidth) / 2),
                    srcTop + ((srcHeight - bitmapHeight) / 2));
        } else { // too large: scale down to fit, then center

            float scaleFactor;
            // Cross-multiplying compares the two aspect ratios without division: when the box is
            // relatively wider than the bitmap, height limits the scale. E.g. box 200x100, bitmap
            // 400x400: 200*400 = 80000 > 400*100 = 40000, so scaleFactor = 0.25, the drawn size is
            // 100x100 and the offset is (50,0).
            if ((srcWidth *  bitmapHeight) > (bitmapWidth * srcHeight)) {
                scaleFactor = srcHeight / (float) bitmapHeight;
                canvas.translate(srcLeft + ((srcWidth - (int) (scaleFactor * bitmapWidth)) / 2),
                        srcTop + ((srcHeight - (int) (scaleFactor * bitmapHeight)) / 2));
            } else {
                scaleFactor = srcWidth / (float) bitmapWidth;
                canvas.translate(srcLeft + ((srcWidth - (int) (scaleFactor * bitmapWidth)) / 2),
                        srcTop + ((srcHeight - (int) (scaleFactor * bitmapHeight)) / 2));
            }

            // The scale comes after the translate, so the offset stays in box pixels while the
            // bitmap itself is shrunk; the smaller of the two factors keeps the whole image
            // visible.
            canvas.scale(scaleFactor, scaleFactor);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param ratio  比例
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmapByFactor(Bitmap origin, float ratio) {
        long markTime = System.currentTimeMillis();
        // The new size is truncated toward zero; e.g. a 301x200 bitmap at ratio 0.5 becomes
        // 150x100. A ratio small enough to give a zero dimension ends in the catch inside
        // scaleBitmap and yields null.
        int width = (int) (origin.getWidth() * ratio);
        int height = (int) (origin.getHeight() * ratio);
        Bitmap result = scaleBitmap(origin, width, height);
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        long markTime = System.currentTimeMillis();
        if (origin == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // When the size already matches, the same Bitmap instance is returned rather than a copy,
        // so the caller must not recycle the original while still using the result.
        if (newWidth == origin.getWidth() && newHeight == origin.getHeight()) {
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return origin;
        }

        Bitmap result = null;
        // Filtering is on for smoother scaling. Any failure here, including running out of memory,
        // is logged and turned into a null result instead of being thrown.
        try {
            result = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        } catch (java.lang.OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (java.lang.Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Bitmap centerCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
        long markTime = System.currentTimeMillis();
        if (null == bitmap) {
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        int bitmap_width = bitmap.getWidth(), bitmap_height = bitmap.getHeight();

        if (bitmap_width == targetWidth && bitmap_height == targetHeight) {
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        Matrix matrix = new Matrix();
        // The factor first matches the height, then switches to matching the width if the scaled
        // width would fall short, so the scaled image covers the whole target. E.g. 400x300 to
        // 200x200: factor = 0.667, scaled width is about 266.7, which is not short of 200, so the
        // factor stays and extraWidth is about 66.7.
        float factor = targetHeight / (float) bitmap_height;
        if ((bitmap_width * factor) < targetWidth) {
            factor = targetWidth / (float) (bitmap_width);
        }
        matrix.postScale(factor, factor);
        float extraWidth = bitmap_width * factor - targetWidth;
        float extraHeight = bitmap_height * factor - targetHeight;

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap_width, bitmap_height, matrix, true);
        // crop the scaled bitmap to the target size around its center
        if (extraWidth > 0 || extraHeight > 0) {
            // The cast binds before the division: (int) 66.7 / 2 = 66 / 2 = 33, so the crop starts
            // 33 px in and keeps the centered 200x200 region. When neither dimension has extra
            // pixels, the scaled bitmap is returned as is.
            int x = extraWidth > 0 ? (int) extraWidth / 2 : 0;
            int y = extraHeight > 0 ? (int) extraHeight / 2 : 0;
            resultBitmap = Bitmap.createBitmap(resultBitmap, x, y, targetWidth, targetHeight);
        }

        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultBitmap;
    }

    /**
     * 旋转bitmap
     *
     * @param rotateD 旋转角度
     * @param b       要旋转的bitmap
     */
    public static Bitmap rotateBitmap(int rotateD, Bitmap b) {
        long markTime = System.currentTimeMillis();
        android.graphics.Matrix m = new android.graphics.Matrix();
        // Positive degrees rotate clockwise, and createBitmap sizes the result to the rotated
        // bounds; e.g. a 400x300 bitmap turned by 90 becomes 300x400. The bitmap must not be null.
        m.postRotate(rotateD);

        Bitmap result = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解码图片
     *
     * @param imgPath 图片路径
     */
    public static Bitmap decodeSampledBitmap(String imgPath, final int requestWidth, final int requestHeight) {
        long markTime = System.currentTimeMillis();
        // First decode with inJustDecodeBounds=true to check dimensions
        Bitmap bitmap;

        try {
            File f = new File(imgPath);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image size into options.outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);

            // Calculate inSampleSize
            int sampleSize = 1;

            // The sample size doubles while halving once more would still meet both requested
            // sizes, so it is always a power of two. E.g. 4000x3000 with a request of 1000x700: 1
            // becomes 2 (2000, 1500), 2 becomes 4 (1000, 750), and it stops at 4 because 500 <
            // 1000, which decodes to about 1000x750.
            while ((options.outWidth / sampleSize / 2 >= requestWidth)
                    && (options.outHeight / sampleSize / 2 >= requestHeight)) {
                sampleSize = sampleSize * 2;
            }

            // Decode bitmap with inSampleSize set
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            // A new stream is opened because the bounds pass has already read the first one. Only
            // a missing file is caught; for unreadable data the decoder returns null, which passes
            // through.
            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, decodeOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap = null;
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * 获取图片真实路径
     *
     * @param context 上下文 Context
     * @param uri     图片 uri
     * @return 真实路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {
        long markTime = System.currentTimeMillis();
        // getPath can also run below KitKat, so the document-URI branch is taken only on KitKat
        // and above; older versions go straight to the scheme checks.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String result = null;
        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // The document id is split on a decoded separator: split[0] picks the storage
                // type, and split[1] is the remainder used as the relative path. An id without a
                // separator makes split[1] throw.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String tp = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    result = tp;
                }

            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long; a non-numeric id throws
                // NumberFormatException out of this method.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                result = getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) { // MediaProvider
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // split[1] is bound as the single selection argument, so the id is never
                // concatenated into the query text.
                final String[] selectionArgs = new String[]{split[1]};

                result = getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) { // MediaStore (and general)
            // google是MediaStore
            if (isGooglePhotosUri(uri)) {
                // For this authority the last path segment is returned directly as the result,
                // without a query.
                result = uri.getLastPathSegment();
            } else {
                result = getDataColumn(context, uri, null, null);
            }

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) { // File
            result = uri.getPath();
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Get the value of the data column for this Uri. 此方法用户获取图片所在路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long markTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            // No sort order is given; only the first row is read.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // A null cursor or an empty result falls through to return null. getColumnIndexOrThrow
            // throws IllegalArgumentException when the named column is absent.
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            // The cursor is closed on every path, including the early return inside the try and
            // any exception from the query.
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long markTime = System.currentTimeMillis();
        // String.equals with a null authority returns false, so a URI without an authority is
        // never matched. The three helpers below use the same comparison.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long markTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        long markTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long markTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转换成圆角图片
     *
     * @param bitmap 原图
     * @return 圆角图片
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPX) {
        long markTime = System.currentTimeMillis();
        if (null == bitmap) {
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        //初始化目标图片
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(output);
        //创建画笔
        final Paint paint = new Paint();
        //初始化画笔色域
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        //清空画布
        canvas.drawARGB(0, 0, 0, 0);
        //背景颜色
        paint.setColor(0xff424242);
        // The rounded rectangle acts as a mask: only its opaque alpha matters, because the next
        // draw replaces its colour.
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
        // SRC_IN keeps bitmap pixels only where the mask already has alpha, so the corners outside
        // the rounded rectangle stay transparent in the ARGB_8888 output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 转换成居中裁剪的圆角图片
     *
     * @param bitmap 原图
     * @return 圆角图片
     */
    public static Bitmap getRoundedCenterCroppedBitmap(Bitmap bitmap, float roundPX, int targetWidth, int targetHeight) {
        long markTime = System.currentTimeMillis();
        if (null == bitmap) {
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        int bitmap_width = bitmap.getWidth(), bitmap_height = bitmap.getHeight();

        Rect src = new Rect(0, 0, bitmap_width, bitmap_height);

        if (bitmap_width != targetWidth || bitmap_height != targetHeight) {
            // Same cover rule as centerCrop: match the height, or the width if the height factor
            // leaves the width short. A target equal to the bitmap size skips this step, and the
            // whole bitmap is the source.
            float factor = targetHeight / (float) bitmap_height;
            if ((bitmap_width * factor) < targetWidth) {
                factor = targetWidth / (float) (bitmap_width);
            }
            if (bitmap_width * factor - targetWidth > 0 || bitmap_height * factor - targetHeight > 0) {
                // Here the crop is worked out in original-bitmap pixels instead of scaling first.
                // E.g. 400x300 to 200x200: factor is about 0.667, extraWidth = 400 - 200/0.667 =
                // 100, so 50 px come off each side; extraHeight = 300 - 300 = 0. The source
                // becomes (50,0,350,300), a 300x300 square.
                float extraWidth = bitmap_width - targetWidth / factor;
                int width = extraWidth > 0 ? (int) extraWidth / 2 : 0;
                float extraHeight = bitmap_height - targetHeight / factor;
                int height = extraHeight > 0 ? (int) extraHeight / 2 : 0;
                src.set(width, height, bitmap_width - width, bitmap_height - height);
            }
        }

        //初始化目标图片
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(output);
        //创建画笔
        final Paint paint = new Paint();
        //初始化画笔色域
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        //清空画布
        canvas.drawARGB(0, 0, 0, 0);
        //背景颜色
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing the source rectangle into the output rectangle does the scaling in one step
        // (300x300 onto 200x200 in the example), and the SRC_IN mask then rounds the corners.
        canvas.drawBitmap(bitmap, src, rect, paint);
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 画居中bitmap
     */
    public static void drawFitCenter(final Canvas canvas, final Bitmap bitmap,
                                     final int srcLeft, final int srcTop, final int srcRight, final int srcBottom, final Paint paint) {
        long markTime = System.currentTimeMillis();
        if (null == bitmap) {
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int srcWidth = srcRight - srcLeft;
        final int srcHeight = srcBottom - srcTop;
        canvas.save();
        // Clipping to the box hides the parts of the scaled bitmap that spill over its edges.
        canvas.clipRect(srcLeft, srcTop, srcRight, srcBottom);

        // The bitmap is always scaled, up or down, so that it covers the box; overflow is cropped
        // evenly by the clip. E.g. box 100x100, bitmap 200x100: 100*100 = 10000 < 200*100 = 20000,
        // so scaleFactor = 1.0 and x = (100 - 200) / 2 = -50, leaving 50 px hidden on each side.
        if ((srcWidth * bitmapHeight) < (bitmapWidth * srcHeight)) {
            float scaleFactor = srcHeight / (float) bitmapHeight;
            canvas.translate(srcLeft + ((srcWidth - (int) (scaleFactor * bitmapWidth)) / 2),
                    srcTop + ((srcHeight - (int) (scaleFactor * bitmapHeight)) / 2));
            canvas.scale(scaleFactor, scaleFactor);
        } else {
            float scaleFactor = srcWidth / (float) bitmapWidth;
            canvas.translate(srcLeft + ((srcWidth - (int) (scaleFactor * bitmapWidth)) / 2),
                    srcTop + ((srcHeight - (int) (scaleFactor * bitmapHeight)) / 2));
            canvas.scale(scaleFactor, scaleFactor);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Transform matrix
     */
    public static void setTransformMatrix(Matrix matrix, int w, int h, int left, int top,
                                          int right, int bottom) {
        long markTime = System.currentTimeMillis();
        // setTranslate replaces any previous contents of the matrix. preScale then makes the scale
        // apply before the translate, so a point maps to (left + x*sx, top + y*sy).
        matrix.setTranslate(left, top);
        // The scale maps w x h onto the box enlarged by 1.01; e.g. w = 100 and a 200 px wide box
        // give sx = 2.02, so x = 100 lands 202 px from left.
        matrix.preScale((float) ((right - left) * 1.01 / w), (float) ((bottom - top) * 1.01 / h));
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 叠加两个drawable，获取一个新的drawable
     */
    public static Drawable overlayDrawables(Context context, Drawable lowerLayer, Drawable upperLayer) {
        long markTime = System.currentTimeMillis();
        int imageHeight = lowerLayer.getIntrinsicHeight();
        int imageWidth = lowerLayer.getIntrinsicWidth();
        // The output takes the lower drawable's intrinsic size. A drawable without an intrinsic
        // size reports -1, and createBitmap then throws.
        Bitmap output = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int upperHeight = upperLayer.getIntrinsicHeight();
        int upperWidth = upperLayer.getIntrinsicWidth();
        // setBounds changes the caller's drawables, and the new bounds stay set after this call.
        // The upper layer keeps its own size at the top-left corner, and any part past the lower
        // layer's size is cut off.
        lowerLayer.setBounds(0, 0, imageWidth, imageHeight);
        lowerLayer.draw(canvas);
        upperLayer.setBounds(0, 0, upperWidth, upperHeight);
        upperLayer.draw(canvas);

        BitmapDrawable result = new BitmapDrawable(output);
        // The target density makes the returned drawable report its size for the current display
        // metrics.
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 把上层drawable画在右上角，获取一个drawable
     */
    public static Drawable overlayDrawableTopRight(Context context, Drawable lowerLayer, Drawable upperLayer) {
        long markTime = System.currentTimeMillis();
        int imageHeight = lowerLayer.getIntrinsicHeight();
        int imageWidth = lowerLayer.getIntrinsicWidth();
        Bitmap output = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int upperHeight = upperLayer.getIntrinsicHeight();
        int upperWidth = upperLayer.getIntrinsicWidth();
        lowerLayer.setBounds(0, 0, imageWidth, imageHeight);
        lowerLayer.draw(canvas);
        canvas.save();
        // The upper layer's right edge is placed an inset in from the output's right edge, with
        // the same inset from the top. Both insets come from DensityConverter.dpToPx(5.0F); e.g.
        // lower 100 wide and upper 20 wide put it at x = 80 minus that inset.
        canvas.translate(imageWidth - upperWidth - DensityConverter.dpToPx(5.0F), DensityConverter.dpToPx(5.0F));
        upperLayer.setBounds(0, 0, upperWidth, upperHeight);
        upperLayer.draw(canvas);
        canvas.restore();
        BitmapDrawable result = new BitmapDrawable(output);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按模式把drawable画到指定区域
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int notifyMode,
                                    int srcLeft, int srcTop, int srcRight, int srcBottom, Paint drawPaint) {
        long markTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (notifyMode) {
                    case MODE_CENTER:
                        drawCentered(canvas, bitmap, srcLeft, srcTop, srcRight, srcBottom, drawPaint);
                        break;
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, srcLeft, srcTop, srcRight, srcBottom, drawPaint);
                        break;
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, srcLeft, srcTop, srcRight, srcBottom, drawPaint);
                        break;
                    // Any mode other than the three constants draws nothing.
                    default:
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch is always stretched to the box by its own rules; notifyMode and
            // drawPaint are not used for it. A drawable that is neither type is not drawn at all.
            drawable.setBounds(srcLeft, srcTop, srcRight, srcBottom);
            drawable.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取Uri对应的真实路径
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        long markTime = System.currentTimeMillis();
        // On KitKat and above all the work goes to getPath; the code below runs only on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = getPath(context, contentUri);
            long elapsed = System.currentTimeMillis() - markTime;
            if (elapsed > 1713957208779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }

        String absolutePath = null;
        //ensure the contentUri is legal
        if (contentUri != null) {
            String contentPath = contentUri.toString();
            // The first ten characters of the URI string are skipped, and a match on the decoded
            // prefix returns null without any query. A URI string shorter than ten characters
            // makes substring throw.
            if (contentPath.substring(10, contentPath.length())
                    .startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - markTime;
                if (elapsed > 1713957208779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        String[] proj = {};
        Cursor imgCursor = context.getContentResolver().query(contentUri, proj, null, null, null);

        if (imgCursor != null) {
            imgCursor.moveToFirst();
            int columnIndex = imgCursor.getColumnIndex(proj[0]);
            absolutePath = imgCursor.getString(columnIndex);
            imgCursor.close();
        }

        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath;
    }

    public static int getExifRotation(String filePath) {
        long markTime = System.currentTimeMillis();
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Getting the rotation
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees. Normal, flipped, transposed or missing
            // orientations leave rotate at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;

            }

        } catch (IOException e) {
            // A file that cannot be read for EXIF is reported and treated as unrotated, so the
            // method returns 0 instead of throwing.
            e.printStackTrace();
        }
        Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotate);
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotate;
    }

    public static byte[] bitmapToBytes(Bitmap mBitmap) {
        long markTime = System.currentTimeMillis();
        byte[] photoData = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so 100 as quality has no visible effect. A null bitmap throws
            // inside the try, which the catch turns into a null result.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            photoData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return photoData;
    }

    /**
     * 解码图片，并按照EXIF方向进行旋转
     * @param targetPath 原文件路径
     * @param width 需要的宽度
     * @param height 需要的高度
     */
    public static Bitmap decodeFileWithRotation(String targetPath, int width, int height) {
        long markTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            //旋转角度
            int angle = ImageUtils.getExifRotation(targetPath);

            // The sample size is worked out from the stored, unrotated dimensions, so for a 90 or
            // 270 degree image the requested width is compared with what ends up as the height.
            bitmap = ImageUtils.decodeSampledBitmap(targetPath, width, height);
            // Rotation is skipped when the angle is 0, so no extra bitmap is made for upright
            // images.
            if (angle != 0)
                bitmap = ImageUtils.rotateBitmap(angle, bitmap);
        } catch (Exception e) {
            // Any failure, including a null decode followed by a rotation, is caught here, and the
            // method returns null.
            e.printStackTrace();
            bitmap = null;
        }
        long elapsed = System.currentTimeMillis() - markTime;
        if (elapsed > 1713957208779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

}
