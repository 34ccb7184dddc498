/*
 * Tells whether a string is non-null and has non-whitespace content; e.g. " " is invalid.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 字符串有效性判断
 */
public class StringValidator {
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }
}
