package com.nortaria.api.cufx.data.v3.Credentials;

import com.nortaria.api.cufx.data.v3.Delivery.DeliveryChannelList;

/**
 * <p>Java class for CredentialGroup complex type.
 */
public class CredentialGroup {

    /**
     * All four fields are independent and nullable; none is filled or checked from another.
     */
    protected String fiUserId;
    /**
     * Unlike the list classes this holder has a setter and a plain getter, so it may be null until
     * set.
     */
    protected CredentialList credentialList;
    protected DeliveryChannelList deliveryChannelList;
    /**
     * Stored as given; nothing in this class issues or checks the token.
     */
    protected String verifiedCredentialGroupToken;

    /**
     * Gets the value of the fiUserId property.
     */
    public String getFiUserId() {
        return fiUserId;
    }

    /**
     * Sets the value of the fiUserId property.
     */
    public void setFiUserId(String value) {
        this.fiUserId = value;
    }

    /**
     * Gets the value of the credentialList property.
     */
    public CredentialList getCredentialList() {
        return credentialList;
    }

    /**
     * Sets the value of the credentialList property.
     */
    public void setCredentialList(CredentialList value) {
        this.credentialList = value;
    }

    /**
     * Gets the value of the deliveryChannelList property.
     */
    public DeliveryChannelList getDeliveryChannelList() {
        return deliveryChannelList;
    }

    /**
     * Sets the value of the deliveryChannelList property.
     */
    public void setDeliveryChannelList(DeliveryChannelList value) {
        this.deliveryChannelList = value;
    }

    /**
     * Gets the value of the verifiedCredentialGroupToken property.
     */
    public String getVerifiedCredentialGroupToken() {
        return verifiedCredentialGroupToken;
    }

    /**
     * Sets the value of the verifiedCredentialGroupToken property.
     */
    public void setVerifiedCredentialGroupToken(String value) {
        this.verifiedCredentialGroupToken = value;
    }

}
