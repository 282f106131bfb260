/*
 * Sorts CachedLoader candidates so that the one whose loader reports the highest
 * preemptOtherLoaders value comes first.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator
        implements Comparator {
    public ValueComparator() {
    }

    /**
     * Arguments that are not CachedLoader instances throw ClassCastException from the casts.
     */
    @Override
    public int compare(Object obj, Object obj2) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = compareCandidates((CachedLoader) obj, (CachedLoader) obj2);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011544L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Orders candidates by descending value
    public int compareCandidates(CachedLoader first, CachedLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        double firstValue = first.loader.preemptOtherLoaders();
        // The operands are swapped to give descending order. First 2.0 and second 5.0 give
        // Double.compare(5.0, 2.0) = 1, which places first after second. NaN counts as largest, so
        // it sorts first.
        int compare = Double.compare(second.loader.preemptOtherLoaders(), firstValue);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011544L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }
}
