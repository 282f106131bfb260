/*
 * Wraps a Baidu SDK NativeResponse for the AbstractNativeAd contract. Getters read straight from
 * the wrapped response, and image URLs are built once and cached in labels. onBindViews registers
 * the click views with the SDK and forwards its exposure and click callbacks to exposeAdAsync and
 * notifyAdClickedAsync. prepareView falls back to onBindViews with only the icon view when a
 * reflective lookup finds no matching method.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 百度信息流适配类
 */
public class BaiduNativeAd extends AbstractNativeAd<NativeResponse> {
	
	public BaiduNativeAd(NativeResponse adModel, AdListener3 adListener) {
		super(adModel, adListener);
	}
	
	@Override
	public String getTitle() {
		return adModel.getTitle();
	}
	
	@Override
	public String getDescription() {
		return adModel.getDesc();
	}
	
	@Override
	public String getIconUrl() {
		return adModel.getIconUrl();
	}
	
	@Override
	public List<String> getImageUrls() {
		
		// Built on the first call and reused after that. A single main image wins over
		// multi-picture URLs, and the list stays empty if neither exists.
		if (labels == null) {
			labels = new ArrayList<>();
			if (!TextUtils.isEmpty(adModel.getImageUrl())) {
				labels.add(adModel.getImageUrl());
			} else if (adModel.getMultiPicUrls() != null && adModel.getMultiPicUrls().size() > 0) {
				labels.addAll(adModel.getMultiPicUrls());
			}
		}
		return labels;
	}
	
	@Override
	public void onBindViews(@NonNull ViewGroup clickView, @NonNull List<View> clickViews) {
		if (adModel != null && clickViews != null && clickViews.size() > 0) {
			// Without a container, the first click view is used if it is a ViewGroup, otherwise
			// its parent; with no parent, clickView stays null.
			if (clickView == null) {
				View view = clickViews.get(0);
				if (view instanceof ViewGroup) {
					clickView = (ViewGroup) view;
				} else if (view.getParent() != null) {
					clickView = (ViewGroup) view.getParent();
				}
			}
			
			// The anonymous listener needs an effectively final copy of the reassigned parameter.
			View finalClickView = clickView;
			adModel.registerViewForInteraction(clickView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
				
				@Override
				public void onADExposureFailed(int i) {
				
				}
				
				@Override
				public void onADExposed() {
					AppLogger.warn(null,
							StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					// Records the impression on the container before notifying listeners.
					adModel.recordImpression(finalClickView);
					exposeAdAsync();
				}
				
				@Override
				public void onAdClick() {
					AppLogger.warn(null,
							StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					notifyAdClickedAsync();
				}
				
				@Override
				public void onADStatusChanged() {
					
				}
				
				@Override
				public void onAdUnionClick() {
				
				}
			});
		}
	}
	
	@Override
	public void prepareView(@NonNull ViewGroup clickView, @NonNull View iconView) {
		boolean isPresent = false;
		try {
			//找不到此方法时,走旧的bindview流程
			AbstractNativeAd.class.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
			isPresent = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (!isPresent) {
			AppLogger.warn(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			List<View> list = new ArrayList<>();
			list.add(iconView);
			onBindViews(clickView, list);
		}
	}
	
	@Override
	public int getIconResId() {
		return R.mipmap.ygsdk_baidu_ad_logo;
	}
	
	@Override
	public String getAdType() {
		return adModel.getBaiduLogoUrl();
	}
	
	@Override
	public String getBrandName() {
		
		// Action type 2 (isVideoAd) picks the download label, and any other type picks the detail
		// label.
		int index = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
		return SdkFacade.getContext().getResources().getString(index);
	}
	
	@Override
	public String getButtonText() {
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}
	
	@Override
	public boolean isVideoAd() {
		return adModel.getAdActionType() == 2;
	}
	
	@Override
	public String getVideoUrl() {
		return adModel.getBrandName();
	}
	
	@Override
	public View getAdView() {
		return null;
	}
	
	@Override
	public void onAdRendered() {
	
	}
	
}
