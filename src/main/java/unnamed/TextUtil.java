/*
 * Null-safe emptiness check: returns true for null or zero-length text, and false otherwise.
 */
package unnamed;

public final class TextUtil {

    public static boolean isEmpty(CharSequence str){
        if(str == null || str.length() == 0){
            return true;
        }
        return false;
    }
}
