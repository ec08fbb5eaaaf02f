/*
 * Implements CameraControl without hardware. loadFrame reads one image from app assets or
 * drawables and keeps it both as NV21 bytes for the FrameSink and as a screen-sized Bitmap for
 * drawing. startPreview then delivers that same frame and draws it on the SurfaceHolder every 500
 * ms through a main-looper Handler, and takePicture compresses the bitmap to JPEG. Hardware calls
 * do nothing or report success at once. getParams reports the frame size as the only preview and
 * picture size, so open must run before it.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanlazo.imaging.ImageLoader;
import com.lanlazo.imaging.JPEGProcessor;
import com.lanlazo.imaging.PreviewFrameConverter;
import com.lanlazo.misnap.storage.CameraInfoCacher;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageCamera implements CameraControl {
	protected String assetName;
	protected int sourceType, formatType;
	protected boolean frontFacing;
	/**
	 * Value 1 turns frames a quarter turn in prepareFrame and loadFrame.
	 */
	protected int rotationMode;
	protected Context context;
	protected SurfaceHolder surfaceHolder;
	protected FrameSink previewListener;
	protected boolean ready;
	protected byte[] nv21;
	protected Bitmap bitmap;
	protected int frameWidth, frameHeight;
	protected Handler handler;

	public ImageCamera(Context context, String assetName, int sourceType, int formatType,
	                   boolean frontFacing, int rotationMode) {
		this.assetName = assetName;
		this.sourceType = sourceType;
		this.formatType = formatType;
		this.frontFacing = frontFacing;
		this.rotationMode = rotationMode;
		this.context = context.getApplicationContext();

		handler = new Handler(Looper.getMainLooper());
		resetCameraInfo();
	}

	/**
	 * With mode 1 the NV21 data ends up landscape and the drawn bitmap portrait. A 1600x1200
	 * bitmap is converted first and then rotated to 1200x1600; a 1200x1600 bitmap is rotated to
	 * 1600x1200 only for conversion. Either way frameWidth=1600 and frameHeight=1200.
	 */
	private void prepareFrame(Bitmap bitmap) {
		if (1 == rotationMode) {

			if (bitmap.getWidth() > bitmap.getHeight()) {
				// use the height as width for the raw frame
				nv21 = PreviewFrameConverter.convertBitmapToNv21(bitmap);
				bitmap = rotate90(bitmap);
			} else {
				Bitmap rotated = rotate90(bitmap);
				nv21 = PreviewFrameConverter.convertBitmapToNv21(rotated);
			}

			frameWidth = bitmap.getHeight();
			frameHeight = bitmap.getWidth();
		} else {
			frameWidth = bitmap.getWidth();
			frameHeight = bitmap.getHeight();
			nv21 = PreviewFrameConverter.convertBitmapToNv21(bitmap);
		}

		this.bitmap = scaleToScreen(bitmap);
	}

	private Bitmap scaleToScreen(Bitmap bitmap) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Stretches to the exact display size without keeping the aspect ratio.
		return Bitmap.createScaledBitmap(bitmap, size.x, size.y, true);
	}

	private static Bitmap rotate90(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// A negative angle turns the bitmap counterclockwise.
		matrix.postRotate(-90);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
	}

	private void resetCameraInfo() {
		// reset camera info width/height and preview size
		CameraInfoCacher cameraInfoCacher = new CameraInfoCacher(context, frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
		cameraInfoCacher.setPreviewSizeCalculated(false);
		cameraInfoCacher.setPictureSizeCalculated(false);
		cameraInfoCacher.setResolutionCalculated(false);
	}

	@Override
	public final void open() {
		// isOpened reports this result, and a failed load makes startPreview do nothing.
		ready = loadFrame();
	}

	@Override
	public final void autoFocus(Camera.AutoFocusCallback cb) {
		// Reports focus success synchronously and passes a null Camera.
		cb.onAutoFocus(true, null);
	}

	@Override
	public final void setPreviewDisplay(SurfaceHolder holder) {
		surfaceHolder = holder;
	}

	@Override
	public final void setDisplayOrientation(int degrees) {
	}

	@Override
	public final void applyParams(CameraParams params) {
	}

	@Override
	public final void takePicture(JpegSink listener) {
		// Compresses the screen-scaled bitmap at quality 50, not the raw frame, and calls the sink
		// before returning.
		listener.onJpegCaptured(JPEGProcessor.convertBitmapToJpeg(bitmap, 50));
	}

	@Override
	public final void setPreviewListener(FrameSink previewListener) {
		this.previewListener = previewListener;
	}

	@Override
	public final int getCameraId() {
		return 0;
	}

	@Override
	public final void cancelAutoFocus() {
	}

	@Override
	public void startPreview() {
		// Without a loaded frame or a listener nothing is scheduled, and a later
		// setPreviewListener does not start the loop.
		if (!ready || previewListener == null) return;
		// The runnable reposts itself until stopPreview clears the handler. A null surfaceHolder,
		// before setPreviewDisplay or after release, raises an exception that is caught, and the
		// loop goes on. Each call to startPreview starts another loop.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					previewListener.onFrame(nv21);
					Canvas canvas = surfaceHolder.lockCanvas();
					if (canvas != null && bitmap != null) {
						canvas.drawBitmap(bitmap, 0, 0, null);
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

				// delay next in loop (this is the infinite loop!)
				handler.postDelayed(this, 500);
			}
		}, 500);
	}

	@Override
	public final void stopPreview() {
		// Passing null removes every pending callback and message on this handler, including the
		// preview loop.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void release() {
		// The preview loop keeps running after release until stopPreview is called.
		surfaceHolder = null;
		if (bitmap != null) bitmap.recycle();

		resetCameraInfo();
	}

	@Override
	public final CameraParams getParams() {
		List<CameraSize> previewSizes = new ArrayList<>();
		List<CameraSize> pictureSizes = new ArrayList<>();
		List<String> focusModes = new ArrayList<>();
		List<String> flashModes = new ArrayList<>();

		// The frame size is the only entry, 0x0 if nothing was loaded.
		previewSizes.add(new CameraSize(frameWidth, frameHeight));

		pictureSizes.add(new CameraSize(frameWidth, frameHeight));

		// Auto is listed first, so the CameraParams constructor makes it the current focus mode.
		focusModes.add(Camera.Parameters.FOCUS_MODE_AUTO);
		focusModes.add(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		focusModes.add(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		focusModes.add(Camera.Parameters.FOCUS_MODE_FIXED);
		focusModes.add(Camera.Parameters.FOCUS_MODE_INFINITY);

		// Torch is the only flash mode, so supportsTorch reports true and torch becomes the
		// current flash mode.
		flashModes.add(Camera.Parameters.FLASH_MODE_TORCH);

		return new CameraParams(previewSizes, pictureSizes, flashModes, focusModes);
	}

	@Override
	public final CameraFacing getFacingStrategy() {
		// Returns a new strategy object on each call.
		return frontFacing ? new FrontCameraStrategy() : new BackCameraStrategy();
	}

	@Override
	public final boolean isOpened() {
		return ready;
	}

	protected boolean loadFrame() {
		// source type 101 loads a YUV asset, 100 a bitmap asset or drawable
		if (201 == formatType && 101 == sourceType) {
			nv21 = ImageLoader.loadYUVFromAssets(context, assetName);
			int[] yuvsize;
			try {
				String filename = assetName;
				String patternString =
						".*imgsize(\\d+)x(\\d+)\\.yuv";
				Matcher matcher = Pattern.compile(patternString).matcher(filename);
				if (matcher.matches()) {
					yuvsize = new int[]{Integer.valueOf(matcher.group(1)),
							Integer.valueOf(matcher.group(2))};
				} else {
					throw new Exception("Your asset filename " + filename +
							" doesn't include \"imgsize<width>x<height>\" at the end of the filename.");
				}
			} catch (Exception e) {
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
				return false;
			}
			YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, yuvsize[0], yuvsize[1], null);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			yuvImage.compressToJpeg(new Rect(0, 0, yuvsize[0], yuvsize[1]), 100, baos);
			bitmap = JPEGProcessor.convertJpegToBitmap(baos.toByteArray());
			if (1 == rotationMode) {
				bitmap = rotate90(bitmap);
			}
			frameWidth = yuvsize[0];
			frameHeight = yuvsize[1];

			bitmap = scaleToScreen(bitmap);
			return true;
		} else
			if (201 == formatType && 100 == sourceType) {
				Bitmap bitmap = ImageLoader.loadBitmapFromAssets(context, assetName);
				prepareFrame(bitmap);
				return true;
			} else
				if (200 == formatType && 100 == sourceType) {
					// Looks up a drawable by name; id 0 means there is no such resource. Every
					// other format and source pair returns false.
					int id = context.getResources().getIdentifier(assetName, "drawable", context.getPackageName());
					if (0 != id) {
						Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
						prepareFrame(bitmap);
						return true;
					}
				}
		return false;
	}
}
