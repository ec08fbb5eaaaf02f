package com.nortaria.api.cufx.data.v3.Contacts;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.Email;
import com.nortaria.api.cufx.data.v3.Generic.Phone;
import com.nortaria.api.cufx.data.v3.Generic.TimeOfDayType;
import com.nortaria.api.cufx.data.v3.Generic.Website;
import com.nortaria.api.cufx.data.v3.Messaging.InstantMessage;
import com.nortaria.api.cufx.data.v3.UserInfo.DemonstratedAccess;
import com.nortaria.api.cufx.data.v3.UserInfo.SocialContactPoint;

/**
 * <p>Java class for Contact complex type.
 */
public class Contact {

    /**
     * Every field is an object reference, so any of them may be null; no setter checks its
     * argument and nothing here keeps contactType in step with which channel field is filled.
     */
    protected String contactId;
    protected ContactType contactType;
    protected ContactAddress address;
    protected Phone phone;
    protected Email email;
    protected InstantMessage instantMessage;
    protected SocialContactPoint social;
    protected Website website;
    protected TimeOfDayType timeOfDay;
    protected DemonstratedAccess demonstratedAccess;
    /**
     * A Boolean rather than boolean, so null stands apart from false and means the flag was never
     * set.
     */
    protected Boolean badContactPoint;
    protected CustomData customData;

    /**
     * Gets the value of the contactId property.
     */
    public String getContactId() {
        // Getters hand back the stored reference itself, so changes made through a returned object
        // show up in this contact.
        return contactId;
    }

    /**
     * Sets the value of the contactId property.
     */
    public void setContactId(String value) {
        this.contactId = value;
    }

    /**
     * Gets the value of the contactType property.
     */
    public ContactType getContactType() {
        return contactType;
    }

    /**
     * Sets the value of the contactType property.
     */
    public void setContactType(ContactType value) {
        this.contactType = value;
    }

    /**
     * Gets the value of the address property.
     */
    public ContactAddress getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     */
    public void setAddress(ContactAddress value) {
        this.address = value;
    }

    /**
     * Gets the value of the phone property.
     */
    public Phone getPhone() {
        return phone;
    }

    /**
     * Sets the value of the phone property.
     */
    public void setPhone(Phone value) {
        this.phone = value;
    }

    /**
     * Gets the value of the email property.
     */
    public Email getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     */
    public void setEmail(Email value) {
        this.email = value;
    }

    /**
     * Gets the value of the instantMessage property.
     */
    public InstantMessage getInstantMessage() {
        return instantMessage;
    }

    /**
     * Sets the value of the instantMessage property.
     */
    public void setInstantMessage(InstantMessage value) {
        this.instantMessage = value;
    }

    /**
     * Gets the value of the social property.
     */
    public SocialContactPoint getSocial() {
        return social;
    }

    /**
     * Sets the value of the social property.
     */
    public void setSocial(SocialContactPoint value) {
        this.social = value;
    }

    /**
     * Gets the value of the website property.
     */
    public Website getWebsite() {
        return website;
    }

    /**
     * Sets the value of the website property.
     */
    public void setWebsite(Website value) {
        this.website = value;
    }

    /**
     * Gets the value of the timeOfDay property.
     */
    public TimeOfDayType getTimeOfDay() {
        return timeOfDay;
    }

    /**
     * Sets the value of the timeOfDay property.
     */
    public void setTimeOfDay(TimeOfDayType value) {
        this.timeOfDay = value;
    }

    /**
     * Gets the value of the demonstratedAccess property.
     */
    public DemonstratedAccess getDemonstratedAccess() {
        return demonstratedAccess;
    }

    /**
     * Sets the value of the demonstratedAccess property.
     */
    public void setDemonstratedAccess(DemonstratedAccess value) {
        this.demonstratedAccess = value;
    }

    /**
     * Gets the value of the badContactPoint property.
     */
    public Boolean isBadContactPoint() {
        // May return null; unboxing the result straight into a boolean condition throws
        // NullPointerException when the flag is unset.
        return badContactPoint;
    }

    /**
     * Sets the value of the badContactPoint property.
     */
    public void setBadContactPoint(Boolean value) {
        // Null is accepted and clears the flag back to unset.
        this.badContactPoint = value;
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
