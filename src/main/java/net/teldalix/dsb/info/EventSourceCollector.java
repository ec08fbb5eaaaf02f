/*
 * Fills an EventSourceInfo that describes the SDK, the device and the host app. It covers the SDK
 * version label, device ID, OS and version, architecture, model, device type, screen scale, app
 * label, package, APK path, APK file hash and version name and code. All fields are set in order
 * inside one try block. A NameNotFoundException from the package lookup is logged, and the partly
 * filled object is still returned.
 */
package net.teldalix.dsb.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import net.teldalix.dsb.application.entities.EventSourceInfo;
import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.device2.HashUtils;
import net.teldalix.dsb.device_protector.device.DeviceInfo;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class EventSourceCollector {

    private Object logSource = this;
    private Context context;

    public EventSourceCollector(Context context){this.context = context;}

    public EventSourceInfo collect(){
        EventSourceInfo source = new EventSourceInfo();
        try {
            source.setVersion("DSB_SDK_V6.0.0");
            source.setMachineId(DeviceIdentifier.getInstance(context).getDeviceId());
            source.setOs("Android");
            source.setOsVersion(Build.VERSION.RELEASE);
            // The result is discarded; this call runs before the static DeviceInfo getters below.
            DeviceInfo.getInstance(context);
            source.setArch(DeviceInfo.getArch());
            source.setDeviceModel(DeviceInfo.getDeviceModel());
            source.setDeviceType(DeviceInfo.getInstance(context).getDeviceType());
            source.setScreenScale(DeviceInfo.getScaledDensity(context));
            // Flag 0 requests only the basic PackageInfo; the package name comes from the app's
            // own ApplicationInfo.
            PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(context.getApplicationInfo().packageName, 0);
            source.setAppName(pkgInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            source.setPackageName(pkgInfo.applicationInfo.packageName);
            source.setPath(pkgInfo.applicationInfo.sourceDir);
            // Hashes the installed APK file at sourceDir with SHA-256, not the signing
            // certificate.
            source.setSignature(HashUtils.fileSha256(pkgInfo.applicationInfo.sourceDir));
            String versionName = pkgInfo.versionName;
            // A missing versionName is stored as an empty string.
            if (versionName == null){
                versionName = "";
            }
            source.setVersionName(versionName);
            String versionCode = String.valueOf(pkgInfo.versionCode);
            if (versionCode == null){
                versionCode = "";
            }
            source.setVersionNumber(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            DsbLogger.getInstance().log(logSource,"DSB","EVENT", LogLevel.fromCode(2),
                "Error getting application information: " + e.getMessage(),true);
        }
        return source;
    }
}
