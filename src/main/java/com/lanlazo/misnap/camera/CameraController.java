/*
 * Runs the device camera through the CameraControl interface. open() reads getUseFrontCamera from
 * the param manager to choose a back or front facing strategy, then opens the first camera whose
 * facing matches and records its id. Most other methods pass straight through to that Camera. The
 * controller registers itself as the picture and preview callback and hands the JPEG bytes and
 * frames to the JpegSink and FrameSink that takePicture and setPreviewListener stored. The
 * volatile opened flag gates getParams and release; the pass-through methods use camera without a
 * null check, so open must have succeeded first.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.lanlazo.misnap.params.CameraParamMgr;
import com.lanlazo.misnap.utils.Utils;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;

public final class CameraController implements Camera.PictureCallback,
		Camera.PreviewCallback, CameraControl {
	private static final String TAG = CameraController.class.getName();
	CameraFeatures features;
	private int cameraId = -1;
	private Camera camera;
	private CameraFacing facingStrategy;
	private JpegSink pictureListener;
	private FrameSink previewListener;
	private volatile boolean opened = false;
	private CameraParamMgr paramMgr;

	public CameraController(final Context context, CameraParamMgr
			manager) {
		this.paramMgr = manager;
		this.features = new CameraFeatures(context);
	}

	@Override
	public final void open() {
		try {
			// A repeated open returns early while opened is set and keeps the current camera.
			if (opened) return;

			facingStrategy = paramMgr.getUseFrontCamera() == 0 ?
					new BackCameraStrategy() : new FrontCameraStrategy();
			if (!features.appContext.getPackageManager()
					.hasSystemFeature(PackageManager.FEATURE_CAMERA))
				throw new Exception("MiSnap: Camera Hardware does not exist");
			// release() leaves the camera field set, so on a reopen this path releases the earlier
			// object before a new one is opened.
			if (camera != null) {
				camera.release();
				opened = false;
			}

			// Scans every camera id. The first id whose facing matches and that opens without
			// error wins, and a failed open moves on to the next matching id. For example, with id
			// 0 facing back and id 1 facing front, the front strategy skips 0 and opens 1.
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == this.facingStrategy.getFacing()) {
					try {
						camera = Camera.open(i);
						cameraId = i;
						Utils.setCameraId(cameraId);
						opened = true;
						break;
					} catch (Exception ignored) {
						if (camera != null) {
							camera.release();
							camera = null;
							opened = false;
						}
					}
				}
			}

			// The field is still null when no id matched or every matching open failed, and this
			// raises the error for both cases.
			if (camera == null) throw new Exception("MiSnap: Trouble starting native Camera");
		} catch (Throwable t) {
			// Per-id open failures are swallowed above, so what arrives here is the
			// missing-hardware or no-camera exception, or a failure from getCameraInfo.
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void setDisplayOrientation(int rotation) {
		camera.setDisplayOrientation(rotation);
	}

	@Override
	public final void autoFocus(Camera.AutoFocusCallback callback) {
		camera.autoFocus(callback);
	}

	@Override
	public final void setPreviewDisplay(SurfaceHolder holder) throws IOException {
		camera.setPreviewDisplay(holder);
	}

	@Override
	public final void applyParams(CameraParams params) {
		// Starts from the camera's current parameters, so settings absent from params are kept. A
		// null flash or focus mode and the Integer.MIN_VALUE rotation mean "leave unchanged".
		// Everything is committed in the single setParameters call at the end.
		Camera.Parameters cameraParams = camera.getParameters();
		cameraParams.setPreviewSize(params.previewSize.width, params
				.previewSize.height);
		cameraParams.setPictureSize(params.pictureSize.width, params
				.pictureSize.height);
		cameraParams.setPreviewFormat(params.previewFormat);
		cameraParams.setPictureFormat(params.pictureFormat);
		cameraParams.setJpegQuality(params.jpegQuality);
		if (params.flashMode != null) cameraParams.setFlashMode(params
				.flashMode);
		if (params.focusMode != null) cameraParams.setFocusMode(params
				.focusMode);
		if (params.rotation != Integer.MIN_VALUE) {
			cameraParams.setRotation(params.rotation);
		}
		// Each extra is applied as an int. A value that is not an int is logged and skipped, and
		// the rest still apply.
		Iterator<String> keys = params.extras.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			try {
				cameraParams.set(key, params.extras.getInt(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		camera.setParameters(cameraParams);
	}

	@Override
	public final void takePicture(JpegSink listener) {
		// onPictureTaken delivers to this field, so a second call made before the callback arrives
		// redirects the first result.
		this.pictureListener = listener;
		camera.takePicture(null, null, null, this);
	}

	@Override
	public final void setPreviewListener(FrameSink listener) {
		// A null listener detaches the callback but keeps the old previewListener reference.
		if (listener == null) {
			camera.setPreviewCallback(null);
		} else {
			previewListener = listener;
			camera.setPreviewCallback(this);
		}
	}

	@Override
	public final int getCameraId() {
		return cameraId;
	}

	@Override
	public final void cancelAutoFocus() {
		camera.cancelAutoFocus();
	}

	@Override
	public final void startPreview() {
		camera.startPreview();
	}

	@Override
	public final void stopPreview() {
		camera.stopPreview();
	}

	@Override
	public void release() {
		// The Camera is released only while opened is set, and the field is not cleared.
		if (camera != null) {
			releaseHelper();
		}
		opened = false;
	}

	private void releaseHelper() {
		if (opened) {
			camera.release();
		}
	}

	@Override
	public final CameraParams getParams() {
		// Builds a fresh snapshot on each call, so edits to it reach the device only through
		// applyParams. Returns null when the camera is not open or getParameters throws.
		if (opened) {
			try {
				return new CameraParams(camera
						.getParameters());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public final CameraFacing getFacingStrategy() {
		return facingStrategy;
	}

	@Override
	public final boolean isOpened() {
		return opened;
	}

	@Override
	public final void onPictureTaken(byte[] data, Camera camera) {
		// The parameter shadows the field, so this tests the camera passed to the callback.
		if (camera != null) {
			this.pictureListener.onJpegCaptured(data);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (camera != null)
			this.previewListener.onFrame(data);
	}

	// rethrows checked exceptions from open() without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the cast is unchecked. The
		// original throwable propagates unchanged, and the return type only lets the caller write
		// throw.
		throw (T) thrown;
	}
}
