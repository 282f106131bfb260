/*
 * Wraps one mutable string key as a value object whose equals and hashCode depend on that string
 * alone, so instances with equal keys behave as the same key in hash collections. Each method
 * measures its own run time with currentTimeMillis and prints it with a decoded suffix when it
 * exceeds a fixed constant. Calling setKey on an instance already stored in a HashMap or HashSet
 * changes its hash, and lookups can then miss it.
 */
package unnamed;

public class CacheKey {
    private String key;

    public void setKey(String key) {
        long startTime = System.currentTimeMillis();
        // A null key is accepted; equals, hashCode and toString all handle it.
        this.key = key;
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012177L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = this.key;
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012177L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        long startTime = System.currentTimeMillis();
        // Identity shortcut: an object is always equal to itself, with no field comparison.
        if (object == this) {
            long stopTime = System.currentTimeMillis();
            long diff = stopTime - startTime;
            if (diff > 1703748012177L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof CacheKey)) {
            long stopTime = System.currentTimeMillis();
            long diff = stopTime - startTime;
            if (diff > 1703748012177L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final CacheKey other = (CacheKey) object;
        // canEqual lets a subclass that overrides it refuse equality with a plain CacheKey, which
        // keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) {
            long stopTime = System.currentTimeMillis();
            long diff = stopTime - startTime;
            if (diff > 1703748012177L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        // Null-safe comparison: two null keys count as equal, and a null key is unequal to any
        // non-null key.
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long stopTime = System.currentTimeMillis();
            long diff = stopTime - startTime;
            if (diff > 1703748012177L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012177L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Result is 1 * 59 plus the key's hash, with int overflow wrapping. Example: a null key
        // gives 59 + 43 = 102, and the key "a" (hash 97) gives 156. This keeps hashCode consistent
        // with equals.
        final int PRIME = 59;
        int result = 1;
        final Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012177L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        // Instances of CacheKey and of any subclass pass this check.
        boolean result = other instanceof CacheKey;
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012177L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation turns a null key into the text "null", so toString does not throw
        // on a null key.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long stopTime = System.currentTimeMillis();
        long diff = stopTime - startTime;
        if (diff > 1703748012177L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
