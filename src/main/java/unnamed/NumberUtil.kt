/*
 * Parses one segment of a string as a Double, falling back to 1.0 on any failure.
 */
package unnamed

/**
 * 数字/字符串解析工具类
 */
object NumberUtil {
    /**
     * 按分隔符拆分字符串，取指定索引的值并解析为 Double。
     * 仅有一段且索引为 0 时直接解析整个字符串；输入为空、索引为负或解析失败时返回 1.0。
     *
     * @param str 待解析字符串
     * @param index 取值索引
     */
    fun parseSegment(str: String?, index: Int): Double {
        if (str.isNullOrEmpty() || index < 0) return 1.0

        try {
            val parts = str.split(*arrayOf<String>(), ignoreCase = false, limit = 0)
            // An index past the last part throws IndexOutOfBoundsException, which the catch turns
            // into 1.0. For example, "2.5" at index 0 gives 2.5 and "abc" gives 1.0.
            val target = if (parts.size == 1 && index == 0) str else parts[index]
            return target.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1.0
    }
}
