/*
 * Answers the back-facing camera as the Camera.CameraInfo facing value.
 */
package com.lanlazo.misnap.camera;

import android.hardware.Camera;

final class BackCameraStrategy implements CameraFacing {
	@Override
	public int getFacing() {
		return Camera.CameraInfo.CAMERA_FACING_BACK;
	}
}
