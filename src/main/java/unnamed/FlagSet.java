package unnamed;

/** The SDK's log categories that the app turns on (AdLoaderFactory5 maps each to a LogConfigE). */
public class FlagSet {
    private boolean visible;

    /** Turns on every category that shows in the log. */
    public FlagSet activateVisible() {
        visible = true;
        return this;
    }

    public boolean isSelected() {
        return visible;
    }

    public boolean isExpanded() {
        return visible;
    }

    public boolean isActive() {
        return visible;
    }

    public boolean isLocked() {
        return visible;
    }

    public boolean isHidden() {
        return visible;
    }

    public boolean isChecked() {
        return visible;
    }

    public boolean isEnabled() {
        return visible;
    }

    public boolean isPinned() {
        return visible;
    }

    public boolean isMuted() {
        return visible;
    }

    public boolean isFocused() {
        return visible;
    }

    public boolean isLoaded() {
        return visible;
    }

    public boolean isArchived() {
        return visible;
    }

    public boolean isDirty() {
        return visible;
    }
}
