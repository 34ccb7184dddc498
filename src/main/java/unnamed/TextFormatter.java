/*
 * Exposes text normalization as a static call that returns TextProcessor.process's result for the
 * given text.
 */
package unnamed;

public class TextFormatter {
    public static String normalizeText(String text) {

        long l$ = System.currentTimeMillis();
        String result = TextProcessor.process(text);
        long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957209132l)
            System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }
}
