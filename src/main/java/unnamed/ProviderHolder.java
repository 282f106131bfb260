/*
 * Lazily creates one shared EventListener2 and hands it out. getInstance uses double-checked
 * locking on a volatile field, with EventListener2.class as the lock. createInstance chooses
 * between a configured listener class and the default EventHandler.
 */
package unnamed;

public class ProviderHolder {

    private volatile static EventListener2 instance;

    public static EventListener2 getInstance() {
        long startTime = System.currentTimeMillis();
        // The unlocked null check skips the lock once the instance exists. The second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (EventListener2.class) {
                try {
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703748012071l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventListener2 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012071l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Uses the configured listener class if allowed, otherwise the default handler
    private static void createInstance() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder holder = ComponentRegistry.get(ApplicationHolder.class);
        // The default handler is used when the holder asks for it or names no class.
        if (holder.useDefaultListener() || holder.getListenerClass() == null) {
            instance = new EventHandler();
        } else {
            Class<? extends EventListener2> listenerClass = holder.getListenerClass();
            try {
                instance = listenerClass.newInstance();
            } catch (Exception e) {
                instance = new EventHandler();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012071l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
