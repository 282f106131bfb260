package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;

/**
 * Registers this fragment with ARouter under this path, so it can be looked up and created by
 * route instead of by class.
 */
@Route(path = "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {

    @Override
    public int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initWebView(@NonNull View view) {
        // The base setup runs first, and the inherited field is read only after it.
        super.initWebView(view);
        // A local copy lets the type check and the cast act on the same reference.
        QuanWebView mQuanWebView = this.mQuanWebView;
        // Only a VideoQuanWebView gets a link back to this fragment; any other web view type, or
        // null, fails instanceof and is left untouched.
        if (mQuanWebView instanceof VideoQuanWebView)
            ((VideoQuanWebView) mQuanWebView).setFragment(this);
    }

    // Parses the encoded init configuration into a VideoInitBean.
    private VideoInitBean getVideoInitBean() {
        // fastjson maps the decoded JSON text onto VideoInitBean's fields.
        return JSON.parseObject(StringDecoder.decode(new byte[]{}, new byte[]{}),VideoInitBean.class);
    }

}
