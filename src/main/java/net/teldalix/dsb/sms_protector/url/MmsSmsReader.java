/*
 * Reads the newest MMS from the Android telephony content provider and serves it through the
 * UrlExtractor methods. getUrlInfos first waits for new text parts to appear, then getMessageBody
 * reads and caches the text of the message with the highest id. That read sets lastMessageId,
 * which the sender and date queries use, so getSender and getTimestamp must run after the body has
 * been read or they query id 0.
 */
package net.teldalix.dsb.sms_protector.url;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.MessageFormat;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;

public class MmsSmsReader extends UrlExtractor {
    private final ContentResolver resolver;
    private Object logSource = this;
    //variable to save the ID of the last message analyzed
    private long lastMessageId = 0L;

    public MmsSmsReader(Context context) {
        super(context);
        resolver = context.getContentResolver();
    }

    private void waitForMmsPart() {
        try {
            int previousLength = countTextParts();
            // Polls at most four times, two seconds apart, so the wait is bounded by about eight
            // seconds; it returns as soon as the number of text/plain parts exceeds the count
            // taken before the first sleep, and otherwise just stops waiting.
            for (int cont = 0; cont < 4; cont++) {
                Thread.sleep(2000);
                int newLength = countTextParts();
                if (previousLength < newLength) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Thread Interrupted" + e.getMessage(), true);
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Method to execute the request for the parts of a MMS
     *
     * @return the cursor to the query for the message parts.
     */
    private Cursor queryTextParts() {
        Uri uri = Uri.parse("content://mms/part");
        String[] projection = new String[]{"text", "mid"};
        String selection = "ct=?";
        String[] selectionArgs = new String[]{"text/plain"};
        // Ascending mid order puts the parts of the newest message at the end of the cursor, which
        // readMessageText relies on when it starts from the last row.
        String sortOrder = "mid ASC";
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    private int countTextParts() {
        Cursor cursor = queryTextParts();
        int count;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Method to execute the request for the sender of a MMS, The query is based on the last message ID.
     *
     * @return the cursor to the query for the message sender.
     */
    private Cursor queryAddresses() {
        // The id comes from the last readMessageText call; before any body read it is still 0.
        String requestUri = MessageFormat.format("content://mms/{0}/addr", String.valueOf(lastMessageId));
        Uri uri = Uri.parse(requestUri);
        String[] projection = new String[]{"address"};
        return resolver.query(uri, projection, null, null, null);
    }

    private Cursor queryDate() {
        Uri uri = Uri.parse("content://mms/");
        String[] projection = new String[]{"date"};
        String selection = "_id=?";
        String[] selectionArgs = new String[]{String.valueOf(lastMessageId)};
        return resolver.query(uri, projection, selection, selectionArgs, null);
    }

    private String readMessageText() {
        Cursor messageBody = queryTextParts();

        // Starting at the last row and walking back collects every part sharing the highest mid;
        // with rows (7, "a"), (8, "b"), (8, "c") the text is "c b", parts joined by a space in
        // reverse cursor order.
        if (messageBody != null && messageBody.moveToLast()) {
            lastMessageId = messageBody.getLong(messageBody.getColumnIndex("mid"));
            StringBuilder messageText = new StringBuilder(messageBody.getString(messageBody.getColumnIndex("text")));
            while (messageBody.moveToPrevious()) {
                if (messageBody.getLong(messageBody.getColumnIndex("mid")) == lastMessageId) {
                    messageText.append(" " + messageBody.getString(messageBody.getColumnIndex("text")));
                } else {
                    //exit the while loop, because we reach the first part of the message
                    break;
                }
            }
            messageBody.close();
            return messageText.toString();
        } else {
            // A null or empty cursor yields an empty body and leaves lastMessageId as it was.
            return "";
        }
    }

    @Override
    public long getTimestamp() {
        Cursor cursor = queryDate();
        long timestamp = 0;
        // With no matching row the method logs and returns 0; a stored date of 5 is returned as
        // 5000.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            timestamp = cursor.getLong(cursor.getColumnIndex("date")) * 1000; //get the timestamp and transform it to millisecond
            cursor.close();
        } else {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Message without date received information.", true);
        }
        return timestamp;
    }

    @Override
    public List<URLsInformation> getUrlInfos() {
        waitForMmsPart();
        return extractUrls(getMessageBody());
    }

    @Override
    public String getSender() {
        Cursor addresses = queryAddresses();
        String sender = "";
        // Only the first address row is used; with none the sender is an empty string.
        if (addresses != null && addresses.getCount() > 0) {
            addresses.moveToFirst();
            sender = addresses.getString(addresses.getColumnIndex("address"));
            addresses.close();
        } else {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Message without sender information.", true);
        }
        return sender;
    }

    @Override
    public String getMessageBody() {
        String body = super.getMessageBody();
        // The body is cached in the superclass, but an empty value is not treated as cached, so
        // each call with an empty body queries the provider again.
        if (body == null || body.isEmpty()) {
            body = readMessageText();
            super.setMessageBody(body);
        }
        return body;
    }
}
