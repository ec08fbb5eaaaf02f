package com.nortaria.api.cufx.data.v3.Documents;

import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Relationships.RelationshipIdList;
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList;

import java.util.Date;

/**
 * Represents basic search information for documents.
 * <p>
 * <p>
 */
public class DocumentFilter
{
    /**
     * Every criterion starts null. A null list here means that criterion is not set, as distinct
     * from an empty list.
     */
    protected DocumentIdList documentIdList;
    protected DocumentTitleList documentTitleList;
    protected DocumentTypeList documentTypeList;
    protected DocumentSubTypeList documentSubTypeList;
    protected CustomData appliesTo;
    /**
     * A single point in time and not a range. How it is compared against document dates is decided
     * by whoever applies the filter.
     */
    protected Date filterDateTime;
    protected String documentVersion;
    protected PartyIdList partyIdList;
    /**
     * The filter selects by relationship id list, whereas Document itself holds one relationshipId
     * string.
     */
    protected RelationshipIdList relationshipIdList;
    protected AccountIdList accountIdList;
    protected DocumentStatusList documentStatusList;
    /**
     * The filter selects by signature type list, whereas Document holds full signatures whose
     * types would be matched.
     */
    protected DocumentSignatureTypeList documentSignatureTypeList;

    /**
     * Gets the value of the documentIdList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentIdList }
     *     
     */
    public DocumentIdList getDocumentIdList() {
        return documentIdList;
    }

    /**
     * Sets the value of the documentIdList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentIdList }
     *     
     */
    public void setDocumentIdList(DocumentIdList value) {
        this.documentIdList = value;
    }

    /**
     * Gets the value of the documentTitleList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentTitleList }
     *     
     */
    public DocumentTitleList getDocumentTitleList() {
        return documentTitleList;
    }

    /**
     * Sets the value of the documentTitleList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentTitleList }
     *     
     */
    public void setDocumentTitleList(DocumentTitleList value) {
        this.documentTitleList = value;
    }

    /**
     * Gets the value of the documentTypeList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentTypeList }
     *     
     */
    public DocumentTypeList getDocumentTypeList() {
        return documentTypeList;
    }

    /**
     * Sets the value of the documentTypeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentTypeList }
     *     
     */
    public void setDocumentTypeList(DocumentTypeList value) {
        this.documentTypeList = value;
    }

    /**
     * Gets the value of the documentSubTypeList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentSubTypeList }
     *     
     */
    public DocumentSubTypeList getDocumentSubTypeList() {
        return documentSubTypeList;
    }

    /**
     * Sets the value of the documentSubTypeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentSubTypeList }
     *     
     */
    public void setDocumentSubTypeList(DocumentSubTypeList value) {
        this.documentSubTypeList = value;
    }

    /**
     * Gets the value of the appliesTo property.
     * 
     * @return
     *     possible object is
     *     {@link CustomData }
     *     
     */
    public CustomData getAppliesTo() {
        return appliesTo;
    }

    /**
     * Sets the value of the appliesTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomData }
     *     
     */
    public void setAppliesTo(CustomData value) {
        this.appliesTo = value;
    }

    /**
     * Gets the value of the filterDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getFilterDateTime() {
        return filterDateTime;
    }

    /**
     * Sets the value of the filterDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setFilterDateTime(Date value) {
        this.filterDateTime = value;
    }

    /**
     * Gets the value of the documentVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentVersion() {
        return documentVersion;
    }

    /**
     * Sets the value of the documentVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentVersion(String value) {
        this.documentVersion = value;
    }

    /**
     * Gets the value of the partyIdList property.
     * 
     * @return
     *     possible object is
     *     {@link PartyIdList }
     *     
     */
    public PartyIdList getPartyIdList() {
        return partyIdList;
    }

    /**
     * Sets the value of the partyIdList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartyIdList }
     *     
     */
    public void setPartyIdList(PartyIdList value) {
        this.partyIdList = value;
    }

    /**
     * Gets the value of the relationshipIdList property.
     * 
     * @return
     *     possible object is
     *     {@link RelationshipIdList }
     *     
     */
    public RelationshipIdList getRelationshipIdList() {
        return relationshipIdList;
    }

    /**
     * Sets the value of the relationshipIdList property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelationshipIdList }
     *     
     */
    public void setRelationshipIdList(RelationshipIdList value) {
        this.relationshipIdList = value;
    }

    /**
     * Gets the value of the accountIdList property.
     * 
     * @return
     *     possible object is
     *     {@link AccountIdList }
     *     
     */
    public AccountIdList getAccountIdList() {
        return accountIdList;
    }

    /**
     * Sets the value of the accountIdList property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountIdList }
     *     
     */
    public void setAccountIdList(AccountIdList value) {
        this.accountIdList = value;
    }

    /**
     * Gets the value of the documentStatusList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentStatusList }
     *     
     */
    public DocumentStatusList getDocumentStatusList() {
        return documentStatusList;
    }

    /**
     * Sets the value of the documentStatusList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentStatusList }
     *     
     */
    public void setDocumentStatusList(DocumentStatusList value) {
        this.documentStatusList = value;
    }

    /**
     * Gets the value of the documentSignatureTypeList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentSignatureTypeList }
     *     
     */
    public DocumentSignatureTypeList getDocumentSignatureTypeList() {
        return documentSignatureTypeList;
    }

    /**
     * Sets the value of the documentSignatureTypeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentSignatureTypeList }
     *     
     */
    public void setDocumentSignatureTypeList(DocumentSignatureTypeList value) {
        this.documentSignatureTypeList = value;
    }

}
