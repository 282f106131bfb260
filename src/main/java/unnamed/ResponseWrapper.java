package unnamed;

/** The outcome of a model request: the parsed model, or none when the request or the parsing failed. */
public final class ResponseWrapper<T> {
    private final T data;

    private ResponseWrapper(T data) {
        this.data = data;
    }

    public static <T> ResponseWrapper<T> success(T data) {
        return new ResponseWrapper<>(data);
    }

    public static <T> ResponseWrapper<T> failure() {
        return new ResponseWrapper<>(null);
    }

    public boolean isSuccess() {
        return data != null;
    }

    public T getData() {
        return data;
    }
}
