/*
 * The callback passed to takePicture; the picture arrives here, not as a return value.
 */
package com.lanlazo.misnap.camera;

/**
 * Receives the JPEG bytes of a picture taken with CameraControl.takePicture.
 */
public interface JpegSink {
	void onJpegCaptured(byte[] jpeg);
}
