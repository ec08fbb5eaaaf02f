package com.nortaria.api.data;

/**
 * JavaBean for RDC image response
 */
public class RDCImageResult
{
	/**
	 * Image data arrives as strings, each paired with its content type.
	 */
	public String backBytes;
	public String backContentType;
	public String backUrl;
	public String frontBytes;
	public String frontContentType;
	public String frontUrl;
}
