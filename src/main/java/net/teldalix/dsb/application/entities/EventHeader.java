package net.teldalix.dsb.application.entities;

import java.util.List;

/**
 * Event envelope header; all fields are unset until their setters run.
 */
public class EventHeader {

	/**
	 * It is the DSB Protocol version.
	 */
	private int protocol;

	/**
	 * It is the Source.
	 */
	private String source;

	/**
	 * It is the time in which the event was generated.
	 */
	private String dateTime;

	/**
	 * The license keys of the source.
	 */
	private List<String> licenseKeys;

	/**
	 * May return null when the keys were never set.
	 */
	public List<String> getLicenseKeys()
	{
		return licenseKeys;
	}

	public void setDateTime(String dateTime)
	{
		this.dateTime = dateTime;
	}
	public void setLicenseKeys(List<String> licenseKeys)
	{
		this.licenseKeys = licenseKeys;
	}
	public void setProtocol(int protocol)
	{
		this.protocol = protocol;
	}
	public void setSource(String source)
	{
		this.source = source;
	}
}
