/*
 * Wraps one string fixed at construction and hands it back through two getters that return the
 * same value, while toString joins decoded text, the content and the default Object string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ContentHolder {
    private final String content;

    public ContentHolder(String str) {
        this.content = str;
    }

    /**
     * Returns the stored content unchanged; the timing check around the read prints only when
     * elapsed milliseconds exceed the fixed constant.
     */
    public String getValue() {
        long startTime = System.currentTimeMillis();
        String value = this.content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the same result as getValue, so either getter can be used.
     */
    public String getContent() {
        long startTime = System.currentTimeMillis();
        String value = this.content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The Object form (class name and hash code) is appended last, after the content.
        String superString = super.toString();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.content + StringDecoder.decode(new byte[]{}, new byte[]{}) + superString;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957209162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
