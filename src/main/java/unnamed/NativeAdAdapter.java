/*
 * Adapts a TTNativeAd so the generic native-ad base class can read its title, description, images,
 * icon and channel, and can bind views for display. Most getters forward to the wrapped model.
 * getImageUrls builds the URL list once and caches it in the inherited labels field. onBindViews
 * registers click views with the SDK and routes its click and show callbacks into the base class's
 * click and exposure notifications. onAdRendered destroys the wrapped model, so it runs after
 * everything else that reads the model.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdAdapter extends AbstractNativeAd<TTNativeAd> {
    /**
     * Set once by the constructor; public, so other code may read or replace it.
     */
    public AdLoader adLoader;

    public NativeAdAdapter(TTNativeAd adModel, AdListener3 mAdListener, AdLoader adLoader) {
        super(adModel, mAdListener);
        this.adLoader=adLoader;
    }
    @Override
    public String getIconUrl() {
        long start=System.currentTimeMillis();
        // The model may have no icon, in which case this returns null rather than an empty string.
        TTImage icon=adModel.getIcon();
        if(icon != null){
            String res=icon.getImageUrl();
            long end=System.currentTimeMillis();
            long limit=1703748012281L;
            long duration=end-start;
            if(duration>limit){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return res;
        }
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public String getPlatformName() {
        long start=System.currentTimeMillis();
        String channel="";
        // A null extra-info map returns an empty string. A non-JSONObject entry makes the cast
        // throw ClassCastException, and a missing entry leaves info null so optString throws; the
        // catch below handles both.
        Map<String,Object> extraInfo=adModel.getMediaExtraInfo();
        if(extraInfo != null){
            try{
                JSONObject info=(JSONObject)extraInfo.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                channel=info.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            }catch(Exception e){
                // missing or malformed extra info leaves the channel empty
                channel="";
            }
        }
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return channel;
    }

    @Override
    public List<String> getImageUrls() {
        long start=System.currentTimeMillis();
        // Built only on the first call, so later calls return the same list object even if the
        // model's images change. A null image list caches an empty list, which is then returned
        // from then on.
        if (labels==null){
            labels=new ArrayList<>();
            List<TTImage> imageList=adModel.getImageList();
            if(imageList != null){
                for(TTImage ttImage : imageList){
                    labels.add(ttImage.getImageUrl());
                }
            }
        }
        List<String> res=labels;
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long start=System.currentTimeMillis();
        // Binding does nothing when there is no model or no click view. adContainer is annotated
        // non-null, but a null container is still handled below.
        if(adModel==null||clickViews==null||clickViews.size()<=0){
        }else {
            ViewGroup container=adContainer;
            // With no container given, it is taken from the first click view: the view itself if
            // it is a ViewGroup, otherwise its parent. If neither applies, container stays null
            // and is passed to the SDK as is.
            if(container == null){
                View view=clickViews.get(0);
                if(view instanceof ViewGroup){
                    container=(ViewGroup)view;
                }else if(view.getParent() != null){
                    container=(ViewGroup)view.getParent();
                }
            }
            // Copies are made so that later changes to the caller's list don't alter what the SDK
            // holds; the same views fill both of the SDK's view lists.
            final List<View> clickViewList=new ArrayList<>(clickViews);
            List<View> extraList=new ArrayList<>(clickViews);
            // A new download listener is set on every bind, replacing any set before.
            adModel.setDownloadListener(new AppDownloadListener());
            // Both kinds of click report through notifyAdClickedAsync and a show reports through
            // exposeAdAsync, so the base class sees SDK events only through this listener.
            this.adModel.registerViewForInteraction(container, clickViewList, extraList, new TTNativeAd.AdInteractionListener(){
                @Override
                public void onAdClicked(View view,TTNativeAd ad){
                    long start=System.currentTimeMillis();
                    notifyAdClickedAsync();
                    long end=System.currentTimeMillis();
                    long limit=1703748012287L;
                    long duration=end-start;
                    if(duration>limit){
                        System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view,TTNativeAd ad){
                    long start=System.currentTimeMillis();
                    notifyAdClickedAsync();
                    long end=System.currentTimeMillis();
                    long limit=1703748012287L;
                    long duration=end-start;
                    if(duration>limit){
                        System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad){
                    long start=System.currentTimeMillis();
                    exposeAdAsync();
                    long end=System.currentTimeMillis();
                    long limit=1703748012287L;
                    long duration=end-start;
                    if(duration>limit){
                        System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View view) {
        long start=System.currentTimeMillis();
        // Only binds here when the base class lacks the (ViewGroup, List) bind method
        Class<?> aClass=AbstractNativeAd.class;
        String name=StringDecoder.decode(new byte[]{},new byte[]{});
        Class<?>[] params=new Class<?>[2];
        Class<?> clz1=ViewGroup.class;
        params[0]=clz1;
        clz1=List.class;
        params[1]=clz1;
        boolean found=false;
        try{
            aClass.getDeclaredMethod(name,params);
            found=true;
        }catch(NoSuchMethodException e){
            e.printStackTrace();
        }
        // The single view becomes the only click view, and binding goes through this class's own
        // onBindViews.
        if(!found){
            AppLogger.warn(null,StringDecoder.decode(new byte[]{},new byte[]{})
            );
            ArrayList<View> views=new ArrayList<View>();
            views.add(view);
            onBindViews(adContainer,views);
        }
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long start=System.currentTimeMillis();
        // A fixed drawable from the SDK's resource module, independent of the model.
        int res=R.drawable.ygsdk_csj_ad_tag;
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public String getBrandName() {
        long start=System.currentTimeMillis();
        String res=this.adModel.getButtonText();
        // Null or empty button text falls back to a fixed string, so this never returns an empty
        // value.
        if(TextUtils.isEmpty(res)){
            res=StringDecoder.decode(new byte[]{},new byte[]{});
        }
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public String getVideoUrl() {
        long start=System.currentTimeMillis();
        // Forwards the model's source string unchanged; no check is made that it is a URL.
        String res=this.adModel.getSource();
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public View getAdView() {
        long start=System.currentTimeMillis();
        View res= adModel.getAdView();
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public boolean isVideoAd() {
        long start=System.currentTimeMillis();
        boolean res= adModel.getInteractionType() == 4;
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public void onAdRendered() {
        long start=System.currentTimeMillis();
        try{
            // Any exception from destroy is ignored so the render callback cannot fail here; later
            // calls on adModel reach a destroyed SDK object.
            adModel.destroy();
        }catch(Exception e){}
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long start=System.currentTimeMillis();
        String res=adModel.getTitle();
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public String getDescription() {
        long start=System.currentTimeMillis();
        String res=adModel.getDescription();
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    @Override
    public String getButtonText() {
        long start=System.currentTimeMillis();
        // A fixed string that ignores the model; the model's own button text is surfaced through
        // getBrandName instead.
        String res= StringDecoder.decode(new byte[]{},new byte[]{});
        long end=System.currentTimeMillis();
        long limit=1703748012281L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
}
