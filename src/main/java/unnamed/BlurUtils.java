/*
 * Blurs a bitmap at the given radius using the stackblur library's NativeBlurProcess.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BlurUtils {

    public static Bitmap blur2(final Bitmap source, int radius) {
        return new NativeBlurProcess().blur(source, radius);
    }
}
