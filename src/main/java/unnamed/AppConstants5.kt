/*
 * Exposes two decoded string constants as static Java fields through @JvmField on the companion.
 */
package unnamed

class AppConstants5 {

    companion object {

        @JvmField
        val TAG_FIRST = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val TAG_SECOND = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
