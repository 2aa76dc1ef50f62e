/*
 * Reports whether a default network exists and is connected, with "connectivity" being the
 * connectivity service name; no active network gives false.
 */
package network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.launcher.theme.ThemeManager;

public class NetworkUtils {
    /** Needs ThemeManager.init first. */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) ThemeManager.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
