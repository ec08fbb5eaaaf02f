/*
 * Checks certificate pinning with two fixed certificates. Pins taken from the first are saved
 * through PinningManager, read back, and compared with the pins of each certificate. A chain
 * passes only when its pins share an entry with the stored list, so the same certificate matches
 * and the other does not. Singletons are reset first so no PinningManager from an earlier test is
 * reused.
 */
package net.teldalix.dsb.connection_protector.certificate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.List;

import net.teldalix.dsb.DsbTestSupport;
import net.teldalix.dsb.pinning.http.CertificatePins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Certificate pin validation: a server chain passes only when one of its key pins is a stored pin. */
@RunWith(RobolectricTestRunner.class)
public class DsbCertificatePinningTest {

    /**
     * Base64 text of DER-encoded X.509 certificates, kept inline so the test needs no resource
     * files. The test expects the two to yield different pins, which is what makes the second
     * comparison fail.
     */
    private static final String CERT_A = "MIIBgTCCASegAwIBAgIUax9PJFQQ+5abW26QgNo7fh2dcr0wCgYIKoZIzj0EAwIwFjEUMBIGA1UEAwwLYS5waW5zLnRlc3QwHhcNMjYxMjE0MTAwNDUxWhcNMzYxMjExMTAwNDUxWjAWMRQwEgYDVQQDDAthLnBpbnMudGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJWf2ehB48qViu55PZdva32ymTHyhioy8krs5TFaOBaphSNgteHc2jXTS7TouOi75k0VFhid4AaJTgVL2iQBz+ajUzBRMB0GA1UdDgQWBBQPl3TV3IEatw1DBJTJKik0ytPKADAfBgNVHSMEGDAWgBQPl3TV3IEatw1DBJTJKik0ytPKADAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQCOvF2KhNHmQRJUfxDKUdRX/z9XvZTiZ6M3WX/Xm7D4mAIgUHhzGbjThqaoEBG4TKhIikIkB3Z50uE7BJmtn043FjQ=";
    private static final String CERT_B = "MIIBgTCCASegAwIBAgIUNkXu9gPiYNBAuR+u/rPXNFqJZHAwCgYIKoZIzj0EAwIwFjEUMBIGA1UEAwwLYi5waW5zLnRlc3QwHhcNMjYxMjE0MTAwNDUxWhcNMzYxMjExMTAwNDUxWjAWMRQwEgYDVQQDDAtiLnBpbnMudGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJJpSkZeILIbUuFnT8KFxRHsA2h1GegjHLjKj+LKxBdczTs3fFtZ/NcuJ2OczM9L8uR7C0749zsXi2ibfQi5IH2jUzBRMB0GA1UdDgQWBBR6UqI42jcGtEWnpX1lJzZpRzfYFjAfBgNVHSMEGDAWgBR6UqI42jcGtEWnpX1lJzZpRzfYFjAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQCVxENKCsDtK3d3w1Srx7rK3IGFQthxT3AlyzsUwqNOWgIgcM88/8lJx25mAWZPG04YK8PPPolvEdDtmvhuy4hgRvk=";

    private Context context;

    @Before
    public void setUp() throws Exception {
        DsbTestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Wraps one decoded certificate in a one-element chain, the shape getPins takes. A malformed
     * string makes generateCertificate throw and fails the test.
     */
    private static Certificate[] chain(String base64) throws Exception {
        return new Certificate[]{CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)))};
    }

    @Test
    public void pinsMatchOnlyTheSameServerKey() throws Exception {
        CertificatePins pins = new CertificatePins();
        // The saved pins are exactly those of CERT_A's chain, so the stored list and the first
        // comparison below come from the same certificate.
        PinningManager.getInstance(context).savePins(pins.getPins(chain(CERT_A)));

        // Reads back through the singleton rather than reusing the saved list, so the check covers
        // the full store-and-load round trip.
        List<String> stored = PinningManager.getInstance(context).loadPins();
        assertTrue(pins.hasCommonPin(stored, pins.getPins(chain(CERT_A))));
        assertFalse(pins.hasCommonPin(stored, pins.getPins(chain(CERT_B))));
    }
}
