package unnamed;

/** A timer the app's foreground turns drive: start, pause, restart and stop. */
public interface TimerControl {
    void start();

    void pause();

    void restart();

    void stop();
}
