/*
 * Holds Party objects in a lazily created list; getParty never returns null and hands back the
 * live list for callers to modify.
 */
package com.nortaria.api.cufx.data.v3.UserData.Parties;

import java.util.ArrayList;
import java.util.List;

public class PartyList {

    protected List<Party> party;

    public List<Party> getParty() {
        if (party == null) {
            party = new ArrayList<Party>();
        }

        return this.party;
    }

}
