/*
 * Names the eleven event categories, from certificate spoofing to suspicious certificate apps.
 */
package net.teldalix.dsb.application.entities;

public enum EventType {

	CERTIFICATE_SPOOFING,
	DETECTED_DEVICE_STATE,
	DAILY_RUN,
	DEVICE_STATUS,
	PHARMING,
	REPACKAGED_APP,
	LOGIN_DATA,
	APP_OVERLAY,
	MALWARE,
	SMISHING_ATTACK,
	SUSPICIOUS_CERTIFICATE_APP
}
