/*
 * Mutable holder for one party's record: an id, a PartyType, IRS data, characteristics,
 * identification documents, eligibility requirements met, contacts by id and by value, user ids, a
 * household id and custom data. Accessors only read or replace fields; nothing is validated,
 * copied or derived. Party keeps Object's identity-based equals and hashCode, so two instances
 * with identical fields are unequal and occupy separate entries in a HashSet.
 */
package com.nortaria.api.cufx.data.v3.UserData.Parties;

import com.nortaria.api.cufx.data.v3.Contacts.ContactIdList;
import com.nortaria.api.cufx.data.v3.Contacts.ContactList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.UserData.EligibilityRequirementMetList;
import com.nortaria.api.cufx.data.v3.UserData.FiUserIdList;
import com.nortaria.api.cufx.data.v3.UserInfo.Characteristics;
import com.nortaria.api.cufx.data.v3.UserInfo.Id.IdentificationDocumentList;
import com.nortaria.api.cufx.data.v3.UserInfo.Irs;

/**
 * Holds a party's details: characteristics, identification documents, IRS data, contacts and related ids.
 */
public class Party {

    /**
     * Free-form string; nothing here checks it for null, emptiness or uniqueness.
     */
    protected String id;
    protected Irs irs;
    /**
     * Null until setType is called; the enum itself allows only the four PartyType constants.
     */
    protected PartyType type;
    protected Characteristics characteristics;
    /**
     * The list-wrapper fields start null, and their getters return null until set.
     * PartyList.getParty, by contrast, creates its list on demand, so callers must null-check
     * these before reaching into them.
     */
    protected IdentificationDocumentList identificationDocumentList;
    protected EligibilityRequirementMetList eligibilityRequirementMetList;
    /**
     * contactIdList and contactList are separate fields; setting one does not update the other, so
     * keeping them consistent is left to the caller.
     */
    protected ContactIdList contactIdList;
    protected ContactList contactList;
    protected FiUserIdList fiUserIdList;
    protected String householdId;
    protected CustomData customData;

    public String getId() {
        return this.id;
    }

    public void setId(final String value) {
        this.id = value;
    }

    public Irs getIrs() {
        return this.irs;
    }

    public void setIrs(final Irs value) {
        this.irs = value;
    }

    public PartyType getType() {
        return this.type;
    }

    public void setType(final PartyType value) {
        this.type = value;
    }

    public Characteristics getCharacteristics() {
        return this.characteristics;
    }

    public void setCharacteristics(final Characteristics value) {
        this.characteristics = value;
    }

    public IdentificationDocumentList getIdentificationDocumentList() {
        return this.identificationDocumentList;
    }

    public void setIdentificationDocumentList(final IdentificationDocumentList value) {
        this.identificationDocumentList = value;
    }

    public EligibilityRequirementMetList getEligibilityRequirementMetList() {
        return this.eligibilityRequirementMetList;
    }

    public void setEligibilityRequirementMetList(final EligibilityRequirementMetList value) {
        this.eligibilityRequirementMetList = value;
    }

    public ContactIdList getContactIdList() {
        return this.contactIdList;
    }

    public void setContactIdList(final ContactIdList value) {
        this.contactIdList = value;
    }

    public ContactList getContactList() {
        return this.contactList;
    }

    public void setContactList(final ContactList value) {
        this.contactList = value;
    }

    public FiUserIdList getFiUserIdList() {
        return this.fiUserIdList;
    }

    public void setFiUserIdList(final FiUserIdList value) {
        this.fiUserIdList = value;
    }

    /** Reference to group of accounts and/or customers */
    public String getHouseholdId() {
        return this.householdId;
    }

    /** Reference to group of accounts and/or customers */
    public void setHouseholdId(final String value) {
        this.householdId = value;
    }

    public CustomData getCustomData() {
        return this.customData;
    }

    public void setCustomData(final CustomData value) {
        this.customData = value;
    }

}
