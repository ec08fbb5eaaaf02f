/*
 * Checks the SMS protector: a fake incoming-SMS intent is read, its text is scanned for URLs, and
 * those URLs are compared with lists saved in the monitoring URL store. The lists are built the
 * way the server sends them, with domains and URLs hashed, and each test saves them before
 * scanning. Singletons are reset first so no state from an earlier test is reused.
 */
package net.teldalix.dsb.sms_protector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.teldalix.dsb.DsbTestSupport;
import net.teldalix.dsb.device.crypto.EncryptHelper;
import net.teldalix.dsb.sms_protector.url.MonitoringUrlStore;
import net.teldalix.dsb.sms_protector.url.SmsIntentReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** URLs in SMS text checked against the phishing hosts and the host exceptions. */
@RunWith(RobolectricTestRunner.class)
public class DsbSmsProtectorTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        DsbTestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /** An SMS-DELIVER PDU from 5551234 with the text in UCS-2. */
    private static Intent smsIntent(String text) {
        // The text is encoded as UTF-16BE, two bytes per character for these ASCII messages. Its
        // byte count is the final header entry, written just before the text itself.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        int[] head = {0x00, 0x04, 0x07, 0x81, 0x55, 0x15, 0x32, 0xF4, 0x00, 0x08, 0x62, 0x21, 0x41, 0x01, 0x00, 0x00, 0x00, body.length};
        for (int b : head) {
            pdu.write(b);
        }
        pdu.write(body, 0, body.length);
        // The PDU goes in the "pdus" extra and the encoding in "format", the two extras that
        // Telephony.Sms.Intents.getMessagesFromIntent reads.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()})
                .putExtra("format", "3gpp");
    }

    /** A list as the DSB server sends it: a version line, then "+hashedDomain|hashedUrl" lines. */
    private static String list(String domain, String url) {
        // Both parts are hashed, so the store never holds the plain domain or URL. The URL part
        // has the path but no scheme, as in list("phish.test", "phish.test/login").
        return "[1.0]\n+" + EncryptHelper.md5Base64(domain) + "|" + EncryptHelper.md5Base64(url) + "\n";
    }

    /**
     * Each call builds a new reader and processor for one message; the sender check confirms that
     * the fake PDU was parsed at all.
     */
    private MessageProcessor scan(String text) {
        SmsIntentReader reader = new SmsIntentReader(context, smsIntent(text));
        assertEquals("5551234", reader.getSender());
        return new MessageProcessor(context, reader);
    }

    @Test
    public void phishingHostInSmsTextIsFlagged() {
        // A blank line between entries is passed over.
        new MonitoringUrlStore(context).clearHosts(list("other.test", "other.test/a") + "\n" + list("phish.test", "phish.test/login").substring(6));

        MessageProcessor processor = scan("Your card is locked, verify at http://phish.test/login today");

        assertTrue(processor.scanMessage());
        assertEquals("http://phish.test/login", processor.getPhishingUrls().get(0).getUrls().get(0));
    }

    @Test
    public void urlFilterLeavesHostExceptionsOut() {
        MonitoringUrlStore store = new MonitoringUrlStore(context);
        store.clearHosts(list("127.0.0.1", "127.0.0.1/offer"));
        // With only the host list saved, the offer link is flagged; this is the baseline for the
        // step below.
        assertTrue(scan("Offer: http://127.0.0.1/offer").scanMessage());

        // Saving the same list through clearUrls keeps the identical message from being flagged on
        // the next scan.
        store.clearUrls(list("127.0.0.1", "127.0.0.1/offer"));

        assertFalse(scan("Offer: http://127.0.0.1/offer").scanMessage());
    }
}
