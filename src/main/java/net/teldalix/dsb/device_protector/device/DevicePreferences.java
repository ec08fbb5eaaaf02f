/*
 * Keeps one shared handle on the private "dsb_preferences" store, created from the first context
 * passed, and reads the face-down flag, which is false until something writes "face_down".
 */
package net.teldalix.dsb.device_protector.device;

import android.content.Context;
import android.content.SharedPreferences;

public class DevicePreferences {
	
	private SharedPreferences preferences;
	private Context context;
	
	private static DevicePreferences instance = null;
	
	private DevicePreferences(Context cx){
		this.context = cx;
		this.preferences = cx.getSharedPreferences("dsb_preferences", 0);
	}
	
	public synchronized static DevicePreferences getInstance(Context cx) {
		if (instance == null) {
			instance = new DevicePreferences(cx);
		}
		return instance;
	}
	
	public boolean isFaceDown(){
		return preferences.getBoolean("face_down", false);
	}
	
}
