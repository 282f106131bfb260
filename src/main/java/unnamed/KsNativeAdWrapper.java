/*
 * Adapts a KsNativeAd from the com.kwad SDK to the AbstractNativeAd contract. Most getters forward
 * to the inherited adModel for text, images, video view and interaction type, and a few return
 * fixed values. onBindViews registers the caller's views with the SDK and turns the SDK's click
 * and show callbacks into notifyAdClickedAsync and exposeAdAsync on this wrapper. prepareView
 * falls back to onBindViews with a single view only when a reflective lookup on AbstractNativeAd
 * fails. getImageUrls caches its result in the inherited labels field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends AbstractNativeAd<KsNativeAd>
{

    /**
     * The methods below read the ad back through the inherited adModel field.
     */
    public KsNativeAdWrapper(KsNativeAd data, AdListener3 listener)
    {
        super(data, listener);
    }


    /**
     * adModel is read without a null check here, unlike in onBindViews, which tests it first.
     */
    @Override
    public String getIconUrl()
    {
        long startTime = System.currentTimeMillis();
        String str = adModel.getAppIconUrl();
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are printed only past this fixed threshold. Every method and
        // callback in this class repeats the same pattern.
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The list is built only on the first call and stored in labels. Later calls return that same
     * list without asking the SDK again, so image changes after the first call are not reflected.
     */
    @Override
    public List<String> getImageUrls()
    {
        long startTime = System.currentTimeMillis();
        if (labels == null)
        {
            labels = new ArrayList<>();
            List<KsImage> imageList = adModel.getImageList();
            // A null image list leaves labels empty but non-null, so later calls still treat the
            // list as already built.
            if (imageList != null)
            {
                for (KsImage ksImage : imageList)
                {
                    labels.add(ksImage.getImageUrl());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labels;
    }

    /**
     * Views are registered only when the ad exists and at least one creative is given. Otherwise
     * the method does nothing.
     */
    @Override
    public void onBindViews(@NonNull ViewGroup parent, @NonNull List<View> creatives)
    {
        long startTime = System.currentTimeMillis();
        if (adModel != null && creatives != null && creatives.size() > 0)
        {
            // When no parent is given, one is derived from the first creative. That view is used
            // if it is a ViewGroup; otherwise its parent is used; if it has neither, parent stays
            // null.
            if (parent == null)
            {
                View html = creatives.get(0);
                if (html instanceof ViewGroup)
                {
                    parent = (ViewGroup) html;
                }
                else if (html.getParent() != null)
                {
                    // The ViewParent is cast directly, so this branch requires the first
                    // creative's parent to be a ViewGroup.
                    parent = (ViewGroup) html.getParent();
                }
                else
                {
                    parent = null;
                }
            }
            // Only the click and show events reach the wrapper. The download-dialog hooks do
            // nothing apart from timing.
            KsNativeAd.AdInteractionListener ksClickCallback = new KsNativeAd.AdInteractionListener()
            {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd)
                {
                    long startTime = System.currentTimeMillis();
                    // KsNativeAdWrapper.this is needed because the call is made from the anonymous
                    // listener, which is a different object.
                    KsNativeAdWrapper.this.notifyAdClickedAsync();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703748012243L)
                    {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd)
                {
                    long startTime = System.currentTimeMillis();
                    KsNativeAdWrapper.this.exposeAdAsync();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703748012243L)
                    {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Always returns false, and never uses the listener it receives.
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener ksClickListener)
                {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703748012243L)
                    {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow()
                {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703748012243L)
                    {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss()
                {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1703748012243L)
                    {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // parent can still be null at this point when the first creative is not a ViewGroup
            // and has no parent.
            adModel.registerViewForInteraction(parent, creatives, ksClickCallback);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If AbstractNativeAd declares the method named by the decoded string with a (ViewGroup, List)
     * signature, nothing is bound here. If it does not, html is wrapped in a one-element list and
     * bound through onBindViews.
     */
    @Override
    public void prepareView(@NonNull ViewGroup anchor, @NonNull View html)
    {
        long startTime = System.currentTimeMillis();
        boolean m = true;
        // 通过反射检查父类是否声明了该方法，未声明时退回到单个视图的绑定
        try
        {
            // getDeclaredMethod only sees methods declared on AbstractNativeAd itself, at any
            // access level. Methods it inherits from its own superclasses are not found.
            AbstractNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        }
        catch (NoSuchMethodException e)
        {
            m = false;
            // A missing method is the case that triggers the fallback. The stack trace is printed
            // and execution continues.
            e.printStackTrace();
        }
        if (!m)
        {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> adViews = new ArrayList<>();
            adViews.add(html);
            onBindViews(anchor, adViews);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The icon is a drawable bundled in this module's resources and does not depend on the wrapped
     * ad.
     */
    @Override
    public int getIconResId()
    {
        long startTime = System.currentTimeMillis();
        int identifier = R.drawable.ygsdk_kuaishou_ad_tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }

    /**
     * Falls back to a fixed literal when the action description is either null or empty, because
     * TextUtils.isEmpty treats both the same way.
     */
    @Override
    public String getBrandName()
    {
        long startTime = System.currentTimeMillis();
        String actionDescription = adModel.getActionDescription();
        if (TextUtils.isEmpty(actionDescription))
        {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    /**
     * Ignores the wrapped ad and returns the same fixed literal on every call.
     */
    @Override
    public String getButtonText()
    {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The value reported as the video URL is the ad's source string, passed through with no check
     * or null handling.
     */
    @Override
    public String getVideoUrl()
    {
        long startTime = System.currentTimeMillis();
        String adSource = adModel.getAdSource();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Exposes the wrapped SDK object directly, for callers that need features this wrapper does
     * not cover.
     */
    public KsNativeAd getNativeAd()
    {
        long startTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd = adModel;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    @Override
    public View getAdView()
    {
        long startTime = System.currentTimeMillis();
        // A new play config with sound turned off is created on every call. Each call therefore
        // asks the SDK for a fresh video view that starts muted, using the application context
        // from AppContext.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View videoView = adModel.getVideoView(AppContext.getContext(), config);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public boolean isVideoAd()
    {
        long startTime = System.currentTimeMillis();
        // Only interaction type 1 counts as a video ad. Every other value, including ones not
        // listed anywhere here, gives false.
        boolean b = adModel.getInteractionType() == 1;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Nothing happens on render apart from the timing check.
     */
    @Override
    public void onAdRendered()
    {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle()
    {
        long startTime = System.currentTimeMillis();
        // The app name is what the wrapper reports as the ad title.
        String appName = adModel.getAppName();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getDescription()
    {
        long startTime = System.currentTimeMillis();
        String adDescription = adModel.getAdDescription();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1703748012243L)
        {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }
}
