/*
 * Reads dimension resources through the app context held by AppContextHolder. getDimension and
 * getDimenFloat return the raw float pixel value. Every int method delegates to
 * getDimensionPixelSize, so all of those aliases return the same number.
 */
package unnamed;

/**
 * 尺寸工具：把 dimen 资源读成像素
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float getDimension(int dimenId) {
        return AppContextHolder.getContext().getResources().getDimension(dimenId);
    }

    public static float getDimenFloat(int dimenId) {
        return getDimension(dimenId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        // Android rounds the value to whole pixels and makes a non-zero size at least 1 px.
        return AppContextHolder.getContext().getResources().getDimensionPixelSize(dimenId);
    }

    public static int getDimenPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getDimen(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int getPixelSize(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int dimenToPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }

    public static int toPx(int dimenId) {
        return getDimensionPixelSize(dimenId);
    }
}
