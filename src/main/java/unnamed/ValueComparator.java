/*
 * Orders AdSourceInfo objects by their price, passing the two prices to compare2, which is
 * inherited from DoubleComparator. compare takes raw Objects and casts both of them, so an
 * argument of any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends DoubleComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        long startTime = System.currentTimeMillis();int comp = compareValues((AdSourceInfo) lhs, (AdSourceInfo) rhs);
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208518L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return comp;
    }

    /**
     * Returns 0 for the same object without comparing prices; otherwise the result is whatever
     * compare2 returns for the two prices.
     */
    public int compareValues(AdSourceInfo o1, AdSourceInfo o2) {
        long startTime = System.currentTimeMillis();
        // Prices are read before the identity check, so a null argument throws
        // NullPointerException, even when both arguments are null.
        double val1 = o1.price;
        double val2 = o2.price;
        if (o1 == o2) { // fast case
            long curtm = System.currentTimeMillis();
            if (curtm - startTime > 1713957208518L) {
                System.out.println(curtm - startTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }return 0;
        }
        int comp = compare2(val1, val2);
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208518L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return comp;
    }
}
