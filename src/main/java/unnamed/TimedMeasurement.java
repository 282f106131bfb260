/*
 * Immutable record of a count, a ratio and a timestamp, fixed in the constructor and read back
 * through getters. Each getter times itself and prints only if the elapsed time exceeds
 * 1703748011789 ms, over fifty years.
 */
package unnamed;

public class TimedMeasurement {
    private final int count;
    private final double ratio;
    private final long timestamp;

    public TimedMeasurement(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The threshold is in milliseconds, far beyond the time taken to read one field.
        if (elapsed > 1703748011789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return timestamp;
    }

    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double ratio = this.ratio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ratio;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }
}
