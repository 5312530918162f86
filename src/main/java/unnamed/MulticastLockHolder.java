/*
 * Static holder for one app-wide WifiManager multicast lock; the class cannot be instantiated.
 */
package unnamed;

import android.net.wifi.WifiManager;

public final class MulticastLockHolder {
    public static WifiManager.MulticastLock lock;

    private MulticastLockHolder() {
    }
}
