/*
 * Report kinds; UNKNOWN_SMS_URL is the only value.
 */
package net.teldalix.dsb.application.entities;

public enum ReportType {
	UNKNOWN_SMS_URL
}
