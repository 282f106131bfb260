package unnamed;

/**
 * Told by ConfigManager when a config reply newly grants VIP while no user is logged in. The first commit
 * names only getInstance().onVipActivated(); what it does then is not in it.
 */
public class VipStateHandler {
    private static final VipStateHandler instance = new VipStateHandler();

    public static VipStateHandler getInstance() {
        return instance;
    }

    public void onVipActivated() {
    }
}
