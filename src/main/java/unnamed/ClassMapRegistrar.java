/*
 * Registers five implementation classes in ComponentRegistry, each under the canonical name of its
 * paired key class, so a lookup by that key name yields the implementation. registerAll makes one
 * mapClassPair call per pair.
 */
package unnamed;

public class ClassMapRegistrar {
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        mapClassPair(PaymentAuthenticator.class, AlipayManager.class);
        mapClassPair(InnerBuyConstants.class, InnerBuyServiceImpl.class);
        mapClassPair(PrivacyProvider.class, PrivacyAdapter.class);
        mapClassPair(FourthEntry.class, FourthEntryImpl.class);
        mapClassPair(FifthEntry.class, WxPayHandler.class);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011513L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Only the key class's canonical name is used as the registry key, and getCanonicalName
     * returns null for local or anonymous classes, so key classes should be top-level or member
     * types.
     */
    private static void mapClassPair(Class<?> keyCls, Class<?> targetCls) {
        long startTime = System.currentTimeMillis();
        final String keyName = keyCls.getCanonicalName();
        final String targetName = targetCls.getCanonicalName();
        ComponentRegistry.register(keyName, targetCls);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1703748011513L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
