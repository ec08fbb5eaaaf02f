/*
 * Receiver that, when monitoring is enabled, calls goAsync and hands the PendingResult plus an
 * SmsIntentReader over the incoming intent to a SmsProtectorTask; otherwise it only logs.
 */
package net.teldalix.dsb.sms_protector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;
import net.teldalix.dsb.sms_protector.url.SmsIntentReader;

public class SMSProtectorBroadcast extends BroadcastReceiver {
	private Object logSource = this;

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		// A fresh monitor per broadcast, so license and permission checks run again for each
		// message.
		MessageMonitor monitor = new MessageMonitor(paramContext);

		if (monitor.isMonitoringEnabled()) {
			// goAsync must be called inside onReceive; it keeps the broadcast open after onReceive
			// returns while the task runs.
			final BroadcastReceiver.PendingResult pendingResult = goAsync();
			SmsProtectorTask task = new SmsProtectorTask(paramContext, pendingResult,
					new SmsIntentReader(paramContext, paramIntent));
			task.execute();
		} else {
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
					"Message monitoring isn't ready.", true);
		}
	}
}
