/*
 * Connects a fragment's lifecycle to the first QuanWebView found in its view tree. After the view
 * is created it searches the layout and hands the web view a config built from the url argument.
 * It then forwards resume, pause, detach and destroy to that view. mQuanWebView is the shared
 * state, and every forward is skipped while it is null.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.QuanWebConfig;
import unnamed.StringDecoder;

/**
 * A fragment that shows an H5 page in the QuanWebView of its layout. The page's url comes in the
 * fragment's arguments, under the key the routes pass it with (hidden like the routes themselves).
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {
    /**
     * Bundle key read by initWebView; callers must put the url under this same constant.
     */
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    public void initWebView(@NonNull View view) {
        mQuanWebView = findQuanWebView(view);
        if (mQuanWebView != null) {
            Bundle args = getArguments();
            // With no arguments, or no value under the key, the config carries a null url, and
            // QuanWebView then loads nothing.
            mQuanWebView.initWebView(new QuanWebConfig(args != null ? args.getString(KEY_URL) : null));
        }
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match; for
     * example, a QuanWebView inside the root's second child is reached only after the whole first
     * child's subtree has been searched.
     */
    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // With no QuanWebView in the layout the field stays null, and all later lifecycle calls
        // skip the web view.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mQuanWebView != null) {
            mQuanWebView.onDetach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mQuanWebView != null) {
            mQuanWebView.onDestroy();
        }
    }
}
