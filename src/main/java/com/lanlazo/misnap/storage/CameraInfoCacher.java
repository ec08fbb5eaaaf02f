/*
 * Stores three boolean flags in one private SharedPreferences file, with every key prefixed by the
 * camera facing, so front and back cameras keep separate answers.
 */
package com.lanlazo.misnap.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per camera facing, whether the preview size, picture size and resolution have been
 * worked out already, so a later session can skip the calculation.
 */
public class CameraInfoCacher {
	private static final String PREFS = "misnap_camera_info";
	private final SharedPreferences prefs;
	private final String prefix;

	public CameraInfoCacher(Context context, int cameraFacing) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// With facing 1, the preview flag lives under the key camera1_previewSizeCalculated.
		prefix = "camera" + cameraFacing + "_";
	}

	public void setPreviewSizeCalculated(boolean calculated) {
		// Each setter commits its own edit; apply writes asynchronously and reports no failure.
		prefs.edit().putBoolean(prefix + "previewSizeCalculated", calculated).apply();
	}

	public void setPictureSizeCalculated(boolean calculated) {
		prefs.edit().putBoolean(prefix + "pictureSizeCalculated", calculated).apply();
	}

	public void setResolutionCalculated(boolean calculated) {
		prefs.edit().putBoolean(prefix + "resolutionCalculated", calculated).apply();
	}
}
