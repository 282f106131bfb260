/*
 * Callback for the result of an ad load: success with a LoginResult, failure with a message, or
 * cancellation.
 */
package unnamed;

public interface AdLoadCallback {

    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告加载完成
     */
    void onResult(LoginResult result);

    /**
     * 广告加载失败
     */
    void onError(String message);

    /**
     * 当前加载流程被取消
     */
    void onCancel();

}
