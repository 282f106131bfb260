package unnamed;

/** A single result handed on (one method, so lambdas serve). */
public interface ResultCallback3<T> {
    void onResult(T result);
}
