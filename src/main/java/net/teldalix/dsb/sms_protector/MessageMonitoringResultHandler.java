/*
 * Callback for startMessageMonitoring's outcome: success, or failure with the reason's exception.
 */
package net.teldalix.dsb.sms_protector;

import net.teldalix.dsb.application.exceptions.DSBException;

public abstract interface MessageMonitoringResultHandler {
	public abstract void onSuccess();
	public abstract void onFailure(DSBException paramDSBException);
}
