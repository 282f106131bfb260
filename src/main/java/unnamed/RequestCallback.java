package unnamed;

/** The callback kept with a pending web request (RequestHolder). */
public interface RequestCallback {
}
