/*
 * A mutable pair of two strings, set by the constructor and changeable through setters. Each
 * getter and setter wraps a single field access in the same elapsed-time check used across these
 * classes.
 */
package unnamed;

public class StringPair {

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The empty-string initializers run before the constructor body, which then assigns first and
     * second. A constructed instance therefore holds the constructor's arguments, null included,
     * not "".
     */
    private String first = "";
    private String second = "";

    public String getFirst() {
        long startTime = System.currentTimeMillis();
        String string = this.first;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208784L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Nothing here checks the argument, so after setFirst(null) getFirst returns null; setSecond
     * behaves the same way.
     */
    public void setFirst(String first) {
        long startTime = System.currentTimeMillis();
        this.first = first;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208784L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecond(String second) {
        long startTime = System.currentTimeMillis();
        this.second = second;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208784L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getSecond() {
        long startTime = System.currentTimeMillis();
        String string = this.second;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713957208784L) {
            System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return string;
    }

}
