/*
 * Text checks for search keywords.
 */
package unnamed;

/**
 * 搜索关键字的文本判断
 */
public final class StringSearch {

    public static boolean isBlank(CharSequence text) {
        // Whitespace-only text counts as blank, e.g. "  " trims to empty.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isEmptyKeyword(String keyword) {
        return isBlank(keyword);
    }

    public static boolean equalsText(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            // Two nulls are equal; null and any string are not.
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
