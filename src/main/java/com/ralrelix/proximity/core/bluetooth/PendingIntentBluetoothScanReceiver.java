/*
 * Builds the broadcast PendingIntent handed to a BLE scan and, on each delivery, passes either the
 * scan error code or the scan results to the registry's bluetoothScanner, after initializing
 * ThreadFactory with the application context.
 */
package com.ralrelix.proximity.core.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.os.BuildCompat;

import com.ralrelix.sdk.core.ServiceRegistry;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.threads.ThreadFactory;

import java.util.ArrayList;

/**
 * This BroadcastReceiver is used as the PendingIntent of a BLE scan, so that when BLE devices
 * are scanned while in background, the ScanResults are delivered with the broadcast Intent.
 */
public class PendingIntentBluetoothScanReceiver extends BroadcastReceiver {

	public static final Logger log = new Logger(PendingIntentBluetoothScanReceiver.class.getName());

	public static PendingIntent getPendingIntent (Context context) {

		// A fixed request code with the same target Intent makes every call return the same
		// PendingIntent, and FLAG_UPDATE_CURRENT keeps that one.
		int requestCode = -237452102;
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;


		// From Android 12 a mutability flag must be set; mutable lets the system add the scan
		// extras when it fires.
		if(BuildCompat.isAtLeastS()) {
			flags = flags | PendingIntent.FLAG_MUTABLE;
		}
		final Intent intent = new Intent(context, PendingIntentBluetoothScanReceiver.class);
		return PendingIntent.getBroadcast(context, requestCode, intent, flags);
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		ThreadFactory.initialize(context.getApplicationContext());
		// A missing error extra reads as 0 and is handled as results.
		int scanError = intent.getIntExtra("android.bluetooth.le.extra.ERROR_CODE",0);
		if (scanError != 0) {
			log.error("BLE scan error code {}", scanError);
			ServiceRegistry.getInstance().bluetoothScanner.onScanError();
		} else {
			// The list is null if the extra is absent, and is passed on as is.
			ArrayList<ScanResult> mScanList = intent.getParcelableArrayListExtra("android.bluetooth.le.extra.LIST_SCAN_RESULT");
			ServiceRegistry.getInstance().bluetoothScanner.onScanResults(mScanList);
		}
	}
}
