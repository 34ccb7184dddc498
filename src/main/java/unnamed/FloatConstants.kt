/*
 * Groups Float limits and sizes as compile-time constants, with the infinities and NaN produced by
 * dividing by zero. Getter properties return the same values from Float's companion.
 */
package unnamed

public object FloatConstants {
    public const val NEGATIVE_INFINITY: Float = -(1.0F / 0.0F)
    public const val MIN_VALUE: Float = Float.MIN_VALUE
    /**
     * 0.0F / 0.0F yields NaN, and NaN never equals itself, so test with isNaN() rather than ==.
     */
    public const val NaN: Float = (0.0F / 0.0F)
    public const val POSITIVE_INFINITY: Float = (1.0F / 0.0F)
    public const val MAX_VALUE: Float = Float.MAX_VALUE
    public const val SIZE_BITS: Int = 32
    public const val SIZE_BYTES: Int = 4

    public val negativeInfinity: Float
        get() = Float.NEGATIVE_INFINITY

    public val positiveInfinity: Float
        get() = Float.POSITIVE_INFINITY

    public val minValue: Float
        get() = Float.MIN_VALUE

    public val maxValue: Float
        get() = Float.MAX_VALUE

    public val nan: Float
        get() = Float.NaN
}
