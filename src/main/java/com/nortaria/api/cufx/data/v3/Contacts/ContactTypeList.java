package com.nortaria.api.cufx.data.v3.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for ContactTypeList complex type.
 */
public class ContactTypeList {

    /**
     * No setter; items go in through the list the getter returns.
     */
    protected List<ContactType> contactType;

    /**
     * Gets the value of the contactType property.
     * <p>
     */
    public List<ContactType> getContactType() {
        // Lazy creation means the getter never returns null and an untouched list reads as empty.
        if (contactType == null) {
            contactType = new ArrayList<ContactType>();
        }
        return this.contactType;
    }

}
