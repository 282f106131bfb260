package com.bytedance.sdk.openadsdk;

/* Stand-in for the CSJ (Pangle) ad SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
