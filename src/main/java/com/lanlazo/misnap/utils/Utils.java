/*
 * Static camera helpers: reads the default display's rotation and records the id of the camera
 * opened last.
 */
package com.lanlazo.misnap.utils;

import android.content.Context;
import android.view.WindowManager;

public final class Utils {
	/**
	 * Process-wide and starts at -1 until setCameraId is called; every caller shares this one
	 * value.
	 */
	private static int cameraId = -1;

	private Utils() {
	}

	/**
	 * The display's rotation from its natural orientation, a Surface.ROTATION_* value.
	 */
	public static int getDeviceRawOrientation(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getRotation();
	}

	/**
	 * The id of the camera opened last.
	 */
	public static void setCameraId(int id) {
		cameraId = id;
	}
}
