/*
 * Lists agent roles, each tied to a fixed string value that fromValue matches against.
 */
package com.nortaria.api.cufx.data.v3.Agents;

public enum AgentQualifier {


    CUSTODIAN("Custodian"),
    TRUSTEE("Trustee"),
    POWER_OF_ATTORNEY("PowerOfAttorney"),
    REPRESENTATIVE("Representative"),
    CTR_TRANSACTOR("CtrTransactor"),
    ATTORNEY_TRUST("AttorneyTrust"),
    RESPONSIBLE_INDIVIDUAL("ResponsibleIndividual"),
    SIGNER("Signer");
    private final String value;

    AgentQualifier(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact, case-sensitive value string, not the constant name: "PowerOfAttorney"
     * gives POWER_OF_ATTORNEY, while "POWER_OF_ATTORNEY" or null throws IllegalArgumentException.
     */
    public static AgentQualifier fromValue(String v) {
        for (AgentQualifier c: AgentQualifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
