/*
 * Orders AdInfo4 objects by their ecpm field, passing the two values to the inherited compare2.
 * The raw compare method casts both arguments, so anything that is not an AdInfo4 throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator extends TimedDoubleComparator implements Comparator {
    public int compareScores(AdInfo4 a, AdInfo4 b) {
        long startTime = System.currentTimeMillis();
        // ecpm is read before the identity check, so a null argument throws NullPointerException
        // even when both are the same reference.
        double ecpmA = a.ecpm;
        double ecpmB = b.ecpm;
        // The same object compared with itself gives 0 without calling compare2.
        if(a == b) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1703748011536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        // Both the sign and the order of the result come from compare2 on the two ecpm values, in
        // a-then-b order.
        int result = compare2(ecpmA, ecpmB);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703748011536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        long startTime = System.currentTimeMillis();
        int result = this.compareScores(((AdInfo4) first), ((AdInfo4) second));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703748011536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
