/*
 * Checks that the SIM history manager records a SIM only when its serial changes, keeps the list
 * newest first, and reports each recorded change to a listener. setUp plants a device id before
 * anything is saved, since the stored history depends on it.
 */
package net.teldalix.dsb.device_protector;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.teldalix.dsb.DsbTestSupport;
import net.teldalix.dsb.device.DeviceIdentifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SIM-change history: kept encrypted with the device id, newest first, one entry per change. */
@RunWith(RobolectricTestRunner.class)
public class DsbSimHistoryTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        DsbTestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        DsbTestSupport.assignDeviceId(DeviceIdentifier.getInstance(context), "00112233445566778899aabbccddeeff");
    }

    /**
     * Every other field gets the same blank value, so two records built here differ only in serial
     * and slot; the three saves below differ only by serial.
     */
    private static JSONObject sim(String serial, String slot) throws Exception {
        JSONObject sim = new JSONObject();
        for (String key : new String[]{SimPrefKeys.lineNumberKey, SimPrefKeys.subscriberIdKey, "DEVICE_SOFTWARE_VERSION",
                SimPrefKeys.networkCountryKey, SimPrefKeys.networkOperatorNameKey, SimPrefKeys.networkOperatorCodeKey,
                "VOICE_MAIL", "VOICE_MAIL_NUMBER", SimPrefKeys.timeStampKey}) {
            sim.put(key, "");
        }
        return sim.put(SimPrefKeys.simSerialKey, serial).put(SimPrefKeys.slotKey, slot);
    }

    @Test
    public void simChangesAreKeptNewestFirstAndReported() throws Exception {
        SimHistoryManager manager = SimHistoryManager.getInstance(context);
        List<String> changes = new ArrayList<>();
        // The listener appends each reported serial in order, so the list shows exactly which
        // saves counted as changes.
        manager.setSimChangeListener(info -> changes.add(info.get(SimPrefKeys.simSerialKey)));

        // Worked sequence: the first 8901 is new and is recorded. The second 8901 repeats the last
        // entry and is dropped. 8902 is new and is recorded. That gives two history entries with
        // 8902 first, and listener calls for 8901 then 8902.
        manager.saveSimInfo(sim("8901", "0"));
        manager.saveSimInfo(sim("8901", "0"));
        manager.saveSimInfo(sim("8902", "0"));

        List<Map<String, String>> history = manager.loadSimHistory();
        assertEquals(2, history.size());
        assertEquals("8902", history.get(0).get(SimPrefKeys.simSerialKey));
        assertEquals("8901", history.get(1).get(SimPrefKeys.simSerialKey));
        assertEquals(List.of("8901", "8902"), changes);
    }
}
