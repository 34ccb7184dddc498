/*
 * Contract for receiving a minimum, a maximum and a current Float value.
 */
package unnamed

interface FloatValueSetter {
    fun setMinimum(min: Float)

    fun setMaximum(max: Float)

    fun setCurrent(current: Float)
}
