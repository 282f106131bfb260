/*
 * Holds one text with a long timestamp, both set in the constructor and read through two getters,
 * with no setters.
 */
package unnamed;

public class TimestampedText {
    private String text;
    private long timestamp;

    /**
     * Both values are stored as given, with no check for a null text or a negative timestamp.
     */
    public TimestampedText(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getText() {
        final long startTime = System.currentTimeMillis();
        String result = text;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748011764L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return result;
    }

    public long getTimestamp() {
        final long startTime = System.currentTimeMillis();
        long result = timestamp;
        long d = System.currentTimeMillis() - startTime;
        if (d > 1703748011764L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }return result;
    }
}
