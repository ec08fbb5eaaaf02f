package com.nortaria.api.cufx.data.v3.UserInfo.Id;

import java.math.BigInteger;
import java.util.Date;

/**
 * Plain holder of one identity document's details; every field starts null and setters store what
 * they are given without checks.
 */
public class IdentificationDocument {

    /**
     * The field and accessor names keep the "Identifer" spelling; renaming either changes the
     * property name callers and mappers use.
     */
    protected String idDocumentIdentifer; //Refers to a document which contains a unique identifier is issued for registration

    protected IdDocumentType idDocumentType;
    protected String idIssuedBy;
    protected Date idIssueDate;
    protected Date idExpirationDate;
    /**
     * BigInteger lets the order value grow without overflow; it may be null when no order was
     * given.
     */
    protected BigInteger idDisplayOrder;
    protected Date idVerifyDateTime;
    /**
     * Kept apart from idDocumentIdentifer; the two are independent and may differ.
     */
    protected String documentId;

    /**
     * Gets the value of the idDocumentIdentifer property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdDocumentIdentifer() {
        return idDocumentIdentifer;
    }

    /**
     * Sets the value of the idDocumentIdentifer property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdDocumentIdentifer(String value) {
        this.idDocumentIdentifer = value;
    }

    /**
     * Gets the value of the idDocumentType property.
     *
     * @return possible object is
     * {@link IdDocumentType }
     */
    public IdDocumentType getIdDocumentType() {
        return idDocumentType;
    }

    /**
     * Sets the value of the idDocumentType property.
     *
     * @param value allowed object is
     *              {@link IdDocumentType }
     */
    public void setIdDocumentType(IdDocumentType value) {
        this.idDocumentType = value;
    }

    /**
     * Gets the value of the idIssuedBy property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdIssuedBy() {
        return idIssuedBy;
    }

    /**
     * Sets the value of the idIssuedBy property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdIssuedBy(String value) {
        this.idIssuedBy = value;
    }

    /**
     * Gets the value of the idIssueDate property.
     *
     * @return possible object is
     * {@link Date }
     */
    public Date getIdIssueDate() {
        return idIssueDate;
    }

    /**
     * Sets the value of the idIssueDate property.
     *
     * @param value allowed object is
     *              {@link Date }
     */
    public void setIdIssueDate(Date value) {
        // The Date reference is stored as passed, so later changes to that Date object show
        // through this field.
        this.idIssueDate = value;
    }

    /**
     * Gets the value of the idExpirationDate property.
     *
     * @return possible object is
     * {@link Date }
     */
    public Date getIdExpirationDate() {
        return idExpirationDate;
    }

    /**
     * Sets the value of the idExpirationDate property.
     *
     * @param value allowed object is
     *              {@link Date }
     */
    public void setIdExpirationDate(Date value) {
        // Nothing checks that the expiration date falls after idIssueDate.
        this.idExpirationDate = value;
    }

    /**
     * Gets the value of the idDisplayOrder property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getIdDisplayOrder() {
        return idDisplayOrder;
    }

    /**
     * Sets the value of the idDisplayOrder property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setIdDisplayOrder(BigInteger value) {
        this.idDisplayOrder = value;
    }

    /**
     * Gets the value of the idVerifyDateTime property.
     *
     * @return possible object is
     * {@link Date }
     */
    public Date getIdVerifyDateTime() {
        return idVerifyDateTime;
    }

    /**
     * Sets the value of the idVerifyDateTime property.
     *
     * @param value allowed object is
     *              {@link Date }
     */
    public void setIdVerifyDateTime(Date value) {
        // Holds a date with time, unlike the date-only issue and expiration fields by name; the
        // type is the same Date.
        this.idVerifyDateTime = value;
    }

    /**
     * Gets the value of the documentId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Sets the value of the documentId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDocumentId(String value) {
        this.documentId = value;
    }

}
