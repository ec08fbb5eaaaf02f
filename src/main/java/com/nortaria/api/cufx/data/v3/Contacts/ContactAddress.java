package com.nortaria.api.cufx.data.v3.Contacts;

import com.nortaria.api.cufx.data.v3.LocationInfo.Address;

import java.util.Date;

import javax.xml.datatype.Duration;

/**
 * <p>Java class for ContactAddress complex type.
 */
public class ContactAddress
        extends Address {

    /**
     * Free text; unlike Contact.contactType it is not limited to enum values.
     */
    protected String type;
    /**
     * Date is mutable and is stored by reference, so a caller changing the Date it passed in also
     * changes this address.
     */
    protected Date effectiveDateTime;
    /**
     * Nothing here checks that expiration falls after effectiveDateTime.
     */
    protected Date expirationDateTime;
    /**
     * A javax.xml.datatype.Duration, so a length such as one year and six months is kept in fields
     * and not turned into a fixed number of milliseconds.
     */
    protected Duration timeAtAddress;
    /**
     * Stored by reference like the other Date fields.
     */
    protected Date addressVerifyDateTime;

    /**
     * Gets the value of the type property.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the effectiveDateTime property.
     */
    public Date getEffectiveDateTime() {
        return effectiveDateTime;
    }

    /**
     * Sets the value of the effectiveDateTime property.
     */
    public void setEffectiveDateTime(Date value) {
        this.effectiveDateTime = value;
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
     * Gets the value of the timeAtAddress property.
     */
    public Duration getTimeAtAddress() {
        return timeAtAddress;
    }

    /**
     * Sets the value of the timeAtAddress property.
     */
    public void setTimeAtAddress(Duration value) {
        this.timeAtAddress = value;
    }

    /**
     * Gets the value of the addressVerifyDateTime property.
     */
    public Date getAddressVerifyDateTime() {
        return addressVerifyDateTime;
    }

    /**
     * Sets the value of the addressVerifyDateTime property.
     */
    public void setAddressVerifyDateTime(Date value) {
        this.addressVerifyDateTime = value;
    }

}
