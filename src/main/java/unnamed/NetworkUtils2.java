/*
 * Runs two static checks on network state. The first scans every network interface the platform
 * reports and returns true on the first whose name equals either of two names from StringDecoder.
 * The second asks the ConnectivityManager from the given Context for the active network and
 * returns whether it is available. Each method times itself with System.currentTimeMillis and
 * prints the elapsed time only when it passes a fixed threshold. Neither method keeps state
 * between calls.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class NetworkUtils2 {
    /**
     * Checks whether a network interface with one of two fixed names exists.
     * @return true if such an interface was found.
     */
    public static boolean hasMatchingNetworkInterface() {
        long current = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration into a list first. Any failure here or in
            // the loop is caught below and leads to false.
            Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                NetworkInterface networkInterface = it.next();
                String interfaceName = networkInterface.getName();
                // The comparison is exact and case-sensitive, and the loop returns at the first
                // match.
                boolean network = interfaceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || interfaceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (network) {
                    long elapsed = System.currentTimeMillis() - current;
                    if (elapsed > 1703748012215L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable ignore) {
            // Catching Throwable means any failure prints its stack trace and falls through to
            // return false instead of throwing.
            ignore.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - current;
        if (elapsed > 1703748012215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long current = System.currentTimeMillis();
        // A null context yields false without touching any system service.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - current;
            if (elapsed > 1703748012215L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivityManager != null) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // With no active network the result is false. Otherwise it is whatever
                // NetworkInfo.isAvailable reports for the active network.
                if (info == null) {
                    long elapsed = System.currentTimeMillis() - current;
                    if (elapsed > 1703748012215L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    boolean isAvailable = info.isAvailable();
                    long elapsed = System.currentTimeMillis() - current;
                    if (elapsed > 1703748012215L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isAvailable;
                }
            } else {
                long elapsed = System.currentTimeMillis() - current;
                if (elapsed > 1703748012215L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }
}
