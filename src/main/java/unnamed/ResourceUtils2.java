/*
 * Provides two small resource helpers: one appends a suffix to path strings, the other loads a
 * drawable sized to its intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    /**
     * Appends the suffix only when the path contains the first decoded string and neither of the
     * other two; a null path throws NullPointerException.
     */
    public static String ensureSuffix(String path) {
        return path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !path.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                path + StringDecoder.decode(new byte[]{}, new byte[]{}) : path;
    }

    public static Drawable getBoundedDrawable(Context context, int resourceId) {
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // Bounds equal to the intrinsic size let the drawable be drawn without a layout pass;
        // 24x48 gives (0, 0, 24, 48). A drawable with no intrinsic size reports -1.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
