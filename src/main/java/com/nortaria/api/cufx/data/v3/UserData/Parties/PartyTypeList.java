/*
 * Holds PartyType values in a lazily created list; getPartyType never returns null and hands back
 * the live list.
 */
package com.nortaria.api.cufx.data.v3.UserData.Parties;

import java.util.ArrayList;
import java.util.List;

public class PartyTypeList {

    protected List<PartyType> partyType;

    public List<PartyType> getPartyType() {
        if (partyType == null) {
            partyType = new ArrayList<PartyType>();
        }
        return this.partyType;
    }

}
