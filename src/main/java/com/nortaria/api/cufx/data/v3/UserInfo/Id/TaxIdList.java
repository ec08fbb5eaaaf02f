package com.nortaria.api.cufx.data.v3.UserInfo.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries are plain strings with no format check; duplicates are allowed.
 */
public class TaxIdList {
    protected List<String> taxId;

    /**
     * Gets the value of the taxId property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the object.
     * This is why there is not a <CODE>set</CODE> method for the taxId property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaxId().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getTaxId() {
        // Created lazily on first access so the getter never returns null.
        if (taxId == null) {
            taxId = new ArrayList<String>();
        }
        return this.taxId;
    }

}
