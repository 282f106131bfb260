package com.yao.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Gets the device's OAID through the MSA SDK (MdidSdkHelper) and answers once through its Callback:
 * onSuccess with the id, or onError with the SDK's result code (or the "device not supported" code when the
 * SDK answers without an id).
 */
public class MiitHelper {

    private final Callback callback;
    private boolean answered;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void requestDeviceIds(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
                String oaid = supplier != null ? supplier.getOAID() : null;
                if (isSupport && !TextUtils.isEmpty(oaid)) {
                    answer(oaid, 0);
                } else {
                    answer(null, MdidSdkHelper.RESULT_DEVICE_NOT_SUPPORTED);
                }
            });
        } catch (Throwable e) {
            code = 500;
        }
        // 0 / 1008610: answered through the listener; 1008614: the listener answers later
        if (code != 0 && code != 1008610 && code != 1008614) {
            answer(null, code);
        }
    }

    private synchronized void answer(String oaid, int code) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        if (oaid != null) {
            callback.onSuccess(oaid);
        } else {
            callback.onError(code);
        }
    }

    public interface Callback {

        void onSuccess(@NonNull String oaid);

        void onError(int status);
    }
}
