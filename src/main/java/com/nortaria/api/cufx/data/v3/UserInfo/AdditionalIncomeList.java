/*
 * Wraps a list of AdditionalIncome entries that is created on first access, so callers add or
 * remove items directly through the returned live list.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AdditionalIncomeList {
    protected List<AdditionalIncome> additionalIncome;

    /**
     * There is no setter, so the only way to fill this is to mutate the list returned here.
     */
    public List<AdditionalIncome> getAdditionalIncome() {
        if (additionalIncome == null) {
            additionalIncome = new ArrayList<>();
        }
        return this.additionalIncome;
    }

}
