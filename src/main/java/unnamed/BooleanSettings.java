package unnamed;

/**
 * One stored on/off setting.
 */
public interface BooleanSettings {
    boolean isEnabled();

    boolean setEnabled(boolean value);
}
