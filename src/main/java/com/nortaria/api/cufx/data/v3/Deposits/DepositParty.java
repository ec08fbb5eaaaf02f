package com.nortaria.api.cufx.data.v3.Deposits;

import com.nortaria.api.cufx.data.v3.Contacts.ContactIdList;

/**
 * Provides deposit party information.
 * <p>
 * <p>
 */
public class DepositParty
{
    protected String depositPartyId;
    protected DepositPartyRelationshipType depositPartyRelationshipType;
    /**
     * This is a Boolean and not a boolean, so an unset value reads as null. Unboxing the result of
     * isSsnOverride() without a check throws NullPointerException.
     */
    protected Boolean ssnOverride;
    protected ContactIdList contactIdList;
    
    /**
     * Gets the value of the depositPartyId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepositPartyId() {
        return depositPartyId;
    }

    /**
     * Sets the value of the depositPartyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepositPartyId(String value) {
        this.depositPartyId = value;
    }

    /**
     * Gets the value of the depositPartyRelationshipType property.
     * 
     * @return
     *     possible object is
     *     {@link DepositPartyRelationshipType }
     *     
     */
    public DepositPartyRelationshipType getDepositPartyRelationshipType() {
        return depositPartyRelationshipType;
    }

    /**
     * Sets the value of the depositPartyRelationshipType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DepositPartyRelationshipType }
     *     
     */
    public void setDepositPartyRelationshipType(DepositPartyRelationshipType value) {
        this.depositPartyRelationshipType = value;
    }

    /**
     * Gets the value of the ssnOverride property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSsnOverride() {
        // The result can be null, as described for the field.
        return ssnOverride;
    }

    /**
     * Sets the value of the ssnOverride property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSsnOverride(Boolean value) {
        this.ssnOverride = value;
    }

    /**
     * Gets the value of the contactIdList property.
     * 
     * @return
     *     possible object is
     *     {@link ContactIdList }
     *     
     */
    public ContactIdList getContactIdList() {
        return contactIdList;
    }

    /**
     * Sets the value of the contactIdList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactIdList }
     *     
     */
    public void setContactIdList(ContactIdList value) {
        this.contactIdList = value;
    }

}
