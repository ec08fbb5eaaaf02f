/*
 * Holds one witness id together with the kind of id it is, through getters and setters; both
 * fields start null.
 */
package com.nortaria.api.cufx.data.v3.MoneyMovement;

public class Witness {
    protected WitnessIdType witnessIdType;
    protected String witnessId;

    public String getWitnessId() {
        return witnessId;
    }

    public void setWitnessId(String witnessId) {
        this.witnessId = witnessId;
    }

    public WitnessIdType getWitnessIdType() {
        return witnessIdType;
    }

    public void setWitnessIdType(WitnessIdType witnessIdType) {
        this.witnessIdType = witnessIdType;
    }
}
