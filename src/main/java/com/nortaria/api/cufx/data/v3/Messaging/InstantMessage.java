package com.nortaria.api.cufx.data.v3.Messaging;

/**
 * Identifies a user on a messaging service; both fields start as null, and the setters accept any
 * value, including null.
 */
public class InstantMessage {

    protected String messagingService;
    protected String user;

    /**
     * Gets the value of the messagingService property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessagingService() {
        return messagingService;
    }

    /**
     * Sets the value of the messagingService property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessagingService(String value) {
        this.messagingService = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

}
