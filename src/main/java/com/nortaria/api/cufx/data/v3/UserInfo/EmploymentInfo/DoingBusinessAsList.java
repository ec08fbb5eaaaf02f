/*
 * Holds a list of DoingBusinessAs entries that is created on first call to its getter and then
 * mutated in place by callers.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

import java.util.ArrayList;
import java.util.List;

public class DoingBusinessAsList {
    protected List<DoingBusinessAs> doingBusinessAs;

    public List<DoingBusinessAs> getDoingBusinessAs() {
        if (doingBusinessAs == null) {
            doingBusinessAs = new ArrayList<DoingBusinessAs>();
        }
        return this.doingBusinessAs;
    }

}
