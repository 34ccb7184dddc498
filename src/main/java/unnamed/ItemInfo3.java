/*
 * A mutable holder that pairs an int level with a String label. Objects are built either empty,
 * which leaves level 0 and label null, or from both values. The getters and setters read and write
 * the two fields directly and check nothing. toString joins both values into one string.
 */
package unnamed;

public class ItemInfo3 {

    /**
     * No range is enforced. Any int is accepted, including negatives.
     */
    private int level;
    /**
     * May be null. toString then prints "null" for it through string concatenation.
     */
    private String label;

    public ItemInfo3() {
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String str = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed-time check whose threshold is never reached in practice
        if (elapsed > 1713957208759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int i = this.level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Concatenation runs left to right with a String already on the left, so the quote and
        // brace chars are appended as text and not added as numbers.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label + '\'' + '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Assigns the fields directly instead of calling the setters, and keeps the given label
     * reference as it is.
     */
    public ItemInfo3(int level, String label) {
        this.level = level;
        this.label = label;
    }
}
