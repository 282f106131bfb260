package com.kwad.sdk.api;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface KsImage {
    String getImageUrl();
}
