/*
 * Turns an SMS broadcast intent into the fields UrlExtractor works with. The constructor gets the
 * message parts from the intent, joins their bodies and sets the result as the message body. The
 * sender and timestamp come from the first part.
 */
package net.teldalix.dsb.sms_protector.url;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.List;

import net.teldalix.dsb.sms_protector.entities.URLsInformation;

/**
 * Reads the text, sender and time of an SMS from the broadcast intent that delivered it.
 */
public class SmsIntentReader extends UrlExtractor {

    private final SmsMessage[] messages;

    public SmsIntentReader(Context context, Intent intent) {
        super(context);
        SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // A null result becomes an empty array, so getTimestamp then gives 0 and getSender an
        // empty string instead of throwing.
        this.messages = parts != null ? parts : new SmsMessage[0];
        setMessageBody(joinMessageBodies(this.messages));
    }

    @Override
    public long getTimestamp() {
        return messages.length > 0 ? messages[0].getTimestampMillis() : 0L;
    }

    @Override
    public List<URLsInformation> getUrlInfos() {
        // URLs are extracted from the body again on each call; nothing is cached.
        return extractUrls(getMessageBody());
    }

    @Override
    public String getSender() {
        return messages.length > 0 ? messages[0].getDisplayOriginatingAddress() : "";
    }
}
