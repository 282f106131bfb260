package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
