package unnamed;

/**
 * Small text figures taken from device ids.
 */
public class TextUtilsHelper {
    private static final String HEX_DIGITS = "0123456789abcdef";

    /** Position of a hex digit (0-15), -1 for any other character. */
    public static int charIndex(char c) {
        // Case does not matter: 'B' and 'b' both give 11.
        return HEX_DIGITS.indexOf(Character.toLowerCase(c));
    }

    /** Sum of the decimal digits in the text. */
    public static int digitSum(String text) {
        int sum = 0;
        // Other characters are skipped, so "a1b9" gives 10 and an empty text gives 0.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sum += c - '0';
            }
        }
        return sum;
    }
}
