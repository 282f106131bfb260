/*
 * Produces identifiers: a hashed string mixing the device's secure id with a random UUID and two
 * clocks, and a random nine-digit number.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

  public static String generateUniqueId() {
    long currentTimeMillis = System.currentTimeMillis();
    String hash = "";
    // If the secure id cannot be read, the empty default is kept and the UUID and clocks still
    // make the hashed input vary.
    try {
      hash = DeviceInfo3.getSecureId(ComponentRegistry.get(ApplicationHolder.class).getApplication());
    } catch (Exception e) {

    }
    String result = HashUtils.hashString(hash + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748012211L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public static int generateRandomNumber() {
    long currentTimeMillis = System.currentTimeMillis();
    // nextInt(899999999) yields 0 to 899999998, so adding 100000000 gives 100000000 to 999999998,
    // always nine digits.
    int result = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748012211L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

}
