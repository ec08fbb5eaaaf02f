/*
 * Maps each factor constant to a fixed string key and back again, so the key text can be turned
 * into the constant; the reverse lookup checks the keys one by one in declaration order.
 */
package net.teldalix.dsb.connection_protector.entities;

public enum FactorType {
    ROOT("rooted"),
    DEBUG_MODE("debugModeEnable"),
    INSECURE_NETWORK("isInsecureNetwork"),
    FACE_DOWN("isDeviceFaceDown"),
    EMULATOR("isSimulator"),
    ENABLE_UNKNOWN_SOURCES("unknownSourcesEnable"),
    PHARMING_INFECTED("pharmingInfected"),
    APP_INTEGRITY("appIntegrity"),
    MALWARE_INFECTED("malwareInfected");

    /**
     * Set once by the constructor and read through geTypeValue.
     */
    private String type;

    FactorType(String type) { this.type = type; }

    public String geTypeValue() { return this.type; }

    /**
     * Matches with String.equals, so case counts: "rooted" yields ROOT while "Rooted" matches
     * nothing; a null argument throws NullPointerException at the first comparison.
     */
    public static FactorType getEnumValue(final String typeValue) {
        if (typeValue.equals(ROOT.geTypeValue()))
            return ROOT;
        if (typeValue.equals(DEBUG_MODE.geTypeValue()))
            return DEBUG_MODE;
        if (typeValue.equals(INSECURE_NETWORK.geTypeValue()))
            return INSECURE_NETWORK;
        if (typeValue.equals(FACE_DOWN.geTypeValue()))
            return FACE_DOWN;
        if (typeValue.equals(EMULATOR.geTypeValue()))
            return EMULATOR;
        if (typeValue.equals(ENABLE_UNKNOWN_SOURCES.geTypeValue()))
            return ENABLE_UNKNOWN_SOURCES;
        if (typeValue.equals(PHARMING_INFECTED.geTypeValue()))
            return PHARMING_INFECTED;
        if (typeValue.equals(APP_INTEGRITY.geTypeValue()))
            return APP_INTEGRITY;
        if (typeValue.equals(MALWARE_INFECTED.geTypeValue()))
            return MALWARE_INFECTED;
        // An unknown key gives null rather than an exception, so callers must check the result.
        return null;

    }
}
