package com.kwad.sdk.api;

/* Stand-in for the Kuaishou (KS) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
