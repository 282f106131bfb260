/*
 * Wraps an AdLoader so that collections of loaders sort by eCPM from highest to lowest, and builds
 * a one-line description of the loader. A sequence number from a shared static counter breaks ties
 * between equal eCPMs. compareTo only casts its argument and hands off to compareEcpm, so sorting
 * and priority queues see the same order.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

public class AdLoaderWrapper implements Comparable {
    /**
     * Shared by every wrapper in the process, and AtomicLong means wrappers created on different
     * threads never get the same sequence.
     */
    private static final AtomicLong nextSequence = new AtomicLong();
    public final AdLoader adLoader;
    // equal eCPMs keep the order in which the loaders were wrapped
    private final long sequence = nextSequence.getAndIncrement();

    public AdLoaderWrapper(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object obj) {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException when obj is not an AdLoaderWrapper, so only wrappers
        // can be compared.
        int result = compareEcpm((AdLoaderWrapper) obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011739L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int compareEcpm(AdLoaderWrapper self) {
        long startTime = System.currentTimeMillis();
        // The same loader object compares equal before any eCPM is read, even when it has been
        // wrapped twice.
        if (adLoader == self.adLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011739L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        double ecpm = adLoader.getEcpm();
        double otherEcpm = self.adLoader.getEcpm();
        // A higher eCPM sorts first, so 5.0 against 3.0 returns -1. When either value is NaN, both
        // tests are false and the order falls to the sequence numbers.
        if (ecpm > otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011739L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        if (ecpm < otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011739L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011739L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Long.compare(sequence, self.sequence);
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011739L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }
}
