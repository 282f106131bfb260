/*
 * Mutable holder for one ad slot's state: load and expiry times, a page count, a rank, a url, the
 * linked AdPositionConfig, visible, closed and enabled flags, and a priority. Callers build it
 * with the no-argument constructor and fill it through setters, which store values as given
 * without checks. equals and hashCode read the same ten fields through the getters, so equal
 * states always hash alike. canEqual lets a subclass refuse equality with this type. Each getter
 * and setter wraps its single read or write in a currentTimeMillis measurement and a threshold
 * check before returning.
 */
package unnamed;

public class AdSlotState2 {

    /**
     * Compared exactly in equals. In hashCode its high and low 32 bits are folded together.
     */
    private long loadTime;
    
    /**
     * Stored independently of loadTime; nothing here requires it to be later than loadTime.
     */
    private long expireTime;
    
    private int pageCount;
    
    private int rank;
    
    private String url;

    private AdPositionConfig config;
    
    /**
     * The only volatile field, so a setVisible on one thread is seen by a later isVisible on
     * another. The other fields have no such guarantee, and equals, hashCode and toString read
     * them without locking.
     */
    private volatile boolean visible;

    /**
     * Writes the closed field declared below; field order in the class body does not affect
     * access.
     */
    public void setClosed(boolean closed) {
        long start = System.currentTimeMillis();
        this.closed = closed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean closed;
    
    private boolean enabled;

    private int priority;

    /**
     * Stores the value as given; neither this setter nor any other checks it against loadTime.
     */
    public void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the config also change
     * what equals, hashCode and toString see.
     */
    public AdPositionConfig getConfig() {
        long start = System.currentTimeMillis();
        AdPositionConfig config = this.config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void setConfig(AdPositionConfig config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the volatile field into a local once, so the value returned is the one read before
     * the timing check.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean visible = this.visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity, then type, then canEqual, then eight primitive fields, then url and
        // config. It returns false at the first difference, so the cheap primitive comparisons run
        // before any object equals call.
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdSlotState2)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState2 other = (AdSlotState2) o;
        // canEqual is called on the other object with this as the argument. A subclass that
        // overrides canEqual to reject plain AdSlotState2 instances then makes both a.equals(b)
        // and b.equals(a) false, which keeps equality symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive fields are compared in this order: loadTime, expireTime, pageCount, rank,
        // visible, closed, enabled, priority.
        if (this.getLoadTime() != other.getLoadTime()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getExpireTime() != other.getExpireTime()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isClosed() != other.isClosed()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Null-safe comparison: two null urls count as equal, a single null counts as different,
        // and otherwise String.equals decides.
        String this$url = this.getUrl();
        String other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Follows the same null rule as url; for two non-null configs the result comes from
        // AdPositionConfig.equals.
        AdPositionConfig this$config = this.getConfig();
        AdPositionConfig other$config = other.getConfig();
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every field matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setPageCount(int pageCount) {
        long start = System.currentTimeMillis();
        this.pageCount = pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRank(int rank) {
        long start = System.currentTimeMillis();
        this.rank = rank;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoadTime(long loadTime) {
        long start = System.currentTimeMillis();
        this.loadTime = loadTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPageCount() {
        long start = System.currentTimeMillis();
        int i = this.pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean isClosed() {
        long start = System.currentTimeMillis();
        boolean closed = this.closed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    public int getRank() {
        long start = System.currentTimeMillis();
        int i = this.rank;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String str = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int i = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long l = this.expireTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public long getLoadTime() {
        long start = System.currentTimeMillis();
        long l = this.loadTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Leaves the numbers at 0, the flags at false, and url and config at null until the setters
     * are called.
     */
    public AdSlotState2() {
    }

    /**
     * Returns true for any AdSlotState2, including subclasses; a subclass can override it to
     * narrow equality, as equals relies on.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean result = o instanceof AdSlotState2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in the same order as equals, multiplies by 59 and adds
        // that field's contribution. Because it reads exactly the fields equals compares, equal
        // objects always produce the same hash.
        long start = System.currentTimeMillis();
        long $loadTime = this.getLoadTime();
        long $expireTime = this.getExpireTime();
        int result = 1;
        // XORs a long with itself shifted right by 32 and keeps the low int. For example, loadTime
        // 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = result * 59 + (int) ($loadTime ^ $loadTime >>> 32);
        result = result * 59 + (int) ($expireTime ^ $expireTime >>> 32);
        result = result * 59 + this.getPageCount();
        result = result * 59 + this.getRank();
        // Each flag contributes 79 when true and 97 when false. With all three flags false and
        // every other field zero or null, the steps are 1, 59, 3481, 205379, 12117458, 714930119,
        // and so on, wrapping on int overflow.
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.isClosed() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getPriority();
        String $url = this.getUrl();
        // A null url contributes 43; otherwise the contribution is String.hashCode. The same rule
        // holds for config below.
        result = result * 59 + ($url == null ? 43 : $url.hashCode());
        AdPositionConfig $config = this.getConfig();
        result = result * 59 + ($config == null ? 43 : $config.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        // Concatenates each field value between strings returned by StringDecoder.decode, in
        // declaration order: loadTime, expireTime, pageCount, rank, url, config, visible, closed,
        // enabled, priority. This differs from the order equals uses. Null url or config print as
        // "null" through string concatenation.
        long start = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLoadTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExpireTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPageCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isClosed()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
