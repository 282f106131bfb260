package unnamed;

/** Error of an in-app purchase call, with the server's code and message. */
public interface ErrorCallback {
    void onError(ServerErrorInfo error);
}
