/*
 * Holds camera settings apart from Camera.Parameters: the supported sizes and modes, plus the
 * current sizes, formats, quality, modes, rotation and integer extras. One constructor copies from
 * live parameters. The other takes given lists and picks the first entry of each as current.
 * CameraController.applyParams writes the fields back to the device.
 */
package com.lanlazo.misnap.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("CheckReturnValue")
public final class CameraParams {
	List<String> flashModes;
	List<String> focusModes;
	String flashMode;
	String focusMode;
	CameraSize previewSize;
	CameraSize pictureSize;
	int previewFormat;
	int pictureFormat;
	int jpegQuality;
	List<CameraSize> previewSizes;
	List<CameraSize> pictureSizes;
	/**
	 * Integer.MIN_VALUE means no rotation was set, and applyParams skips setRotation while it
	 * stays.
	 */
	int rotation = Integer.MIN_VALUE;
	/**
	 * Holds integer values under free-form keys that applyParams passes to Camera.Parameters.set.
	 */
	JSONObject extras = new JSONObject();

	public CameraParams(Camera.Parameters params) {
		// Sizes become CameraSize, so callers compare by CameraSize rather than Camera.Size. The
		// Android flash mode list is null on devices without flash.
		previewSizes = toSizes(params.getSupportedPreviewSizes());
		pictureSizes = toSizes(params.getSupportedPictureSizes());
		flashModes = params.getSupportedFlashModes();
		focusModes = params.getSupportedFocusModes();
		flashMode = params.getFlashMode();
		focusMode = params.getFocusMode();
		previewSize = toSize(params.getPreviewSize());
		pictureSize = toSize(params.getPictureSize());
		previewFormat = params.getPreviewFormat();
		pictureFormat = params.getPictureFormat();
		jpegQuality = params.getJpegQuality();
	}

	public CameraParams(List<CameraSize> previewSizes, List<CameraSize>
			pictureSizes, List<String> flashModes, List<String>
			focusModes) {
		this.previewSizes = previewSizes;
		this.pictureSizes = pictureSizes;
		this.flashModes = flashModes;
		this.focusModes = focusModes;
		// An empty list leaves its current value null. Formats and jpegQuality stay 0 with this
		// constructor, and null lists throw.
		if (!flashModes.isEmpty()) flashMode = flashModes.get(0);
		if (!focusModes.isEmpty()) focusMode = focusModes.get(0);
		if (!previewSizes.isEmpty()) previewSize = previewSizes.get(0);
		if (!pictureSizes.isEmpty()) pictureSize = pictureSizes.get(0);
	}

	private static CameraSize toSize(Camera.Size size) {
		return new CameraSize(size.width, size.height);
	}

	private static List<CameraSize> toSizes(List<Camera
			.Size> cameraSizes) {
		List<CameraSize> sizes = new ArrayList<>();
		for (Camera.Size size : cameraSizes) sizes.add(new
				CameraSize(size.width, size.height));
		return sizes;
	}

	@SuppressWarnings("unused")
	public final void setPreviewSize(int width, int height) {
		previewSize = new CameraSize(width, height);
	}

	@SuppressWarnings("unused")
	public final void putExtra(String key, int value) {
		try {
			// Putting an existing key replaces its value. A failed put is only logged.
			extras.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unused")
	public final void setPictureSize(int width, int height) {
		pictureSize = new CameraSize(width, height);
	}
}
