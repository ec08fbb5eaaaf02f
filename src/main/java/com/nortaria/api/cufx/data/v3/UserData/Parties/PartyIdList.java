/*
 * Wraps a list of party id strings and defines equality by that list's contents.
 */
package com.nortaria.api.cufx.data.v3.UserData.Parties;

import java.util.ArrayList;
import java.util.List;

public class PartyIdList {

    protected List<String> partyId;

    public PartyIdList() {
        this(null);
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes by the caller show here; null
     * becomes a new empty list.
     */
    public PartyIdList(List<String> partyIds) {
        if (partyIds == null) {
            partyId = new ArrayList<String>();
        } else {
            partyId = partyIds;
        }
    }

    public List<String> getPartyId() {
        if (partyId == null) {
            partyId = new ArrayList<String>();
        }

        return this.partyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PartyIdList that = (PartyIdList) o;

        // Uses List.equals, which is order-sensitive, so ["a","b"] and ["b","a"] are unequal;
        // hashCode stays consistent with this by hashing the same list.
        if (partyId != null ? !partyId.equals(that.partyId) : that.partyId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return partyId != null ? partyId.hashCode() : 0;
    }
}
