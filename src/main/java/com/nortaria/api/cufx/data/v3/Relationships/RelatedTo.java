/*
 * Holds a party id, a relationship id and an account id as three independent strings. Nothing here
 * links or validates them, and each stays null until its setter runs.
 */
package com.nortaria.api.cufx.data.v3.Relationships;

public class RelatedTo {

    protected String partyId;
    protected String relationshipId;
    protected String accountId;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
