/*
 * Reports the device's current IPv4 address as a string, picking the lookup by the type of the
 * active connection. On mobile data it scans the network interfaces, and on Wi-Fi it formats the
 * integer address that WifiManager reports. Both paths return null when no active network is
 * connected, and getNetworkIp also returns null for any other connection type.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

@SuppressWarnings("unused")
public class NetworkUtils3 {

    /**
     * Reads the int low byte first: for 0x0100A8C0 the parts are 192, 168, 0 and 1, joined by the
     * strings from StringDecoder. Masking with 0xFF keeps each part within 0 to 255 even though >>
     * sign-extends negative values.
     */
    public static String ipToString(int i) {
        return (i & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((i >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((i >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (i >> 24 & 0xFF);
    }

    /**
     * Returns an address only for a connected mobile network: the first non-loopback IPv4 address
     * across all interfaces, in enumeration order. A SocketException is printed and leads to null.
     */
    public static String getLocalIpv4() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
                    while (enNetI.hasMoreElements()) {
                        NetworkInterface netI = enNetI.nextElement();
                        Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String getNetworkIp() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // On mobile, getLocalIpv4 repeats the connectivity and type checks before scanning
                // the interfaces.
                return getLocalIpv4();
            } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppUtils4.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // WifiManager supplies the address as a packed int, which ipToString turns into
                // text low byte first.
                return ipToString(wifiManager.getConnectionInfo().getIpAddress());
            }
        }
        return null;
    }

}
