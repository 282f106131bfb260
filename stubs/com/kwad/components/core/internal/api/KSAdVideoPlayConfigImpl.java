package com.kwad.components.core.internal.api;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }
}
