/*
 * Generic container that pairs an int code with a payload of any type. Both fields are public and
 * can also be read and written through timed getters and setters.
 */
package unnamed;

public class ValueHolder<T> {
    public T payload;
    public int code;

    /**
     * Leaves code at 0 and payload at null, the Java field defaults.
     */
    public ValueHolder() {
    }

    public void setPayload(T payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012179l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012179l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ValueHolder(int code) {
        // Delegates with a null payload, so new ValueHolder<>(5) holds code 5 and no payload.
        this(code, null);
    }

    public T getPayload() {
        long startTime = System.currentTimeMillis();
        T result = payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012179l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012179l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ValueHolder(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }
}
