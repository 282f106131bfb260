/*
 * A mutable bag of session settings with a getter and setter per field, a shallow copy method, and
 * value-based equals, hashCode and toString over every field. The nested Lease type is a small
 * mutable record holding a reference count that retain() raises under the instance lock. A
 * SessionInfo2 points to one Lease through cache, and copies share that same Lease. Because
 * SessionInfo2 hashes and compares the Lease by value, changes made through the Lease affect the
 * equality and hash of every session holding it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

@SuppressWarnings("LombokGetterMayBeUsed")
public class SessionInfo2 {
    private AdLoadController holder;
    private int level;
    private String token;
    private String path;
    /**
     * May be null; equals and hashCode treat a null listener as a regular value rather than
     * failing.
     */
    @Nullable
    private AdListener4 listener;
    private Context context;
    private String host;
    private int index;
    private String url;
    private boolean visible;
    private String label;
    private int count;
    private boolean enabled;
    private int mode;
    /**
     * Shared by reference with every copy made by copy(), so retain() or a setter called on it is
     * seen through all of them.
     */
    private Lease cache;

    public AdLoadController getHolder() {
        return holder;
    }

    public void setHolder(AdLoadController holder) {
        this.holder = holder;
    }

    public int getLevel() {
        return level;
    }

    public AdSlotState getPolicy() {
        return policy;
    }

    public void setPolicy(AdSlotState policy) {
        this.policy = policy;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the token field, while getToken() below returns the path field; equals, hashCode and
     * toString rely on this pairing.
     */
    public String getToken2() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Nullable
    public AdListener4 getListener() {
        return listener;
    }

    public void setListener(@Nullable AdListener4 listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The explicit getPolicy and setPolicy above already exist with these names, and Lombok does
     * not generate an accessor whose name is already declared.
     */
    @Getter
    @Setter
    private AdSlotState policy;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Lease getCache() {
        return cache;
    }

    public void setCache(Lease cache) {
        this.cache = cache;
    }

    // count is not carried over to the copy
    public SessionInfo2 copy() {
        // Shallow copy: reference fields such as holder, listener, context and cache are shared,
        // not cloned. The copy keeps count at 0, so it equals the original only when the
        // original's count is also 0.
        SessionInfo2 ret = new SessionInfo2();
        ret.holder  = this.holder;
        ret.level=this.level;
        ret.token = this.token;
        ret.path=this.path;
        ret.listener=this.listener;
        ret.context=this.context;
        ret.policy=this.policy;
        ret.host = this.host;
        ret.index = this.index;
        ret.url =this.url;
        ret.visible = this.visible;
        ret.label = this.label;
        ret.enabled = this.enabled;
        ret.mode = this.mode;
        ret.cache = this.cache;
        return ret;
    }

    /**
     * Part of the canEqual pattern: equals asks the other object whether it accepts this one,
     * which keeps equality symmetric if a subclass overrides canEqual.
     */
    public boolean canEqual(Object o) {
        return o instanceof SessionInfo2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionInfo2)) {
            return false;
        }
        SessionInfo2 other = (SessionInfo2) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Primitive fields are compared first because those checks are cheap, and the reference
        // fields follow with null-tolerant checks.
        if (getLevel() != other.getLevel()) {
            return false;
        }
        if (getIndex() != other.getIndex()) {
            return false;
        }
        if (isVisible() != other.isVisible()) {
            return false;
        }
        if (getCount() != other.getCount()) {
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            return false;
        }
        if (getMode() != other.getMode()) {
            return false;
        }
        // Each reference field goes through equalOrBothNull, so two nulls match and a null never
        // matches a non-null value.
        if (!equalOrBothNull(getHolder(), other.getHolder())) {
            return false;
        }
        // Compares token through getToken2 and, on the next check, path through getToken.
        if (!equalOrBothNull(getToken2(), other.getToken2())) {
            return false;
        }
        if (!equalOrBothNull(getToken(), other.getToken())) {
            return false;
        }
        if (!equalOrBothNull(getListener(), other.getListener())) {
            return false;
        }
        if (!equalOrBothNull(getContext(), other.getContext())) {
            return false;
        }
        if (!equalOrBothNull(getPolicy(), other.getPolicy())) {
            return false;
        }
        if (!equalOrBothNull(getHost(), other.getHost())) {
            return false;
        }
        if (!equalOrBothNull(getUrl(), other.getUrl())) {
            return false;
        }
        if (!equalOrBothNull(getLabel(), other.getLabel())) {
            return false;
        }
        // The Lease is compared by value, so equality depends on its current refs, size, expiry
        // and owner.
        return equalOrBothNull(getCache(), other.getCache());
    }

    /**
     * If first is null, the result is true only when second is also null; otherwise the check is
     * delegated to first.equals(second).
     */
    private static boolean equalOrBothNull(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A null value contributes the constant 43, so null fields still shift the hash in a fixed
     * way.
     */
    private static int hashOrDefault(Object value) {
        return value == null ? 43 : value.hashCode();
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 59, and booleans become 79 (true) or 97 (false).
        // For example, with level 1 and index 2 the first two steps give (1+59)*59+2 = 3542. The
        // int arithmetic may wrap on overflow, which is harmless for a hash.
        int result = (((((getLevel() + 59) * 59 + getIndex()) * 59 + (isVisible() ? 79 : 97)) * 59 + getCount()) * 59
                + (isEnabled() ? 79 : 97)) * 59 + getMode();
        result = result * 59 + hashOrDefault(getHolder());
        result = result * 59 + hashOrDefault(getToken2());
        result = result * 59 + hashOrDefault(getToken());
        result = result * 59 + hashOrDefault(getListener());
        result = result * 59 + hashOrDefault(getContext());
        result = result * 59 + hashOrDefault(getPolicy());
        result = result * 59 + hashOrDefault(getHost());
        result = result * 59 + hashOrDefault(getUrl());
        result = result * 59 + hashOrDefault(getLabel());
        // Hashes the Lease by value, so retain() on a shared Lease changes the hash of every
        // session holding it; do not mutate one while its session is a key in a hash-based
        // collection.
        result = result * 59 + hashOrDefault(getCache());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates each field value between decoded separator strings, in the same field order
        // as equals.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getHolder()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken2()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getListener()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPolicy()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCache()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A mutable record of owner, size, expiry and reference count. Its equals and hashCode cover
     * all four fields, so any setter or retain() call changes its identity in hash-based
     * collections.
     */
    public static class Lease {

        private UrlHolder owner;
        private int size;
        private volatile int refs = 0;                       // incremented under the instance lock in retain()
        private long expiry;

        /**
         * Synchronized because refs++ is a read-then-write, and volatile alone would not stop two
         * threads from losing an increment.
         */
        public synchronized void retain() {
            refs++;
        }

        /**
         * Writes refs without taking the lock, so a setRefs running at the same time as retain()
         * can overwrite that increment.
         */
        public void setRefs(int refs) {
            this.refs = refs;
        }

        /**
         * A plain volatile read, which returns the latest value written without waiting for the
         * lock.
         */
        public int getRefs() {
            return refs;
        }

        public UrlHolder getOwner() {
            return owner;
        }

        public void setOwner(UrlHolder owner) {
            this.owner = owner;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }


        public long getExpiry() {
            return expiry;
        }

        public void setExpiry(long expiry) {
            this.expiry = expiry;
        }

        public boolean canEqual(Object o) {
            return o instanceof Lease;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Lease)) {
                return false;
            }
            Lease other = (Lease) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // Includes refs, so two leases with the same owner, size and expiry differ once one of
            // them has been retained more often.
            if (getRefs() != other.getRefs()) {
                return false;
            }
            if (getSize() != other.getSize()) {
                return false;
            }
            if (getExpiry() != other.getExpiry()) {
                return false;
            }
            UrlHolder thisOwner = getOwner();
            UrlHolder otherOwner = other.getOwner();
            return thisOwner == null ? otherOwner == null : thisOwner.equals(otherOwner);
        }

        @Override
        public int hashCode() {
            int result = (getRefs() + 59) * 59 + getSize();
            long expiryValue = getExpiry();
            UrlHolder ownerValue = getOwner();
            // Folds the long expiry into an int by XORing its high and low 32 bits. For example,
            // an expiry of 1L<<32 with low bits 0 contributes (int)(0x100000000 ^ 0x1) = 1.
            return (result * 59 + (int) (expiryValue ^ expiryValue >>> 32)) * 59
                    + (ownerValue == null ? 43 : ownerValue.hashCode());
        }

        @Override
        public String toString() {
            // Shows refs, size, owner and expiry between decoded separator strings; owner is
            // printed through its own toString, or as "null".
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getRefs()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpiry()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
