/*
 * Holds the capture's camera choice as an int flag, fixed when the object is built.
 */
package com.lanlazo.misnap.params;

/**
 * The capture's camera settings; 0 asks for the back camera, any other value the front.
 */
public class CameraParamMgr {
	private final int useFrontCamera;

	public CameraParamMgr(int useFrontCamera) {
		this.useFrontCamera = useFrontCamera;
	}

	public int getUseFrontCamera() {
		return useFrontCamera;
	}
}
