/*
 * A write-only holder of source details: each setter stores a string, and nothing here reads them
 * back, so the values reach only whatever serializes this object. Fields that are never set stay
 * null.
 */
package net.teldalix.dsb.application.entities;

/**
 * The SDK, device and app that an event batch comes from.
 */
public class EventSourceInfo {
	private String version;
	private String machineId;
	private String os;
	private String osVersion;
	private String arch;
	private String deviceModel;
	private String deviceType;
	/**
	 * The screen scale is held as text like every other field here, not as a number.
	 */
	private String screenScale;
	private String appName;
	private String packageName;
	private String path;
	/**
	 * The signature is stored as given; nothing here checks or encodes it.
	 */
	private String signature;
	private String versionName;
	private String versionNumber;

	public void setVersion(String value) {
		version = value;
	}

	public void setMachineId(String value) {
		machineId = value;
	}

	public void setOs(String value) {
		os = value;
	}

	public void setOsVersion(String value) {
		osVersion = value;
	}

	public void setArch(String value) {
		arch = value;
	}

	public void setDeviceModel(String value) {
		deviceModel = value;
	}

	public void setDeviceType(String value) {
		deviceType = value;
	}

	public void setScreenScale(String value) {
		screenScale = value;
	}

	public void setAppName(String value) {
		appName = value;
	}

	public void setPackageName(String value) {
		packageName = value;
	}

	public void setPath(String value) {
		path = value;
	}

	public void setSignature(String value) {
		signature = value;
	}

	public void setVersionName(String value) {
		versionName = value;
	}

	public void setVersionNumber(String value) {
		versionNumber = value;
	}
}
