/*
 * Holds four strings. Each is produced by StringDecoder.decode when the object initializes, and
 * @JvmField exposes it to Java as a static field.
 */
package unnamed

object UrlConstants2 {

    @JvmField
    val url1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val url2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val url3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val url4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
