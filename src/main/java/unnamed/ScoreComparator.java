/*
 * Comparator that sorts TimedLoader items by their loader's eCPM, highest first. compare takes raw
 * Objects and hands them to compareItems, which holds the ordering.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // Any element that is not a TimedLoader makes this cast throw a ClassCastException during
        // sorting.
        int result = compareItems((TimedLoader) o1, (TimedLoader) o2);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208525L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int compareItems(TimedLoader o1, TimedLoader o2) {
        long jobStartTimeMillis = System.currentTimeMillis();

        // The score arguments are swapped to sort in descending order: 3.5 against 1.2 gives -1,
        // so 3.5 comes first. Double.compare ranks NaN above every number, so a NaN score sorts to
        // the front; equal scores return 0.
        double score1 = o1.loader.getEcpm();
        double score2 = o2.loader.getEcpm();

        // 按分数从高到低排序
        int result = Double.compare(score2, score1);

        long jobEndTimeMillis = System.currentTimeMillis();

        long jobTimeMillis = jobEndTimeMillis - jobStartTimeMillis;

        if (jobTimeMillis > 1713957208525L) {
            System.out.println(jobTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
