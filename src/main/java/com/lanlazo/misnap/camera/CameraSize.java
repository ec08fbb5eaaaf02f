/*
 * Immutable pixel size; equals and hashCode agree, so it works as a map key or set element.
 */
package com.lanlazo.misnap.camera;

/**
 * A preview or picture size in pixels; sizes are equal when width and height are.
 */
public final class CameraSize {
	public final int width;
	public final int height;

	public CameraSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CameraSize)) return false;
		CameraSize other = (CameraSize) o;
		return width == other.width && height == other.height;
	}

	@Override
	public int hashCode() {
		// Equal sizes hash alike: 1920x1080 gives 31*1920+1080 = 60600.
		return 31 * width + height;
	}
}
