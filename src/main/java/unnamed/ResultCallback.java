package unnamed;

/** Result of an asynchronous request. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    default void onFailure(String message) {}
}
