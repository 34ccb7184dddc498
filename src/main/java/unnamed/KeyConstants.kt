/*
 * Holds six string constants, each set once when the object is initialized from a
 * StringDecoder.decode call. @JvmField exposes them to Java as static fields with no getters.
 */
package unnamed

object KeyConstants {
    @JvmField
    val KEY_1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
