/*
 * Lets capture code open, preview, focus and shoot through one set of calls, whichever camera
 * source sits behind it. Preview frames and pictures are not returned by these calls; they come
 * back through the FrameSink and JpegSink that the caller registers.
 */
package com.lanlazo.misnap.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A camera as the capture screen drives it: the device camera (CameraController) or a still
 * image standing in for it (ImageCamera, ReplayCamera).
 */
public interface CameraControl {
	void open();

	void setDisplayOrientation(int degrees);

	void autoFocus(Camera.AutoFocusCallback callback);

	void setPreviewDisplay(SurfaceHolder holder) throws IOException;

	void applyParams(CameraParams params);

	/**
	 * The JPEG is delivered later through the sink, not as a return value.
	 */
	void takePicture(JpegSink listener);

	void setPreviewListener(FrameSink listener);

	int getCameraId();

	void cancelAutoFocus();

	void startPreview();

	void stopPreview();

	void release();

	CameraParams getParams();

	CameraFacing getFacingStrategy();

	boolean isOpened();
}
