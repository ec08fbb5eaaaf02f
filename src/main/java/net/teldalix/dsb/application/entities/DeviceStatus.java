package net.teldalix.dsb.application.entities;

/**
 * Device status event that copies the shared common information at construction.
 */
public class DeviceStatus extends CommonInformation {

	/**
	 * It is the list of the apps certificates.
	 */
	private String[] appCertificates;

	public DeviceStatus(CommonInformation commonInformation) {
		super(commonInformation);
	}

	/**
	 * It is the list of the apps certificates.
	 *
	 * @param value the available certificates in the mobile device.
	 */
	public void setAppCertificates(String[] value) {
		appCertificates = value;
	}

}
