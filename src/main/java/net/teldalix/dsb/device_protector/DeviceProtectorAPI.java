/*
 * Public facade over the device checks. Each call hands off to the shared SimHistoryManager, to
 * the DeviceInfo or WifiSecurityChecker singletons, or to a fresh HostsFileEditor, and returns
 * their result unchanged. It opens the same "dsb_preferences" store that SimHistoryManager and
 * FaceDownSensorListener use, so the scan flag written here sits beside the SIM records. Building
 * an instance also creates the SimHistoryManager singleton on first use, and that registers the
 * accelerometer listener.
 */
package net.teldalix.dsb.device_protector;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.logging.core.DsbLogger;
import common.logging.core.LogLevel;
import net.teldalix.dsb.device_protector.device.DeviceInfo;
import net.teldalix.dsb.device_protector.device.WifiSecurityChecker;
import net.teldalix.dsb.device_protector.hosts.HostsFileEditor;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;

public class DeviceProtectorAPI {
    private Context context;
    private SimHistoryManager manager;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private EventReporter telemetry;

    private Object owner=this;
    public DeviceProtectorAPI(Context context) {
        this.context=context;
        preferences = context.getSharedPreferences("dsb_preferences",Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // The singleton keeps the Context from whichever caller created it first, and ignores
        // contexts passed later.
        manager=SimHistoryManager.getInstance(context);
        telemetry = new EventReporter(context);

    }

    public Map<String ,List<String>> getDeviceHostsFileInfections(){
        return manager.getHostsFileEntries();
    }

    public ArrayList<Map<String, String>> getSIMHistory(){
        return manager.loadSimHistory();
    }

    public boolean isDeviceAllowingUnknownSources(){
        DeviceInfo dinfo=DeviceInfo.getInstance(context);
        return dinfo.isUnknownSourcesEnabled();
    }

    public boolean isDeviceHostsFileInfected(){
        return manager.isHostsFileInfected();
    }

    public boolean isDeviceOnInsecureNetwork(){
        WifiSecurityChecker wc=WifiSecurityChecker.getInstance(context);
        return wc.isInsecureWifi();
    }

    public boolean isDeviceRooted(){
        // The check runs only when the license state is LICENSE_OK. Any other state logs a level-2
        // message and returns false, so false does not tell an unlicensed SDK apart from a
        // negative result.
        if (LicenseManager.getInstance(context).getState()== DSBLicenseStateEnum.LICENSE_OK) {
            DeviceInfo dinfo = DeviceInfo.getInstance(context);
            return dinfo.isSecureStateDetected();
        }else {
            DsbLogger.getInstance().log(owner, "DSB", "LICENSING", LogLevel.fromCode(2), "SDK without valid license", true);
            return false;
        }
    }

    public void restoreDeviceHosts(){
        HostsFileEditor editor=new HostsFileEditor(context);
        editor.writeHostsFile();
    }

    public void setAutomaticScanDeviceEnabled(boolean isEnabled){
        // Commit writes synchronously, so the flag is on disk before the method returns.
        preferencesEditor.putBoolean("allow_device_scan_on_init",isEnabled);
        preferencesEditor.commit();
    }

    public void setSimChangeListener(SIMChangeListener listener){
        manager.setSimChangeListener(listener);
    }

}
