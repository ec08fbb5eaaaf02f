/*
 * Builds a device fingerprint by gathering Build fields into one static list shared by every call,
 * dropping placeholder entries, joining the rest with no separator and hashing the result as SHA-1
 * hex through HashUtils. collectDeviceInfo must run before joinDeviceInfo, because the join reads
 * the list that collect fills.
 */
package net.teldalix.dsb.secure_storage;

import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.teldalix.dsb.device2.HashUtils;

public class DeviceInfoHasher {
	private static ArrayList<String> deviceInfo = new ArrayList<String>();
	private static List<String> ignoredDeviceValues = Arrays.asList("unknown", "", null);

	private static String joinDeviceInfo() {
		// removeAll drops every element equal to any ignored value, nulls included, so absent
		// fields just vanish from the join; e.g. BOARD "msm", BRAND "unknown", ABIs "arm64-v8a"
		// gives "msmarm64-v8a".
		deviceInfo.removeAll(ignoredDeviceValues);
		return TextUtils.join("", deviceInfo);
	}
 
	/**
	 * Resets the static list and then appends the values, so repeated calls in the same process
	 * give the same hash.
	 */
	private static void collectDeviceInfo() {
		deviceInfo.clear();
		deviceInfo.add(Build.BOARD);
		deviceInfo.add(Build.BRAND);
		deviceInfo.add(getCpuAbis());
		deviceInfo.add(Build.MANUFACTURER);
		deviceInfo.add(Build.MODEL);
		deviceInfo.add(Build.PRODUCT);
		deviceInfo.add(Build.SERIAL);
	}
 
	private static String getCpuAbis() {
		StringBuilder cpuAbi = new StringBuilder();
		// Below API 21 only the single CPU_ABI is used; otherwise all supported ABIs are appended
		// in order with no separator, e.g. "arm64-v8aarmeabi-v7a".
		if (Build.VERSION.SDK_INT < 21) {
			cpuAbi.append(Build.CPU_ABI);
		} else {
			for (String abi : Build.SUPPORTED_ABIS) {
				cpuAbi.append(abi);
			}
		}

		return cpuAbi.toString();
	}

	/**
	 * Fills the list, then joins it, then hashes; the checked exceptions come from the hashing
	 * step.
	 */
	protected static String getDeviceHash() throws UnsupportedEncodingException, NoSuchAlgorithmException {
		collectDeviceInfo();
		return HashUtils.sha1Hex(joinDeviceInfo());
	}
}
