/*
 * Turns an integer style code into a new ad view, built from the given Context and parent
 * ViewGroup. There are two parallel switches: buildAdView returns NativeAdView types and
 * buildStyledAdView returns BaseAdView types, and the same code can pick unrelated views in each.
 * createAdView and createLegacyAdView are thin entry points that call these switches with
 * fallbackWhenEmpty set to true. Before switching, each builder can replace the requested style
 * with a fixed view when the ad has no images and no view of its own. Nothing is stored between
 * calls, so the methods need no call order and share no state. Each exit path also times its own
 * work and prints the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * All members are static and the class keeps no fields, so every call depends only on its
 * arguments. Each call constructs a fresh view object; nothing is cached or reused.
 */
public class AdViewFactory2 {
    /**
     * Delegates to buildAdView with fallbackWhenEmpty true. A non-null ad with no images and no ad
     * view therefore always comes back as NativeAdViewHolder, whatever style is passed. A null
     * adData skips that check and is routed purely by style.
     */
    public static NativeAdView createAdView(int style, Context context, ViewGroup group, AbstractNativeAd<?> adData) {
        // The timing here wraps only the delegated call, so the figure it prints includes the
        // inner method's own timing and printing.
        long start = System.currentTimeMillis();
        NativeAdView view = buildAdView(style, context, group, adData, true);
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed milliseconds are compared with a fixed constant, and a line is printed only when
        // it is exceeded. The returned view does not depend on this branch, and the same pattern
        // repeats before every return in the file.
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Recognises only codes 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33 and 50. Any other code,
     * including those buildAdView handles, yields NativeInteractionBannerView. For example, style
     * 1 gives NativeInteractionBannerView here but NativeAdLayout in buildAdView. adData is only
     * read for the emptiness fallback and never for the style choice.
     */
    public static BaseAdView buildStyledAdView(int style, Context context, ViewGroup group, AbstractNativeAd<?> adData, boolean fallbackWhenEmpty) {
        long start = System.currentTimeMillis();
        // The null check must come before isContentEmpty, because that method dereferences adData
        // without checking it, and the && short-circuit keeps it from running on null. With
        // fallbackWhenEmpty false, an empty ad is still routed by style.
        if (fallbackWhenEmpty && adData != null && isContentEmpty(adData)) {
            // The fallback is the same type as style 16. So with the fallback on, an ad with style
            // 7, no image URLs and a null getAdView() gets InteractionStyle6AdView rather than
            // NativeInteractionStyle3.
            InteractionStyle6AdView view = new InteractionStyle6AdView(context, group);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011883L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        } else {
            // Each case returns directly, so there is no fall-through between cases. Adding a
            // style means adding a case with its own return.
            switch (style) {
                case 6: {
                    InteractionStyle2View view = new InteractionStyle2View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 7: {
                    NativeInteractionStyle3 view = new NativeInteractionStyle3(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 8: {
                    InteractionAdView5 view = new InteractionAdView5(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 9: {
                    NativeAdViewHolder3 view = new NativeAdViewHolder3(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 16: {
                    // Same type as the emptiness fallback above, so an empty ad and a style-16 ad
                    // look alike to the caller.
                    InteractionStyle6AdView view = new InteractionStyle6AdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 17: {
                    InteractionAdView3 view = new InteractionAdView3(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 18: {
                    InteractionAdView2 view = new InteractionAdView2(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 19: {
                    NativeInteractionView view = new NativeInteractionView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 20: {
                    InteractionAdView view = new InteractionAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 25: {
                    NativeInteractionAdView view = new NativeInteractionAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 26: {
                    InteractionAdView4 view = new InteractionAdView4(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 33: {
                    NativeInteractionStyle13 view = new NativeInteractionStyle13(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 50: {
                    InteractionStyle14BannerAd view = new InteractionStyle14BannerAd(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                // Catches every unlisted code, including negatives and values above 50, so this
                // method never returns null for any style.
                default: {
                    NativeInteractionBannerView view = new NativeInteractionBannerView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
            }
        }
    }

    /**
     * Same wrapping as createAdView but over buildStyledAdView. A non-null empty ad therefore
     * always yields InteractionStyle6AdView, and a null adData goes straight to the style switch.
     */
    public static BaseAdView createLegacyAdView(int style, Context context, ViewGroup group, AbstractNativeAd<?> adData) {
        long start = System.currentTimeMillis();
        BaseAdView view = buildStyledAdView(style, context, group, adData, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // True when the ad has neither images nor a view of its own.
    private static boolean isContentEmpty(@NonNull AbstractNativeAd<?> adData) {
        // Called only after the callers have checked adData for null, which the @NonNull
        // annotation records.
        long start = System.currentTimeMillis();
        // Both halves must hold. Example: an empty image list with a non-null getAdView() gives
        // false, and so does one image URL with a null ad view; only a null or empty list together
        // with a null ad view gives true. getImageUrls() is called up to twice, first for the null
        // test and then for isEmpty.
        boolean empty = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getAdView() == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011883L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Recognises codes 1, 3, 4, 10, 11, 13, 14, 15, 21 to 24, 34 to 49, 55, 56 and 57. Anything
     * else, such as 6 or 50, falls to the default NativeAdLayout, even though buildStyledAdView
     * gives those codes their own views. adData is read only for the emptiness fallback and for
     * the image count under style 4.
     */
    public static NativeAdView buildAdView(int style, Context context, ViewGroup group, AbstractNativeAd<?> adData, boolean fallbackWhenEmpty) {
        long start = System.currentTimeMillis();
        // The null test guards isContentEmpty as in buildStyledAdView. When the fallback fires,
        // the style argument is ignored completely.
        if (fallbackWhenEmpty && adData != null && isContentEmpty(adData)) {
            // The fallback is the same type as style 15, so callers cannot tell an emptied ad from
            // a style-15 request by its view type.
            NativeAdViewHolder view = new NativeAdViewHolder(context, group);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703748011883L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        } else {
            switch (style) {
                // Style 1 builds the same view as the default branch, so it behaves exactly like
                // an unknown code.
                case 1: {
                    NativeAdLayout view = new NativeAdLayout(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 3: {
                    // Style 3 always gives this banner, while style 4 gives it only when the
                    // image-count test below fails.
                    BannerAdViewHolder view = new BannerAdViewHolder(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                // Example: two image URLs pick NativeAdRenderer, while one URL, an empty list, a
                // null list or a null adData give BannerAdViewHolder, just like style 3. With the
                // fallback on and a non-null ad, an empty list reaches this case only if the ad
                // has its own view, because the emptiness check has already run.
                case 4: {
                    // Several images get their own layout; otherwise the single-image banner is used.
                    if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1) {
                        NativeAdRenderer view = new NativeAdRenderer(context, group);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703748011883L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return view;
                    } else {
                        BannerAdViewHolder view = new BannerAdViewHolder(context, group);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1703748011883L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return view;
                    }
                }
                case 10: {
                    NativeAdStyle5View view = new NativeAdStyle5View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 11: {
                    NativeAdStyle6View view = new NativeAdStyle6View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 13: {
                    NativeAdViewHolder2 view = new NativeAdViewHolder2(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 14: {
                    NativeBannerAdView view = new NativeBannerAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 15: {
                    // Same type as the empty-content fallback at the top of this method.
                    NativeAdViewHolder view = new NativeAdViewHolder(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 21: {
                    // Styles 21 and 22 build the same holder type and differ only in the third
                    // constructor argument, 3 versus 2.
                    MarqueeAdHolder view = new MarqueeAdHolder(context, group, 3);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 22: {
                    MarqueeAdHolder view = new MarqueeAdHolder(context, group, 2);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 23: {
                    // Styles 23 and 24 use a different holder type from 21 and 22, and their third
                    // argument runs the other way: 2 for 23 and 3 for 24.
                    MarqueeAdViewHolder view = new MarqueeAdViewHolder(context, group, 2);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 24: {
                    MarqueeAdViewHolder view = new MarqueeAdViewHolder(context, group, 3);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 34: {
                    CardAdView view = new CardAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 35: {
                    NewsBannerAdView view = new NewsBannerAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 36: {
                    NewsAdViewHolder3 view = new NewsAdViewHolder3(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 37: {
                    BannerStyle15View view = new BannerStyle15View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 38: {
                    NativeAdStyle16View view = new NativeAdStyle16View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 39: {
                    NativeAdLayout2 view = new NativeAdLayout2(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 40: {
                    NativeAdStyle18Holder view = new NativeAdStyle18Holder(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 41: {
                    NativeBannerStyleView view = new NativeBannerStyleView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 42: {
                    NativeStyle20AdView view = new NativeStyle20AdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 43: {
                    NativeAdView2 view = new NativeAdView2(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 44: {
                    NativeAd22ViewHolder view = new NativeAd22ViewHolder(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 45: {
                    NativeAdBinder2 view = new NativeAdBinder2(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 46: {
                    NativeAdStyle24View view = new NativeAdStyle24View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 47: {
                    NewsSingleImageAdView view = new NewsSingleImageAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 48: {
                    NativeBannerAd view = new NativeBannerAd(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 49: {
                    NewsAdViewHolder view = new NewsAdViewHolder(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 55: {
                    NativeAdStyle28View view = new NativeAdStyle28View(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 56: {
                    LockerNativeAdView view = new LockerNativeAdView(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                case 57: {
                    // Style 57 is the only view in this file whose type comes in through the
                    // import at the top, not from this package.
                    NativeAdStyle29 view = new NativeAdStyle29(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                // Covers every code not listed above, including 0, negatives and gaps such as 2, 5
                // and 50 to 54, so this method never returns null for any style.
                default: {
                    // Same type as style 1, so an unknown code and style 1 look alike to the
                    // caller.
                    NativeAdLayout view = new NativeAdLayout(context, group);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1703748011883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
            }
        }
    }
}
