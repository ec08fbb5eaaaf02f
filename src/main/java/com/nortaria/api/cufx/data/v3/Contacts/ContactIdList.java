package com.nortaria.api.cufx.data.v3.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for ContactIdList complex type.
 */
public class ContactIdList {

    /**
     * There is no setter; callers add ids through the live list the getter returns.
     */
    protected List<String> contactId;

    /**
     * Gets the value of the contactId property.
     * <p>
     */
    public List<String> getContactId() {
        // Made lazily on first access, so the getter never returns null, and an empty list looks
        // the same as one that was never touched.
        if (contactId == null) {
            contactId = new ArrayList<String>();
        }
        // The list itself is returned, not a copy, and duplicate ids are kept.
        return this.contactId;
    }

}
