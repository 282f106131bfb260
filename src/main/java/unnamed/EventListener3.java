package unnamed;

/** Receives events of one kind (high-eCPM position changes as AdInfo4). */
public interface EventListener3<T> {
    void onEvent(T event);
}
