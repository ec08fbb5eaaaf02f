package com.nortaria.api.cufx.data.v3.Credentials;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

import java.util.Date;

/**
 * <p>Java class for Credential complex type.
 */
public class Credential {

    protected String credentialId;
    /**
     * A plain string; nothing here checks that it matches any other credential's credentialId.
     */
    protected String relatedCredentialId;
    protected CredentialType credentialType;
    /**
     * Boolean, so null (not stated) is kept apart from false.
     */
    protected Boolean encrypted;
    /**
     * Kept exactly as given; whether it is plain or already encrypted is recorded only by the
     * encrypted flag, and this class neither encrypts nor decodes it.
     */
    protected String value;
    /**
     * Stored by reference; a caller changing the Date afterwards also changes this credential.
     */
    protected Date expirationDateTime;
    /**
     * Nullable like encrypted; unboxing isTemporary() when unset throws NullPointerException.
     */
    protected Boolean temporary;
    protected CustomData customData;

    /**
     * Gets the value of the credentialId property.
     */
    public String getCredentialId() {
        return credentialId;
    }

    /**
     * Sets the value of the credentialId property.
     */
    public void setCredentialId(String value) {
        this.credentialId = value;
    }

    /**
     * Gets the value of the relatedCredentialId property.
     */
    public String getRelatedCredentialId() {
        return relatedCredentialId;
    }

    /**
     * Sets the value of the relatedCredentialId property.
     */
    public void setRelatedCredentialId(String value) {
        this.relatedCredentialId = value;
    }

    /**
     * Gets the value of the credentialType property.
     */
    public CredentialType getCredentialType() {
        return credentialType;
    }

    /**
     * Sets the value of the credentialType property.
     */
    public void setCredentialType(CredentialType value) {
        this.credentialType = value;
    }

    /**
     * Gets the value of the encrypted property.
     */
    public Boolean isEncrypted() {
        // May return null; test it before using it as a boolean.
        return encrypted;
    }

    /**
     * Sets the value of the encrypted property.
     */
    public void setEncrypted(Boolean value) {
        this.encrypted = value;
    }

    /**
     * Gets the value of the value property.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(String value) {
        // The parameter hides the field, so the this. qualifier is what makes this assignment
        // reach the field.
        this.value = value;
    }

    /**
     * Gets the value of the expirationDateTime property.
     */
    public Date getExpirationDateTime() {
        return expirationDateTime;
    }

    /**
     * Sets the value of the expirationDateTime property.
     */
    public void setExpirationDateTime(Date value) {
        this.expirationDateTime = value;
    }

    /**
     * Gets the value of the temporary property.
     */
    public Boolean isTemporary() {
        return temporary;
    }

    /**
     * Sets the value of the temporary property.
     */
    public void setTemporary(Boolean value) {
        this.temporary = value;
    }

    /**
     * Gets the value of the customData property.
     */
    public CustomData getCustomData() {
        return customData;
    }

    /**
     * Sets the value of the customData property.
     */
    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
