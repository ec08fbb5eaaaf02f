/*
 * Describes one party in a relationship, using plain accessors for an id, a relationship type, an
 * override flag, contact ids and custom data.
 */
package com.nortaria.api.cufx.data.v3.Relationships;

import com.nortaria.api.cufx.data.v3.Contacts.ContactIdList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyRelationshipType;

public class RelationshipParty {

    protected String id;
    protected PartyRelationshipType partyRelationshipType;
    /**
     * This is a boxed Boolean, so it may be null. isSsnOverride returns it unchanged, and unboxing
     * a null result into a boolean throws NullPointerException.
     */
    protected Boolean ssnOverride;
    protected ContactIdList contactIdList;
    protected CustomData customData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PartyRelationshipType getPartyRelationshipType() {
        return partyRelationshipType;
    }

    public void setPartyRelationshipType(PartyRelationshipType partyRelationshipType) {
        this.partyRelationshipType = partyRelationshipType;
    }

    public Boolean isSsnOverride() {
        return ssnOverride;
    }

    public void setSsnOverride(Boolean ssnOverride) {
        this.ssnOverride = ssnOverride;
    }

    /**
     * The contact id list is stored by reference, so edits made through the returned object change
     * this party.
     */
    public ContactIdList getContactIdList() {
        return contactIdList;
    }

    public void setContactIdList(ContactIdList contactIdList) {
        this.contactIdList = contactIdList;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData customData) {
        this.customData = customData;
    }
}
