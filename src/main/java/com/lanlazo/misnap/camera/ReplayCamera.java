/*
 * Extends ImageCamera to replay numbered frames from an asset directory. Each loadFrame picks the
 * next file named frame_NNN with the expected extension. The preview loop delivers and draws the
 * current frame, then loads the next. When no file matches the next index, a ShutdownEvent is
 * posted on the EventBus.
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.graphics.Canvas;

import com.lanlazo.misnap.events.ShutdownEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public final class ReplayCamera extends ImageCamera {
	protected int frameIndex;
	protected int frameCount;
	protected String assetDir;

	public ReplayCamera(Context context, String assetDir,
			int sourceType, int formatType, boolean frontFacing, int rotationMode) {
		super(context, assetDir, sourceType, formatType, frontFacing, rotationMode);
		this.assetDir = assetDir;
		this.frameIndex = 1;
	}

	private String findFrameAsset(int frame, String ext) {
		// Frame 7 becomes "frame_007". The prefix match means "frame_007_x.jpg" also matches, and
		// the first match in the listing wins. frameCount counts every entry in the directory.
		String framePart = String.format("%03d", frame);
		try {
			String[] files = context.getAssets().list(assetDir);
			frameCount = files.length;
			for (String f : files) {
				if (f.startsWith("frame_" + framePart) && f.endsWith(ext)) {
					return assetDir + "/" + f;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final void startPreview() {
		if (!ready || previewListener == null) return;

		int delay;
		if (frameCount > 0) {
			// Spreads playback over about ten seconds with integer division: 20 files give 500 ms
			// and 30 give 333 ms. open already ran findFrameAsset, so frameCount is set by now.
			delay = 10_000 / frameCount;
		} else {
			// Default 2fps
			delay = 500;
		}

		final int frameDelay = delay;

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Simulate camera frames
				if (previewListener == null || surfaceHolder == null) return;
				previewListener.onFrame(nv21);
				Canvas canvas = surfaceHolder.lockCanvas();
				if (null != canvas) {
					canvas.drawBitmap(bitmap, 0, 0, null);
					surfaceHolder.unlockCanvasAndPost(canvas);
				}

				// The frame just shown is replaced only after drawing, ready for the next tick.
				loadFrame();
				handler.postDelayed(this, frameDelay);
			}
		}, delay);
	}

	@Override
	protected final boolean loadFrame() {
		// The extension follows sourceType only; formatType still picks the branch in
		// super.loadFrame.
		String ext = sourceType == 101
				? "yuv" : "jpg";
		assetName = findFrameAsset(frameIndex++, ext);
		// frameIndex has already advanced, so running past the last file posts the event with code
		// 5 on each later call.
		if (assetName == null) {
			EventBus.getDefault().post(new ShutdownEvent(5,
					"RESULT_ERROR_REPLAY_FINISHED"));
		}
		return super.loadFrame();
	}
}
