package com.yao.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.R;

import unnamed.CardAdView;

/**
 * Native style 29: the card of CardAdView as a download ad that shows the app's published details (version, developer,
 * privacy policy and permission list links), as GdtUnifiedNativeAd fills them in.
 */
public class NativeAdStyle29 extends CardAdView {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    public void setVersionName(String versionName) {
        showText(R.id.tv_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        showText(R.id.tv_app_author, authorName);
    }

    public void setPrivacyAgreement(String url) {
        bindLink(R.id.tv_app_privacy, url);
    }

    public void setPermissionsUrl(String url) {
        bindLink(R.id.tv_app_permission, url);
    }

    private void showText(int id, String text) {
        TextView view = bannerContainer.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    // the link opens in the browser
    private void bindLink(int id, String url) {
        View view = bannerContainer.findViewById(id);
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
