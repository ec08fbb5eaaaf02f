/*
 * Reports network conditions as strings: whether a default proxy is set, whether the active
 * network is mobile or Wi-Fi, and the name of the connected Wi-Fi network. Each getter logs its
 * answer and returns "unknown" when it can't tell.
 */
package net.teldalix.dsb.device2;

import static net.teldalix.dsb.device2.CommonUtils.hasPermission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import dsb.logging.core.DsbLogger;
import dsb.logging.core.LogLevel;

public class NetworkState {

    private Context context;
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager = null;
    private Object logSource = this;

    public NetworkState(Context context) {
        this.context = context;
        // WifiManager comes from the application context, while ConnectivityManager comes from the
        // given context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Init NetworkInformation",  true);
    }



    /**
     * From API 23 on this returns the string "true" or "false", where only a default proxy with a
     * non-empty host counts as "true". On earlier levels it stays "unknown".
     */
    public String getProxyState() {

        String proxyState = "unknown";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String proxy = "false";
            ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();
            if (proxyInfo != null && proxyInfo.getHost().length() > 0) {
                proxy = "true";
            }
            proxyState = proxy;
        }

        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Proxy state: " + proxyState,  true);
        return proxyState;
    }


    @SuppressLint("MissingPermission")
    public String getNetworkType() {

        // Stays "unknown" without ACCESS_NETWORK_STATE, when there is no active network, and for
        // network types other than mobile and Wi-Fi.
        String Result = "unknown";

        if (connectivityManager != null && hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            if (activeNetwork != null) {

                int networkType = activeNetwork.getType();

                if (networkType == ConnectivityManager.TYPE_MOBILE) Result = "mobile-network";
                else if (networkType == ConnectivityManager.TYPE_WIFI) Result = "wifi";
            }
        }

        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Type Network: " + Result,  true);
        return Result;
    }


    /**
     * Removes every double quote from the SSID, so a quoted HomeNet becomes HomeNet. It stays
     * "unknown" when the SSID is null or ACCESS_WIFI_STATE is missing.
     */
    public String getWifiName() {
        String wifiName = "unknown";

        if (wifiManager != null && wifiManager.getConnectionInfo().getSSID() != null
                && hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            wifiName = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
        }

        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Name wifi: " + wifiName,  true);

        return wifiName;
    }
}
