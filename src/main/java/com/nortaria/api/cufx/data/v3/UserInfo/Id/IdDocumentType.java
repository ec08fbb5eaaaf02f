package com.nortaria.api.cufx.data.v3.UserInfo.Id;

/**
 * Holds one document string per party kind; nothing here requires only one of the four to be set,
 * and all start null.
 */
public class IdDocumentType {
    protected String individualDocument;
    /**
     * Set alongside or instead of individualDocument; no field clears another when set.
     */
    protected String organizationDocument;
    protected String trustDocument;
    protected String estateDocument;

    /**
     * Gets the value of the individualDocument property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIndividualDocument() {
        return individualDocument;
    }

    /**
     * Sets the value of the individualDocument property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIndividualDocument(String value) {
        // Stores the reference as given, including null; no validation of content.
        this.individualDocument = value;
    }

    /**
     * Gets the value of the organizationDocument property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrganizationDocument() {
        return organizationDocument;
    }

    /**
     * Sets the value of the organizationDocument property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrganizationDocument(String value) {
        this.organizationDocument = value;
    }

    /**
     * Gets the value of the trustDocument property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTrustDocument() {
        return trustDocument;
    }

    /**
     * Sets the value of the trustDocument property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTrustDocument(String value) {
        this.trustDocument = value;
    }

    /**
     * Gets the value of the estateDocument property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstateDocument() {
        return estateDocument;
    }

    /**
     * Sets the value of the estateDocument property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstateDocument(String value) {
        this.estateDocument = value;
    }

}
