/*
 * Keeps the application context used for camera feature checks and offers static tests on a
 * CameraParams snapshot: whether torch flash is listed and whether a preview size is supported.
 * Flags packs five feature switches into a boolean array, and defaultFlags has all five off.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

final class CameraFeatures {
	public static CameraFeatures.Flags defaultFlags =
			new CameraFeatures.Flags(false, false, false,
					false, false);
	Context appContext;

	CameraFeatures(Context appContext) {
		this.appContext = appContext.getApplicationContext();
	}

	/**
	 * A null flashModes list makes the loop throw NullPointerException, which is caught so the
	 * method reports false.
	 */
	static boolean supportsTorch(CameraParams params) {
		try {
			for (String mode : params.flashModes) {
				if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
					return true;
				}
			}
		} catch (NullPointerException ignored) {
		}
		return false;
	}

	/**
	 * Null params or a null or empty size list give false. Otherwise the answer depends on
	 * CameraSize equality inside contains.
	 */
	static boolean containsSize(CameraParams params, CameraSize previewSize) {
		return !(params == null || params.previewSizes
				== null || params.previewSizes.size() == 0)
				&& params.previewSizes.contains(previewSize);
	}

	@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "BooleanParameter"})
	static final class Flags {
		// Index order is torch, localeEnglish, multiFocus, pinchZoom, tapFocus, matching the
		// constructor.
		boolean[] values = new boolean[5];

		Flags(boolean torch, boolean localeEnglish, boolean multiFocus, boolean pinchZoom, boolean tapFocus) {
			values[0] = torch;
			values[1] = localeEnglish;
			values[2] = multiFocus;
			values[3] = pinchZoom;
			values[4] = tapFocus;
		}
	}
}
