/*
 * Mutable per-slot record for a displayed ad: its id, an index, a weights array, the host
 * ViewGroup, a listener, a source tag and the flags ready, expired, visible, closed and autoPlay.
 * Most methods are plain getters and setters that other code calls in whatever order it needs, and
 * no method is synchronized. The extras JSON object is the only value built up step by step. It
 * starts as null, putFlag and mergeExtras create or fill it, and clearExtras drops it so that the
 * next write starts again. Every method wraps its work in the same clock check, which prints only
 * when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState {
    /**
     * Null until setAdId is called, because there is no constructor and no initializer.
     */
    private String adId;
    /**
     * Holds the caller's array reference and not a copy, so later changes to that array are
     * visible through getWeights.
     */
    private int[] weights;
    /**
     * Defaults to 0 until setIndex is called.
     */
    private int index;
    private ViewGroup container;
    private AdListener3 listener;
    /**
     * The ready and expired flags default to false, like the unassigned visible and closed
     * initializers spelled out below.
     */
    private boolean ready;
    private boolean expired;
    private boolean visible = false;
    /**
     * Stays null until putFlag or mergeExtras runs, and clearExtras makes it null again, so
     * readers of getExtras must handle null.
     */
    private JSONObject extras;
    private boolean closed = false;
    private boolean autoPlay;
    private String sourceTag;

    /**
     * The clock reads and threshold branch here match every other method in this class and never
     * affect the returned flag.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = expired;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After this call, the next putFlag creates a fresh object and the next mergeExtras adopts its
     * argument outright.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        this.extras = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setListener is called, since no default listener is created.
     */
    public AdListener3 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 result = listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates extras lazily, so calling this first is enough to make getExtras non-null. If put
     * throws a JSONException, the exception is only printed, and extras stays created but without
     * the flag.
     */
    public void putFlag() {
        long startTime = System.currentTimeMillis();
        if (extras == null) extras = new JSONObject();
        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value as given, with no range check against weights or anything else.
     */
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the visible flag, which starts as false.
     */
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same ViewGroup reference passed to setContainer, or null if none was set.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = container;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier id, and null is accepted.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setSourceTag is called.
     */
    public String getSourceTag() {
        long startTime = System.currentTimeMillis();
        String result = sourceTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When extras is null, the argument object itself is kept, so later writes through putFlag
     * change the caller's object too. Otherwise both objects go to DeviceReportUtils.mergeJson,
     * with the incoming object first and the held extras second.
     */
    public void mergeExtras(JSONObject other) {
        long startTime = System.currentTimeMillis();
        if (extras == null) {
            extras = other;
        } else {
            DeviceReportUtils.mergeJson(other, extras);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects only the last setVisible call, or false if it was never called.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = visible;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever setAdId last stored, possibly null.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 if setIndex was never called.
     */
    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int result = index;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live object rather than a copy, so changes made by the caller affect later
     * putFlag and mergeExtras results.
     */
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject result = extras;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the ready flag, with no link to expired or closed.
     */
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False until setReady(true) is called.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The flag is stored independently, and no other method here reads it.
     */
    public void setExpired(boolean expired) {
        long startTime = System.currentTimeMillis();
        this.expired = expired;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setListener(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the closed flag, which starts as false.
     */
    public void setClosed(boolean closed) {
        long startTime = System.currentTimeMillis();
        this.closed = closed;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011779L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps a reference to the view group for as long as this object holds it.
     */
    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False unless setAutoPlay(true) has been called.
     */
    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean result = autoPlay;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The array is stored by reference, and a null array is accepted.
     */
    public void setWeights(int[] weights) {
        long startTime = System.currentTimeMillis();
        this.weights = weights;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier tag, and null is accepted.
     */
    public void setSourceTag(String sourceTag) {
        long startTime = System.currentTimeMillis();
        this.sourceTag = sourceTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the autoPlay flag, which starts as false.
     */
    public void setAutoPlay(boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        this.autoPlay = autoPlay;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the last setClosed call, or false if it was never called.
     */
    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean result = closed;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored array itself, so callers that modify it change the slot's weights.
     */
    public int[] getWeights() {
        long startTime = System.currentTimeMillis();
        int[] result = weights;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011778L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
