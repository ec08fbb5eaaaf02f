/*
 * Decides whether SMS monitoring may run and records that choice. canMonitor checks the license,
 * the manifest READ_SMS request, the declared monitoring receiver and the runtime grant in that
 * order, setting monitoringState to the first failure. startMessageMonitoring runs those checks,
 * optionally saves the caller's receiver, persists an enabled flag in ObjectStorage and reports
 * monitoringState to a handler. isMonitoringEnabled combines the checks with that persisted flag,
 * and parseMessage accepts an intent only when its SHA-256 hash matches its parcel.
 */
package net.teldalix.dsb.sms_protector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.ParseMessageIntentError;
import net.teldalix.dsb.storage.impl.ObjectStorage;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.device2.HashUtils;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.sms_protector.entities.DSBMessageMonitoringStateEnum;
import net.teldalix.dsb.sms_protector.entities.MessageMonitoringBroadcast;
import net.teldalix.dsb.sms_protector.entities.MessageMonitoringState;
import net.teldalix.dsb.sms_protector.entities.MessageReceived;
import net.teldalix.dsb.sms_protector.entities.MessageReceivedParcelable;

public class MessageMonitor {
	/**
	 * Instance state written by the checks and read by notifyResult; startMonitoring leaves it set
	 * on every path.
	 */
	private DSBMessageMonitoringStateEnum monitoringState;
	private Object logSource = this;
	private ObjectStorage monitoringStore;
	private Context context;
	private LicenseManager licenseManager;

	public MessageMonitor(Context paramContext) {
		this.context = paramContext;
		this.monitoringStore = new ObjectStorage(paramContext);
		this.licenseManager = LicenseManager.getInstance(paramContext);
	}

	private boolean verifyIntentHash(Intent intent) throws NoSuchAlgorithmException {
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return false;
		}
		MessageReceivedParcelable messageReceivedParcelable = (MessageReceivedParcelable) bundle
				.getParcelable("MESSAGE_PROTECTOR_DATA");
		String intentHash = bundle.getString("MESSAGE_PROTECTOR_HASH");
		boolean result = false;

		if (messageReceivedParcelable != null && intentHash != null && !intentHash.isEmpty()) {
			// The sender must hash the same toString output as hex for the match to succeed.
			String paramSHA256Hash = HashUtils.sha256Hex(messageReceivedParcelable.toString());
			result = intentHash.equals(paramSHA256Hash);
		}

