package unnamed;

/**
 * Exposes one constant, defaultKey, set once from lIIl.iIiil1 when the interface is first
 * initialized.
 */
public interface Keys {

    String defaultKey = lIIl.iIiil1(new byte[]{}, new byte[]{});

}
