/*
 * Receiver that, when MessageMonitor reports monitoring enabled, runs a SmsProtectorTask that
 * reads messages through an MmsSmsReader; otherwise it only logs.
 */
package net.teldalix.dsb.sms_protector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;
import net.teldalix.dsb.sms_protector.url.MmsSmsReader;

public class MMSProtectorBroadcast extends BroadcastReceiver {
	private Object logSource = this;

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		MessageMonitor messageMonitor = new MessageMonitor(paramContext);

		if (messageMonitor.isMonitoringEnabled()) {
			// Unlike the SMS receiver, no goAsync PendingResult is taken here; null is passed
			// instead.
			SmsProtectorTask smsProtectorTask = new SmsProtectorTask(paramContext, null, 
					new MmsSmsReader(paramContext));
			smsProtectorTask.execute();
		} else {
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
					"Message monitoring isn't ready.", true);
		}
	}
}
