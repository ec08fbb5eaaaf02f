/*
 * Holds Liability entries in a lazily created list; getLiability never returns null and hands back
 * the live list for callers to modify.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import java.util.ArrayList;
import java.util.List;

public class LiabilityList {

    protected List<Liability> liability;

    public List<Liability> getLiability() {
        if (liability == null) {
            liability = new ArrayList<Liability>();
        }
        return this.liability;
    }

}
