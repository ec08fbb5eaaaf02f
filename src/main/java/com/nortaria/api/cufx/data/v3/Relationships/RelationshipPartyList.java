/*
 * Wraps a list of relationship parties that is created empty on first access, so
 * getRelationshipParty never returns null and callers add parties to the returned list.
 */
package com.nortaria.api.cufx.data.v3.Relationships;

import java.util.ArrayList;
import java.util.List;

public class RelationshipPartyList {

    protected List<RelationshipParty> relationshipParty;

    public List<RelationshipParty> getRelationshipParty() {
        if(relationshipParty == null) {
            relationshipParty = new ArrayList<>();
        }
        return relationshipParty;
    }
}
