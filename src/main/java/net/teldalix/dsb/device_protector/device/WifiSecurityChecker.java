/*
 * Judges whether the connected Wi-Fi network is weakly protected. It finds the scan result that
 * matches the current connection by SSID or BSSID and reads that result's capabilities string. One
 * instance is shared, keeping the first context given.
 */
package net.teldalix.dsb.device_protector.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiSecurityChecker {

	private static WifiSecurityChecker instance = null;
	 
	private Context context;
	 
	private WifiSecurityChecker(Context context) {
		this.context = context;
	}
	 
	public synchronized static WifiSecurityChecker getInstance(Context context) {
		if (instance == null) {
			instance = new WifiSecurityChecker(context);
		}
		 
		return instance;
	}
	
	/**
	 * A missing capabilities string, from no matching scan result or a caught failure, counts as
	 * secure. Any "WEP" flag, or a string that is exactly "[ESS]" with no encryption flags, counts
	 * as insecure.
	 */
	public boolean isInsecureWifi()
	{
		String capAbilities = getCurrentCapabilities();
		
		if(capAbilities == null)
			return false;
		
		// WEP and open networks both count as insecure
		if(capAbilities.contains("WEP") || capAbilities.equals("[ESS]")){
			if(capAbilities.equals("[ESS]"))
				capAbilities = "INSECURE_NO_PASSWORD_NETWORK";
			return true;
		}
		return false;
	}

    /**
     * Returns the capabilities of the first scan result whose SSID or BSSID equals the current
     * connection's. Returns null when there are no scan results, nothing matches, or any exception
     * is raised.
     */
    public String getCurrentCapabilities() {
    	
    	WifiManager manager = null;
    	 
		try {
            manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            List<ScanResult> scanResults = manager.getScanResults();
            if(scanResults != null)
                for (ScanResult result : scanResults) {
                   String capAbilities = result.capabilities;

                    if(info.getSSID().equals(result.SSID) || result.BSSID.equals(info.getBSSID())) {
						return capAbilities;
                    }
                }
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return null;
    }
}
