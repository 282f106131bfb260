/*
 * Wraps an AdLoaderQueue under a fixed channel name. Each override forwards to the superclass
 * unchanged and only adds timing, printing the elapsed milliseconds when they exceed a fixed
 * threshold. The name is set once in the constructor and returned by getChannelName, while all
 * queue state lives in the superclass.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class TimedChannelLoader extends AdLoaderQueue {
    /**
     * Final and never changed after construction; it holds null if the constructor is given null.
     */
    private final String channelName;

    public TimedChannelLoader(String str) {
        this.channelName = str;
    }

    @Override
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int size = super.getSize();
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011750L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void removeLoader(final AdLoader adLoader, final boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag z is passed through without interpretation.
        super.removeLoader(adLoader, z);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011750L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.channelName;
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011750L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean addLoader(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass result is returned unchanged, so accept or reject decisions stay in
        // AdLoaderQueue.
        boolean added = super.addLoader(adLoader);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011750L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return added;
    }

    @Override
    public void setMaxLoaders(final int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any limit handling, including zero or negative values, is left to the superclass.
        super.setMaxLoaders(i);
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - currentTimeMillis > 1703748011750L) {
            System.out.println((endTimeMillis - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
