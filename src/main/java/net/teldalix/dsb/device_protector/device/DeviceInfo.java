package net.teldalix.dsb.device_protector.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import net.teldalix.dsb.device_protector.properties.DeviceDynamicProperties;
import net.teldalix.dsb.licensing.LicenseManager;

public class DeviceInfo {
	
	/**
	 * Current context.
	 */
	private Context context;
	
	private Object self = this;
	
	/*
	 *  Device Security State detector
	 */
	private net.teldalix.dsb.device_protector.state.SecureStateDetector stateDetector;
	
	/*
	 *  Device dynamic properties
	 */
	private DeviceDynamicProperties properties;

	/**
	 * Single Device info instance.
	 */
	private static DeviceInfo instance = null;
	
	private DeviceInfo(Context cx){
		this.context = cx;
		// Properties are taken once at first construction; setProperties can replace them later,
		// but stateDetector keeps the original settings.
		this.properties = LicenseManager.getInstance(context).getDeviceProperties();
		this.stateDetector = new net.teldalix.dsb.device_protector.state.SecureStateDetector(cx, properties.getSecureDeviceStateDetection());
	}
	
	public static String getDeviceModel() {
		final String buildManufacturer = Build.MANUFACTURER;
		final String buildModel = Build.MODEL;
		
		// Avoids a repeated brand such as "Samsung Samsung SM-...", since the model string often
		// already starts with the manufacturer.
		if (buildModel.startsWith(buildManufacturer))
			return buildModel;
		else
			return String.format("%s %s", buildManufacturer, buildModel);
	}
	
	/**
	 * Get scaled density of the device.
	 */
	public static String getScaledDensity(Context cx) {
		final DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
		
		if (wm != null)	{
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		
		// When no WindowManager is available, this returns the value from a fresh, unfilled
		// DisplayMetrics.
		return String.valueOf(metrics.scaledDensity);
	}

	public static String getArch() {
		String tmp = System.getProperty("os.arch");
		return tmp == null ? "" : tmp;
	}

    /**
     * Singleton
     *
     * @param cx application context
     * @return Single instance of Device Info.
     */
    public synchronized static DeviceInfo getInstance(Context cx) {
		if (instance == null) {
			instance = new DeviceInfo(cx);
		}
		return instance;
	}

    /** Check is security state detected.
     *
     * @return true if detected, else false
     */
    public boolean isSecureStateDetected() {
        return stateDetector.isDetected();
    }

    public void setProperties(DeviceDynamicProperties p) {
        properties = p;
    }

    /**
     * Verify whether the device is an Android emulator
     *
     * @return true if emulator detected, else false
     */
    public boolean isEmulator() {
        // Substring matching against configured model and brand lists; a match in either list
        // counts as an emulator.
        for (String emulatorModel : properties.getEmulatorModels()) {
            if (Build.MODEL.contains(emulatorModel)) {
                return true;
            }
        }
        for (String emulatorBrand : properties.getEmulatorBrands()) {
            if (Build.BRAND.contains(emulatorBrand)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Verify whether this device allow unknown sources to be installed
     *
     * @return true if enabled, else false
     */
    public boolean isUnknownSourcesEnabled() {
        try {
            // When the setting is missing, false is returned.
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.INSTALL_NON_MARKET_APPS) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Verify the usb debugging is enabled
     *
     * @return true if enabled, else false
     */
    public boolean isAdbEnabled() {
        try
        {
            // All three branches run the same query, so the result does not depend on the SDK
            // level.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE)
            {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED) == 1;
            }
            else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED) == 1;
            }
            else
            {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED) == 1;
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Retrieve the current device type.
     *
     * @return "Phone" || "Tablet"
     */
    public String getDeviceType() {
        // The size bits are compared as ordered values, so LARGE and XLARGE both count as a
        // tablet.
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return "Tablet";
        } else {
            return "Phone";
        }
    }
}
