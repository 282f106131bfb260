package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface KsDrawAd {
    View getDrawView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    Map<String, Object> getMediaExtraInfo();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
