/*
 * Orders ad loaders by their sort values. The raw Comparator entry point casts its arguments and
 * delegates to a typed method, which handles null loaders and identical references before passing
 * the two values to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {

    public int compareLoaders(AdLoader loader1, AdLoader loader2) {

        long l$ = System.currentTimeMillis();
        // A null loader counts as having sort value -1, so getSortValue is never called on null.
        double value1 = loader1 != null ? loader1.getSortValue() : -1;
        double value2 = loader2 != null ? loader2.getSortValue() : -1;
        // The same reference, including two nulls, returns 0 without reaching compare2.
        if (loader1 == loader2) {
            long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208518l)
                System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return 0;
        }
        int result = compare2(value1, value2);
        long l_1 = System.currentTimeMillis() - l$;if (l_1 > 1713957208518l)
            System.out.println(l_1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int compare(Object obj1, Object obj2) {

        long l$ = System.currentTimeMillis();
        // The casts are unchecked, so any argument that is neither null nor an AdLoader throws
        // ClassCastException.
        int result = compareLoaders((AdLoader) obj1, (AdLoader) obj2);
        long l_ = System.currentTimeMillis() - l$;if (l_ > 1713957208518l)
            System.out.println(l_ + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }
}
