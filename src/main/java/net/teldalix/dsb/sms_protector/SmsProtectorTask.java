/*
 * Scans one received message for phishing URLs on a background thread, then notifies and reports.
 * doInBackground runs MessageProcessor.scanMessage first, because the broadcast, the smishing
 * report and the clean-URL report all read the lists that the scan fills. When a broadcast target
 * is saved in ObjectStorage, it receives an explicit intent carrying the message data and its
 * SHA-256 hash. onPostExecute then finishes the receiver's PendingResult.
 */
package net.teldalix.dsb.sms_protector;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.device2.HashUtils;
import net.teldalix.dsb.storage.impl.ObjectStorage;
import net.teldalix.dsb.sms_protector.entities.MessageMonitoringBroadcast;
import net.teldalix.dsb.sms_protector.entities.MessageReceivedParcelable;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;
import net.teldalix.dsb.sms_protector.url.UrlExtractor;

public class SmsProtectorTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final BroadcastReceiver.PendingResult pendingResult;
    private Object logSource = this;
    private final UrlExtractor extractor;
    private final MessageProcessor processor;

    protected SmsProtectorTask(Context context, BroadcastReceiver.PendingResult pendingResult, UrlExtractor extractor) {
        this.context = context;
        this.pendingResult = pendingResult;
        this.extractor = extractor;
        // The processor shares this extractor, so the URLs it classifies and the body, sender and
        // timestamp put in the broadcast all come from the same message.
        this.processor = new MessageProcessor(context, extractor);
    }

    private void sendPhishingBroadcast() {
        try {
            // A broadcast goes out only when an object is stored under this key; a failed read or
            // cast is caught below, so no exception leaves the background task.
            MessageMonitoringBroadcast broadcastData = (MessageMonitoringBroadcast) new ObjectStorage(context).get("packageNameDSB_SMS");
            if (broadcastData != null) {
                context.sendBroadcast(buildBroadcastIntent(broadcastData.getPackageName(), broadcastData.getClassName()));
            }
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), broadcastData != null ? "Phishing Broadcast sent." : "Phishing without broadcast.", true);
        } catch (Exception e) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Get Data FailedpackageNameDSB_SMS", true);
        }
    }

    private android.content.Intent buildBroadcastIntent(String packageName, String className) {
        android.content.Intent broadcastIntent = new android.content.Intent();
        // The explicit component means only the stored package and class receive this intent.
        broadcastIntent.setComponent(new ComponentName(packageName, className));
        broadcastIntent.setAction("net.teldalix.MESSAGES_PROTECTOR");
        MessageReceivedParcelable messageData = buildParcelable();
        Bundle extras = new Bundle();
        extras.putParcelable("MESSAGE_PROTECTOR_DATA", messageData);
        try {
            // The hash covers the parcelable's toString; if SHA-256 is unavailable the extra is
            // left out and the intent is still sent.
            extras.putString("MESSAGE_PROTECTOR_HASH", HashUtils.sha256Hex(messageData.toString()));
        } catch (NoSuchAlgorithmException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Exception in message monitoring process: " + e.getMessage(), true);
        }
        broadcastIntent.putExtras(extras);
        return broadcastIntent;
    }

    private MessageReceivedParcelable buildParcelable() {
        List<String[]> phishingUrlsParcelable = new ArrayList<>();
        for (URLsInformation currentUrl : processor.getPhishingUrls()) {
            int urlsSize = currentUrl.getUrls().size();
            // Empty chains are skipped; the chain [a, b, c] becomes {a, c}, the original URL and
            // its last redirect target, and a single URL [a] becomes {a, a}.
            if (urlsSize > 0) {
                String[] urlData = {currentUrl.getUrls().get(0), currentUrl.getUrls().get(urlsSize - 1)};
                phishingUrlsParcelable.add(urlData);
            }
        }
        return new MessageReceivedParcelable(phishingUrlsParcelable, extractor.getMessageBody(), extractor.getSender(), extractor.getTimestamp());
    }

    @Override
    protected Void doInBackground(Void... params) {
        DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "SMS-MMS background task started.", true);
        // The broadcast and smishing report depend on scanMessage finding phishing, while clean
        // URLs are reported either way.
        if (processor.scanMessage()) {
            sendPhishingBroadcast();
            processor.sendPhishingReport();
        }
        processor.reportCleanUrls();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // pendingResult may be null; an IllegalStateException from finish is only logged.
        if (pendingResult != null) {
            try {
                pendingResult.finish();
            } catch (IllegalStateException e) {
                DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Thread Interrupted" + e.getMessage(), true);
            }
        }
    }
}
