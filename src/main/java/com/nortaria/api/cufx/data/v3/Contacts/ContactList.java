/*
 * Wraps a list of Contact objects that the getter creates lazily, so it never returns null.
 */
package com.nortaria.api.cufx.data.v3.Contacts;

import java.util.ArrayList;
import java.util.List;

public class ContactList {

    protected List<Contact> contact;

    public List<Contact> getContact() {
        if (contact == null) {
            contact = new ArrayList<Contact>();
        }
        return this.contact;
    }
}
