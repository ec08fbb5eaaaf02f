package net.teldalix.dsb.application.entities;

import net.teldalix.dsb.malware_protector.overlay.OverlapingApp;

/**
 * Overlay event holding the app found drawing over the screen.
 */
public class OverlayAttack extends CommonInformation {
	/**
	 * It is the application that is drawing over DSB Mobile SDK.
	 */
	private OverlapingApp appDetected;

	public OverlayAttack(CommonInformation commonInformation) {
		super(commonInformation);
	}

	/**
	 * It is the application that is drawing over DSB Mobile SDK.
	 *
	 * @param value the overlapping application
	 */
	public void setAppDetected(OverlapingApp value) {
		appDetected = value;
	}


}
