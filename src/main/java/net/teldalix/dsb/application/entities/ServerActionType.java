/*
 * Actions a server reply can ask of the app: none or upload.
 */
package net.teldalix.dsb.application.entities;

public enum ServerActionType {
	NONE,
	UPLOAD
}
