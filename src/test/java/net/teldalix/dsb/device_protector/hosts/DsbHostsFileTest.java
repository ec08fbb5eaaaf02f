/*
 * Checks the hosts-file check in two ways. First it parses a sample hosts text and keeps only
 * lines that map names outside the exception lists. Then it asks the SDK for the check result when
 * the SDK has never been licensed.
 */
package net.teldalix.dsb.device_protector.hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import net.teldalix.dsb.DSB;
import net.teldalix.dsb.DsbTestSupport;
import net.teldalix.dsb.device_protector.entities.HostsLineInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hosts-file (pharming) check. */
@RunWith(RobolectricTestRunner.class)
public class DsbHostsFileTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        DsbTestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void entriesOutsideTheExceptionListsAreInfections() {
        HostsSnapshot snapshot = new HostsSnapshot();
        // The sample mixes a comment, tab and double-space separators, a blank line and an IPv6
        // entry, so parseHosts must skip the comment and blank line and split on any run of
        // whitespace.
        snapshot.hostsLines = HostsFileEditor.parseHosts(new BufferedReader(new StringReader(
                "# comment\n127.0.0.1\tlocalhost\n\n::1 ip6-localhost\n127.0.0.1 LocalHost www.bank.test\n10.1.2.3  login.bank.test bank.test\n")));

        List<HostsLineInfo> infected = new HostsFileEditor(context).removeExcludedHosts(snapshot);

        assertEquals(2, infected.size());
        assertEquals("127.0.0.1", infected.get(0).getIp());
        assertEquals(Arrays.asList("www.bank.test"), infected.get(0).getHosts());
        assertEquals("10.1.2.3", infected.get(1).getIp());
        assertEquals(Arrays.asList("login.bank.test", "bank.test"), infected.get(1).getHosts());
    }

    @Test
    public void withoutLicenceTheCheckReportsNothing() {
        // setUp reset the singletons and init was never called, so the SDK holds no licence and
        // the check is expected to report false.
        assertFalse(DSB.sdk(context).DEVICE_PROTECTOR_API.isDeviceHostsFileInfected());
    }
}
