package unnamed;

/** Result of an Alipay authorization (PaymentAuthenticator.authorize): the Alipay user id in a CacheKey. */
public interface AuthCallback {
    void onSuccess(CacheKey result);

    void onFailure(String message);
}
