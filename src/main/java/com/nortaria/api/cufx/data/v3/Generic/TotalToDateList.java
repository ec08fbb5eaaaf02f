package com.nortaria.api.cufx.data.v3.Generic;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class TotalToDateList {

    /**
     * There is no constructor, so the field is null until the getter creates it.
     */
    protected List<TotalToDate> totalToDate;

    /**
     * Gets the value of the totalToDate property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it if absent. Any modification you make to the
     * returned list will be present inside this object.
     */
    public List<TotalToDate> getTotalToDate() {
        // The list is created on the first call, so callers never get null.
        if (totalToDate == null) {
            totalToDate = new ArrayList();
        }
        return this.totalToDate;
    }

}
