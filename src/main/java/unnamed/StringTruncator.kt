package unnamed

object StringTruncator {
    // Cuts text longer than maxLen and appends a short suffix in place of the last three characters
    fun truncate(text: String, maxLen: Int): String {
        if (text.length > maxLen) {
            return text.substring(0, maxLen - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return text
    }
}
