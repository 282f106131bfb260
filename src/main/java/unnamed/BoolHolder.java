/*
 * An immutable holder for one boolean that is fixed in the constructor and read back through
 * getValue.
 */
package unnamed;

public class BoolHolder {
    private final boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        long start = System.currentTimeMillis();
        boolean result = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011539L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        return result;
    }
}
