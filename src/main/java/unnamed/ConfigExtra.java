package unnamed;

/** A sub-config of the user's config (such as its ad source): whether it is on and for how long. */
public class ConfigExtra {
    public boolean active;
    public long duration;
}