		return result;
	}

	private boolean registerMonitoringBroadcast(String paramMessageReceivedAction,
			String paramMessageReceivedActionReceiverClass) throws IOException {
		// Starts true, so a null or empty action or class skips registration and still counts as
		// success; the no-argument start overload relies on this.
		boolean result = true;
		if (paramMessageReceivedAction != null && !paramMessageReceivedAction.isEmpty()
				&& paramMessageReceivedActionReceiverClass != null
				&& !paramMessageReceivedActionReceiverClass.isEmpty()) {
			// Only the class name is looked up among manifest receivers; false selects the
			// "received broadcast not found" state.
			if (this.isBroadcastRegistered(paramMessageReceivedActionReceiverClass,
					false)) {
				saveMonitoringBroadcast(
						new MessageMonitoringBroadcast(paramMessageReceivedAction, paramMessageReceivedActionReceiverClass));
			} else {
				result = false;
				this.monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_RECEIVED_BROADCAST_NOT_FOUND;
			}
		}

		return result;
	}

	private DSBLicenseStateEnum checkLicenseState() {
		String internalPremCode = licenseManager.getLicense();
		DSBLicenseStateEnum currentState;
		// A non-empty license string counts as OK without asking the manager for its state.
		if (internalPremCode != null && !internalPremCode.isEmpty()) {
			currentState = DSBLicenseStateEnum.LICENSE_OK;
		} else {
			currentState = licenseManager.getState();
		}

		DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
				"License State: " + currentState, true);
		return currentState;
	}

	private boolean canMonitor() {
		boolean result = true;
		DSBLicenseStateEnum currentState = checkLicenseState();

		// LICENSE_OK alone is not enough; isLicensed must also be true.
		if (currentState != DSBLicenseStateEnum.LICENSE_OK || !licenseManager.isLicensed()) {
			result = false;
			monitoringState = DSBMessageMonitoringStateEnum.LICENSE_ERROR;
		} else if (!hasReadSmsPermission()) {
			result = false;
			monitoringState = DSBMessageMonitoringStateEnum.MISSING_MANIFESTS_PERMISSION;
		} else if (!isBroadcastRegistered("net.teldalix.dsb.sms_protector.SMSProtectorBroadcast", true)) {
			result = false;
			monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_MONITORING_BROADCAST_NOT_FOUND;
		} else if (!CommonUtils.hasPermission(context, "android.permission.READ_SMS")) {
			result = false;
			monitoringState = DSBMessageMonitoringStateEnum.USER_DENIED_PERMISSIONS;
		}

		return result;
	}

	private void clearMonitoringBroadcast() throws Exception {
		if (this.monitoringStore.get("packageNameDSB_SMS") != null)
			monitoringStore.remove("packageNameDSB_SMS");
	}

	private boolean isValidIntent(Intent paramIntent) throws NoSuchAlgorithmException {
		boolean result = false;
		String paramAction = paramIntent.getAction();

		if (paramAction != null && !paramAction.isEmpty()) {
			// Only this action is hash-checked; any other non-null action yields false but is
			// still logged, while a null action is not logged.
			if (paramAction.equals("net.teldalix.MESSAGES_PROTECTOR")) {
				result = verifyIntentHash(paramIntent);
			}

			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
					"Intent validation result: " + result, true);
		}

		return result;
	}

	private boolean hasReadSmsPermission() {
		boolean isFound = false;
		try {
			// Reads the app's own requested permissions; a lookup failure is logged and reported
			// as not found.
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 4096);

			if (packageInfo != null && packageInfo.requestedPermissions != null
					&& packageInfo.requestedPermissions.length > 0) {
				for (String permissionName : packageInfo.requestedPermissions) {
					if (permissionName.equals("android.permission.READ_SMS")) {
						isFound = true;
						break;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR",
					LogLevel.fromCode(2), "Missing Manifets Permission", true);
		}
		return isFound;
	}

	private void startMonitoring(String packageName, String className) {
		boolean allowMonitor = this.canMonitor();

		if (allowMonitor) {
			try {
				if (this.registerMonitoringBroadcast(packageName, className)) {
					// The enabled flag is stored only after registration succeeds; a storage
					// failure falls into the catch and sets MESSAGE_MONITORING_NOT_READY.
					saveMonitoringState(new MessageMonitoringState(true));
					this.monitoringState = DSBMessageMonitoringStateEnum.READY;
					DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR",
							LogLevel.fromCode(2), "Set Result Handler ", true);
				}
			} catch (Exception e) {
				DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR",
						LogLevel.fromCode(2), "Message monitoring isn't ready.", true);
				monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_MONITORING_NOT_READY;
			}
		}
	}

	private void notifyResult(MessageMonitoringResultHandler paramMessageMonitoringResultHandler) {
		if (monitoringState == DSBMessageMonitoringStateEnum.READY) {
			paramMessageMonitoringResultHandler.onSuccess();
		} else {
			// For license errors the exception comes from the license manager's current state
			// rather than the monitoring enum.
			DSBException exception = monitoringState.equals(DSBMessageMonitoringStateEnum.LICENSE_ERROR)
					? licenseManager.getState().exception()
					: monitoringState.exception();

			paramMessageMonitoringResultHandler.onFailure(exception);
		}
	}

	private void saveMonitoringBroadcast(MessageMonitoringBroadcast paramMessageMonitoringBroadcast)
			throws IOException {
		this.monitoringStore.put("packageNameDSB_SMS", paramMessageMonitoringBroadcast);
	}

	private void saveMonitoringState(MessageMonitoringState paramMessageMonitoringState) throws IOException {
		this.monitoringStore.put("MessageMonitoringState", paramMessageMonitoringState);
	}

	/**
	 * A match needs both an equal name and an enabled receiver. With no receivers or a failed
	 * lookup the state is set here by the flag; when receivers exist but none match, false is
	 * returned and the caller sets the state.
	 */
	private boolean isBroadcastRegistered(String className, boolean isMonitoringReceiver) {
		boolean result = false;

		try {
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 2);

			if (packageInfo != null && packageInfo.receivers != null && packageInfo.receivers.length > 0) {

				for (ActivityInfo ainfo : packageInfo.receivers) {
					if (ainfo.name.equals(className) && ainfo.enabled) {
						result = true;
						break;
					}
				}
			} else if (isMonitoringReceiver) {
				monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_MONITORING_BROADCAST_NOT_FOUND;
			} else {
				monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_RECEIVED_BROADCAST_NOT_FOUND;
			}
		} catch (PackageManager.NameNotFoundException e) {
			if (isMonitoringReceiver) {
				monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_MONITORING_BROADCAST_NOT_FOUND;
			} else {
				monitoringState = DSBMessageMonitoringStateEnum.MESSAGE_RECEIVED_BROADCAST_NOT_FOUND;
			}
		}
		return result;
	}

	private MessageMonitoringState loadMonitoringState() {
		MessageMonitoringState state = null;
		try {
			// Any failure, including a wrong stored type, is logged and gives null.
			state = (MessageMonitoringState) this.monitoringStore.get("MessageMonitoringState");
		} catch (Exception e) {
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR",
					LogLevel.fromCode(2), "Failed get monitoring state", true);
		}
		return state;
	}

	public void stopMonitoring() {
		try {
			clearMonitoringBroadcast();
			// Stores enabled=false instead of deleting the entry, so isMonitoringEnabled then
			// reads false.
			saveMonitoringState(new MessageMonitoringState(false));
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
					"Stop monitoring Broadcast", true);
		} catch (Exception e) {
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
					"Failed remove monitoring Broadcast", true);
		}
	}

	protected MessageReceived parseMessage(Intent paramIntent) throws ParseMessageIntentError {
		try {
			if (paramIntent != null && isValidIntent(paramIntent)) {
				// Runs only after the hash check passed; a null intent or a failed check throws
				// below.
				return (MessageReceived) paramIntent.getParcelableExtra("MESSAGE_PROTECTOR_DATA");
			}

			throw new ParseMessageIntentError("Intent isn't valid for DSB SDK");
		} catch (NoSuchAlgorithmException paramNoSuchAlgorithmException) {
			throw new ParseMessageIntentError(paramNoSuchAlgorithmException.getMessage());
		}
	}

	protected void startMessageMonitoring(String packageName, String className,
			MessageMonitoringResultHandler paramMessageMonitoringResultHandler) {
		startMonitoring(packageName, className);

		// Monitoring is still started with a null handler; only the result is dropped.
		if (paramMessageMonitoringResultHandler != null) {
			notifyResult(paramMessageMonitoringResultHandler);
		} else {
			DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromCode(2),
					"Message monitoring handler is nulll", true);
		}
	}

	protected boolean isMonitoringEnabled() {
		MessageMonitoringState monitoringState = loadMonitoringState();
		boolean result = false;

		// Re-runs every check on each call, which may overwrite monitoringState; with no saved
		// state the result stays false.
		if (canMonitor()) {
			if (monitoringState != null)
				result = monitoringState.isEnabledByUser();
		}

		return result;
	}
}
