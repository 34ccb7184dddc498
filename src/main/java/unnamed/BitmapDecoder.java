/*
 * Turns an ImageSource into a Bitmap; read failures surface as IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {
    Bitmap decode(ImageSource source) throws IOException;
}
