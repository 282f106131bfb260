/*
 * Registers four fixed interface-to-implementation pairs with ComponentRegistry, keyed by each
 * interface's canonical name, and measures the wall-clock milliseconds of every registration and
 * of the whole batch.
 */
package unnamed;

public class ClassPairTimer {

    // Registers the implementation under the interface's canonical name and times the call.
    private static void registerPair(Class<?> interfaceType, Class<?> implementationType) {
        long startTimestamp = System.currentTimeMillis();
        String interfaceName = interfaceType.getCanonicalName();
        implementationType.getCanonicalName();
        ComponentRegistry.register(interfaceName, implementationType);
        long duration = System.currentTimeMillis() - startTimestamp;
        // The elapsed time is printed, followed by text decoded from the two byte arrays, only
        // when it exceeds this threshold.
        if (duration > 1703748011862L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {

            }, new byte[]{

            }));
        }
    }

    /**
     * Registers the pairs one after another in the listed order through registerPair, then times
     * the whole batch with the same threshold check.
     */
    public static void registerAll() {
        long startTimestamp = System.currentTimeMillis();
        registerPair(ApplicationHolder.class, SdkInfoProvider.class);
        registerPair(AdConfigProvider.class, AppInitModule.class);
        registerPair(AdService.class, TimedAdManager.class);
        registerPair(UserService.class, AdSdkFacade.class);
        long duration = System.currentTimeMillis() - startTimestamp;
        if (duration > 1703748011862L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[] {

                    }, new byte[]{

                    }));
        }
    }
}
