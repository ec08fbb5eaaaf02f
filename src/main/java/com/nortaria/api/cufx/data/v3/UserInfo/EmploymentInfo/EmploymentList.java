/*
 * Holds a list of Employment records that is created on first access and filled by mutating the
 * returned list.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

import java.util.ArrayList;
import java.util.List;

public class EmploymentList {
    protected List<Employment> employment;

    public List<Employment> getEmployment() {
        if (employment == null) {
            employment = new ArrayList<Employment>();
        }
        return this.employment;
    }

}
