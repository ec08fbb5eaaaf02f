/*
 * Implemented by whatever consumes frames, and registered through
 * CameraControl.setPreviewListener.
 */
package com.lanlazo.misnap.camera;

/**
 * Receives each NV21 preview frame while the preview runs.
 */
public interface FrameSink {
	void onFrame(byte[] nv21);
}
