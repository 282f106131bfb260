package unnamed;

/** Result of a WeChat payment (FifthEntry.startPay): 1 cancelled, 2 failed or no WeChat, 3 not sent or other error. */
public interface FallbackResultCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
