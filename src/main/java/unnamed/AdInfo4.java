/*
 * Holds a snapshot of one ad: its eCPM, title, source text, a slot type and a state code with four
 * named values. The first constructor copies the fields from an AdLoader and derives the state
 * from the loader's type checks, and the second copies them from an AdInfo2 model with the state
 * and slot type supplied by the caller. The isState methods compare the state to the constants,
 * and getStateName uses those same checks in a fixed order to pick a label. Only state is mutable,
 * so the label reported can change after construction.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdInfo4 {

    /**
     * The loader constructor only ever assigns these four codes, but the AdInfo2 constructor
     * stores any int it is given.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    /**
     * Taken from the loader's getPositionType or passed in directly, and fixed after construction.
     */
    public final int slotType;

    public final double ecpm;
    public final String adTitle;
    public final String adSource;

    /**
     * Public and non-final, so code outside this class can change it and every isState check and
     * getStateName call sees the new value.
     */
    public int state;

    /**
     * Each check reads the clock before and after its comparison and prints the elapsed time only
     * when it exceeds the fixed threshold; the returned value never depends on that branch.
     */
    public boolean isStateZero() {

        long startTime = System.currentTimeMillis();
        boolean result = state == STATE_ZERO;
        long endTime = System.currentTimeMillis();

        long duration = endTime - startTime;
        long threshold = 1703748011536L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateOne() {
        long startTime = System.currentTimeMillis();
        boolean result = state == STATE_ONE;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011536L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateTwo() {
        long startTime = System.currentTimeMillis();
        boolean result = state == STATE_TWO;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011536L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateThree() {
        long startTime = System.currentTimeMillis();
        boolean result = state == STATE_THREE;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011536L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The checks run in the order one, two, three, zero, and the first match returns its label. A
     * state outside 0 to 3, for example 7 from the AdInfo2 constructor, matches none of them and
     * falls through to the final label.
     */
    public String getStateName() {
        long startTime = System.currentTimeMillis();
        if (isStateOne()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long threshold = 1703748011536L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isStateTwo()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long threshold = 1703748011536L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isStateThree()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long threshold = 1703748011536L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isStateZero()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            long threshold = 1703748011536L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1703748011536L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The loader's type checks are tried in order, so a loader that reports both primary and
     * secondary gets STATE_ONE. A loader that reports none of the three gets STATE_ZERO.
     */
    public AdInfo4(AdLoader loader) {
        ecpm = loader.getEcpm();
        adTitle = loader.getAdTitle();
        adSource = loader.getSourceName();
        if (loader.isPrimaryType()) {
            state = STATE_ONE;
        } else if (loader.isSecondaryType()) {
            state = STATE_TWO;
        } else if (loader.isTertiaryType()) {
            state = STATE_THREE;
        } else {
            state = STATE_ZERO;
        }

        slotType = loader.getPositionType();
    }


    /**
     * The state and slotType are stored without checks, so getStateName may take its fallback
     * branch for such an object.
     */
    public AdInfo4(AdInfo2 model, int state, int slotType) {
        ecpm = model.getPrice();
        adTitle = model.getTitle();
        // The source field here holds the model's URL rather than a source name.
        adSource = model.getUrl();

        this.state = state;
        this.slotType = slotType;
    }
}
