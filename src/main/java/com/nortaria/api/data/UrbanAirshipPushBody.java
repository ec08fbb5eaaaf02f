package com.nortaria.api.data;

/**
 * JavaBean for Urban Airship push registration.
 */
public class UrbanAirshipPushBody
{
	/**
	 * Field names are the JSON keys sent on push registration.
	 */
	public long        id;
	public String      channelIdentifier;
	public String      deviceName;
	public String      platform;
}
