package com.nortaria.api.cufx.data.v3.Documents;

import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.MoneyMovement.WitnessList;
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList;

import java.util.Date;

/**
 * Represents basic information for documents.
 * <p>
 * <p>
 */
public class Document
{
    protected String documentId;
    protected String documentTitle;
    protected DocumentType documentType;
    protected String documentSubType;
    /**
     * appliesTo and customData have the same type but are separate fields, and setting one does
     * not affect the other.
     */
    protected CustomData appliesTo;
    protected DocumentStatus documentStatus;
    protected String documentVersion;
    /**
     * The effective and expiration times are stored independently. No ordering between them is
     * enforced here.
     */
    protected Date effectiveDateTime;
    protected Date expirationDateTime;
    /**
     * The id list fields start null and are never created on demand by this class, so readers must
     * check for null before use.
     */
    protected ArtifactIdList documentArtifactIdList;
    protected PartyIdList partyIdList;
    protected String relationshipId;
    protected AccountIdList accountIdList;
    /**
     * prefillable and prefilled are nullable Booleans and are not checked against each other here.
     * A document may report prefilled without prefillable.
     */
    protected Boolean prefillable;
    protected Boolean prefilled;
    protected DocumentSignatureList documentSignatureList;
    protected WitnessList witnessList;
    protected CustomData customData;

    /**
     * Gets the value of the documentId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Sets the value of the documentId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentId(String value) {
        this.documentId = value;
    }

    /**
     * Gets the value of the documentTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentTitle() {
        return documentTitle;
    }

    /**
     * Sets the value of the documentTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentTitle(String value) {
        this.documentTitle = value;
    }

    /**
     * Gets the value of the documentType property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentType }
     *     
     */
    public DocumentType getDocumentType() {
        return documentType;
    }

    /**
     * Sets the value of the documentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentType }
     *     
     */
    public void setDocumentType(DocumentType value) {
        this.documentType = value;
    }

    /**
     * Gets the value of the documentSubType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentSubType() {
        return documentSubType;
    }

    /**
     * Sets the value of the documentSubType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentSubType(String value) {
        this.documentSubType = value;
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
     * Gets the value of the documentStatus property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentStatus }
     *     
     */
    public DocumentStatus getDocumentStatus() {
        return documentStatus;
    }

    /**
     * Sets the value of the documentStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentStatus }
     *     
     */
    public void setDocumentStatus(DocumentStatus value) {
        this.documentStatus = value;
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
     * Gets the value of the effectiveDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getEffectiveDateTime() {
        return effectiveDateTime;
    }

    /**
     * Sets the value of the effectiveDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setEffectiveDateTime(Date value) {
        this.effectiveDateTime = value;
    }

    /**
     * Gets the value of the expirationDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getExpirationDateTime() {
        return expirationDateTime;
    }

    /**
     * Sets the value of the expirationDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setExpirationDateTime(Date value) {
        this.expirationDateTime = value;
    }

    /**
     * Gets the value of the documentArtifactIdList property.
     * 
     * @return
     *     possible object is
     *     {@link ArtifactIdList }
     *     
     */
    public ArtifactIdList getDocumentArtifactIdList() {
        return documentArtifactIdList;
    }

    /**
     * Sets the value of the documentArtifactIdList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArtifactIdList }
     *     
     */
    public void setDocumentArtifactIdList(ArtifactIdList value) {
        this.documentArtifactIdList = value;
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
     * Gets the value of the relationshipId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelationshipId() {
        return relationshipId;
    }

    /**
     * Sets the value of the relationshipId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelationshipId(String value) {
        this.relationshipId = value;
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
     * Gets the value of the prefillable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPrefillable() {
        // The result can be null, so unboxing it directly throws NullPointerException.
        return prefillable;
    }

    /**
     * Sets the value of the prefillable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPrefillable(Boolean value) {
        this.prefillable = value;
    }

    /**
     * Gets the value of the prefilled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPrefilled() {
        // The result can be null, as with isPrefillable().
        return prefilled;
    }

    /**
     * Sets the value of the prefilled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPrefilled(Boolean value) {
        this.prefilled = value;
    }

    /**
     * Gets the value of the documentSignatureList property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentSignatureList }
     *     
     */
    public DocumentSignatureList getDocumentSignatureList() {
        // Returns the stored reference. Changes to its list are seen by everyone holding this
        // document.
        return documentSignatureList;
    }

    /**
     * Sets the value of the documentSignatureList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentSignatureList }
     *     
     */
    public void setDocumentSignatureList(DocumentSignatureList value) {
        this.documentSignatureList = value;
    }

    /**
     * Gets the value of the witnessList property.
     * 
     * @return
     *     possible object is
     *     {@link WitnessList }
     *     
     */
    public WitnessList getWitnessList() {
        return witnessList;
    }

    /**
     * Sets the value of the witnessList property.
     * 
     * @param value
     *     allowed object is
     *     {@link WitnessList }
     *     
     */
    public void setWitnessList(WitnessList value) {
        this.witnessList = value;
    }

    /**
     * Gets the value of the customData property.
     * 
     * @return
     *     possible object is
     *     {@link CustomData }
     *     
     */
    public CustomData getCustomData() {
        return customData;
    }

    /**
     * Sets the value of the customData property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomData }
     *     
     */
    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
