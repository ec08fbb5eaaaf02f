/*
 * Each implementation answers one fixed camera direction, so callers swap strategies instead of
 * flags.
 */
package com.lanlazo.misnap.camera;

/**
 * Which way the camera to open faces, as a Camera.CameraInfo facing value.
 */
public interface CameraFacing {
	int getFacing();
}
