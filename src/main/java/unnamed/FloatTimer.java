/*
 * Wraps the DensityUtil2 pxToDp and dpToPx conversions, timing each call in wall-clock
 * milliseconds and printing the duration only when it exceeds a fixed threshold; the converted
 * value is returned unchanged.
 */
package unnamed;

public class FloatTimer {
    public static int floatToIntTimed(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        int _result = DensityUtil2.pxToDp(f);
        // Elapsed time comes from two currentTimeMillis readings, so clock adjustments affect it.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208780L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static int floatToIntLogged(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same timing pattern, converting the other direction.
        int _result = DensityUtil2.dpToPx(f);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713957208780L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
