/*
 * Holds Status values in a lazily created list; getStatus never returns null and hands back the
 * live list.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import java.util.ArrayList;
import java.util.List;

public class StatusList {

    protected List<Status> status;

    public List<Status> getStatus() {
        if (status == null) {
            status = new ArrayList<Status>();
        }
        return this.status;
    }

}
