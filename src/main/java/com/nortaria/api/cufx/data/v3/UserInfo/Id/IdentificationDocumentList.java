package com.nortaria.api.cufx.data.v3.UserInfo.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no setter; callers fill the list through the getter.
 */
public class IdentificationDocumentList {
    protected List<IdentificationDocument> identificationDocument;

    /**
     * Gets the value of the identificationDocument property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the object.
     * This is why there is not a <CODE>set</CODE> method for the identificationDocument property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdentificationDocument().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IdentificationDocument }
     */
    public List<IdentificationDocument> getIdentificationDocument() {
        // Created on first access, so callers never see null and an unused list costs nothing.
        if (identificationDocument == null) {
            identificationDocument = new ArrayList<IdentificationDocument>();
        }
        return this.identificationDocument;
    }

}
