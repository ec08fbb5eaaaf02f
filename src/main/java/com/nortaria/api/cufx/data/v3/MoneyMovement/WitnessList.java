package com.nortaria.api.cufx.data.v3.MoneyMovement;

import java.util.ArrayList;
import java.util.List;

public class WitnessList {
    protected List<Witness> witness;

    /**
     * Creates the list on first call and returns that same list, so callers add witnesses to it
     * directly.
     */
    public List<Witness> getWitness() {
        if (witness == null) {
            witness = new ArrayList<Witness>();
        }
        return this.witness;
    }
}
