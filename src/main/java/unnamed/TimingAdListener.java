/*
 * Listener whose callbacks do nothing except time themselves. Each one reads the clock twice in a
 * row and prints the difference only when it exceeds a fixed threshold, so this class can be
 * passed wherever an AdListener4 is required without reacting to any event.
 */
package unnamed;

/**
 * 广告回调的空实现，仅统计每个回调的耗时。
 */
public class TimingAdListener implements AdListener4 {

    @Override
    public void onAdImpression() {

        // Nothing runs between the two clock reads, so the span covers only the clock calls; the
        // same pattern repeats in every callback below.
        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPrepared() {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpired() {

        // Expiry is not acted on, and no state is kept between callbacks.
        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequest(PageInfo errorInfo) {

        // errorInfo is ignored, as are the arguments of the other callbacks.
        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdBidWon(PageInfo pageInfo) {

        // Bid outcomes are not acted on; pageInfo is ignored here and in onAdBidLost.
        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdBidLost(PageInfo pageInfo) {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String reason) {

        // The failure reason is neither logged nor passed on.
        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {

        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        // The threshold here is one lower than in the other callbacks.
        if (ms > 1703748011678L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {

        // Skipped videos, like every other event here, produce no output unless the span exceeds
        // the threshold.
        long ms = System.currentTimeMillis();
        ms = System.currentTimeMillis() - ms;
        if (ms > 1703748011679L) {

            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
