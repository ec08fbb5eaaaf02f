/*
 * Public entry point that holds one MessageMonitor per instance and forwards intent parsing and
 * monitoring start to it.
 */
package net.teldalix.dsb.sms_protector;

import android.content.Context;
import android.content.Intent;

import net.teldalix.dsb.application.exceptions.ParseMessageIntentError;
import net.teldalix.dsb.sms_protector.entities.MessageReceived;

public class SMSProtectorAPI {
	private MessageMonitor monitor;

	/**
	 * Constructor for the SMSProtectorAPI
	 */
	public SMSProtectorAPI(Context paramContext) {
		this.monitor = new MessageMonitor(paramContext);
	}

	/**
	 * Throws ParseMessageIntentError when the intent is null, has another action or fails the hash
	 * check.
	 */
	public MessageReceived parseMessageIntent(Intent intent) throws ParseMessageIntentError {
		return this.monitor.parseMessage(intent);
	}

	public void startMessageMonitoring(String packageName, String className,
			MessageMonitoringResultHandler paramMessageMonitoringResultHandler) {
		this.monitor.startMessageMonitoring(packageName, className, paramMessageMonitoringResultHandler);
	}
 
	/**
	 * Null package and class mean no receiver is checked or saved; that step counts as success.
	 */
	public void startMessageMonitoring(MessageMonitoringResultHandler paramMessageMonitoringResultHandler) {
		this.monitor.startMessageMonitoring(null, null, paramMessageMonitoringResultHandler);
	}
}
