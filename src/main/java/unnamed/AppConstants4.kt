/*
 * Holds one tag string, decoded by StringDecoder when the companion initializes.
 */
package unnamed

class AppConstants4 {
    companion object {
        val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
