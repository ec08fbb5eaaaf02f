/*
 * Shared key names for SIM records and their preference entries, used by the receiver, the manager
 * and the listener maps.
 */
package net.teldalix.dsb.device_protector;

public class SimPrefKeys {
    public static String simHistoryKey="SimHistory";
    /**
     * Used as a prefix with the slot appended, giving keys like SimCurrent0.
     */
    public static String simCurrentKey="SimCurrent";
    public static String simSerialKey= "SIM_SERIAL_NUMBER";
    public static String lineNumberKey = "LINE_NUMBER";
    public static String networkOperatorNameKey = "NETWORK_OPERATOR_NAME";
    public static String subscriberIdKey = "SUBSCRIBER_ID";
    public static String networkOperatorCodeKey = "NETWORK_OPERATOR_CODE";
    public static String networkCountryKey = "NETWORK_COUNTRY_ISO";
    public static String slotKey = "SLOT";
    public static String timeStampKey = "TIME_STAMP";
}
