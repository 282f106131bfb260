package unnamed;

/** Takes one value: the parameters to fill in, or the parsed model of a reply. */
public interface ResponseCallback<T> {
    void accept(T value);
}
