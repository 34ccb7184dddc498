/*
 * Orders doubles from largest to smallest: equal values give 0, a larger first argument gives -1,
 * and anything else gives 1.
 */
package unnamed;

public class DoubleComparator {

    public int compare2(double o1, double o2) {

        long l = System.currentTimeMillis();
        int n = 0;
        if (o1 == o2) {

            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713957208518L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return n;
        }
        // compare2(3.0, 1.0) gives -1, so a larger value sorts first. If either value is NaN, both
        // tests fail and the result is 1.
        n = o1 > o2 ? -1 : 1;

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713957208518L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return n;
    }
}
