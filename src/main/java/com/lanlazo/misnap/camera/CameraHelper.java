/*
 * Static helpers for camera geometry. One computes the display rotation from the sensor
 * orientation and the device rotation. Another picks a supported size near a target. applyRotation
 * pushes that rotation to both the preview and the captured picture through a CameraControl.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;

import com.lanlazo.misnap.utils.Utils;

import java.util.List;

public final class CameraHelper {
	public static int getDisplayOrientation(Context context, int id) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(id, info);
		int orientation = Utils.getDeviceRawOrientation(context);

		// An unrecognised rotation value leaves degrees at 0.
		int degrees = 0;
		switch (orientation) {
			case Surface.ROTATION_0: {
				degrees = 0;
				break;
			}
			case Surface.ROTATION_90: {
				degrees = 90;
				break;
			}
			case Surface.ROTATION_180: {
				degrees = 180;
				break;
			}
			case Surface.ROTATION_270: {
				degrees = 270;
				break;
			}
		}

		int result;
		// Example: a front sensor at 270 with the device at 90 gives (270+90)%360=0, then
		// (360-0)%360=0. A back sensor at 90 with the device at 270 gives (90-270+360)%360=180.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}
		return result;
	}

	@SuppressWarnings("SuspiciousNameCombination")
	public static CameraSize chooseSize(List<CameraSize> sizes, CameraSize
			optimalSize, int minWidth, float tolerance) {
		// Null inputs, or a zero target height that would divide by zero in the ratio, return
		// null.
		if (sizes == null || optimalSize == null || optimalSize.height == 0)
			return null;

		if (sizes.contains(optimalSize)) return optimalSize;

		final double ASPECT_TOLERANCE = tolerance;
		double targetRatio = (double) optimalSize.width / optimalSize.height;
		CameraSize optimal = null;
		double minDiff = Double.MAX_VALUE;
		// Despite its name this holds the target width. A candidate must be at least that wide, at
		// least 9/16 of it tall, and within tolerance of the aspect ratio; the closest width wins,
		// and <= lets a later tie win. Example: target 1920x1080 with tolerance 0.1 over 1280x720,
		// 2048x1152 and 1920x1440 picks 2048x1152, because 1280 is too narrow and 1920x1440 has
		// ratio 1.33.
		int targetHeight = optimalSize.width;
		for (CameraSize size : sizes) {
			double current = Math.abs(size.width - targetHeight);
			double ratio = (double) size.width / size.height;
			if (current <= minDiff && size.width >= targetHeight && size
					.height >= targetHeight * 9.0 / 16.0 && Math.abs(ratio -
					targetRatio) <= ASPECT_TOLERANCE) {
				optimal = size;
				minDiff = current;
			}
		}

		// The fallback drops the aspect test and measures against minWidth with the same 9/16
		// height rule. It can still end with null.
		if (optimal == null) {
			minDiff = Double.MAX_VALUE;
			if (sizes == null) return null;
			for (CameraSize size : sizes) {
				double current = Math.abs(size.width - minWidth);
				if (current <= minDiff && size.width >= minWidth && size
						.height >= minWidth * 9.0 / 16.0) {
					minDiff = current;
					optimal = size;
				}
			}
		}
		return optimal;
	}

	public static void applyRotation(Context context, CameraControl control,
			int cameraId) {
		int rotation = getDisplayOrientation(context, cameraId);
		control.setDisplayOrientation(rotation);
		// getParams gives a copy, so the rotation reaches the camera through applyParams.
		CameraParams params = control.getParams();
		params.rotation = rotation;
		control.applyParams(params);
	}
}
