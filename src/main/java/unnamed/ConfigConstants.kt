/*
 * Holds two strings, each decoded once at companion initialization and exposed as static Java
 * fields.
 */
package unnamed

class ConfigConstants {
    companion object {
        @JvmField val configKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val configSecret: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
