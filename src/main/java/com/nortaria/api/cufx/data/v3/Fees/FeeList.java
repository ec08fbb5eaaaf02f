package com.nortaria.api.cufx.data.v3.Fees;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class FeeList {

    /**
     * The field starts null, and only getFee creates the list.
     */
    protected List<Fee> fee;

    /**
     * Gets the value of the fee property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it if absent. Any modification you make to the
     * returned list will be present inside this object.
     */
    public List<Fee> getFee() {
        if (fee == null) {
            fee = new ArrayList();
        }
        return this.fee;
    }

}
