/*
 * Ties an id, a creation date and a rewards code to a party list and an account id list, using
 * plain getters and setters with no validation.
 */
package com.nortaria.api.cufx.data.v3.Relationships;

import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList;

import java.util.Date;

/*
A Relationship connects Parties and Accounts.
 */
public class Relationship {

    protected String relationshipId;
    /**
     * java.util.Date is mutable, and both the getter and the setter pass the same object, so
     * changing a returned Date also changes this relationship's date.
     */
    protected Date dateCreated;
    protected String rewardsCode;

    /**
     * These wrapper fields start null, unlike the lists inside RelationshipPartyList, so their
     * getters return null until a setter runs.
     */
    protected RelationshipPartyList relationshipPartyList;
    protected AccountIdList accountIdList;

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(String relationshipId) {
        this.relationshipId = relationshipId;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getRewardsCode() {
        return rewardsCode;
    }

    public void setRewardsCode(String rewardsCode) {
        this.rewardsCode = rewardsCode;
    }

    public RelationshipPartyList getRelationshipPartyList() {
        return relationshipPartyList;
    }

    public void setRelationshipPartyList(RelationshipPartyList relationshipPartyList) {
        this.relationshipPartyList = relationshipPartyList;
    }

    public AccountIdList getAccountIdList() {
        return accountIdList;
    }

    public void setAccountIdList(AccountIdList accountIdList) {
        this.accountIdList = accountIdList;
    }
}
