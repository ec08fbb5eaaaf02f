package com.nortaria.api.cufx.data.v3.Deposits;

import java.util.ArrayList;
import java.util.List;

public class DepositList
{
    /**
     * Null until the first call to getDeposit().
     */
    protected List<Deposit> deposit;

    /**
     * Gets the value of the deposit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the deposit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeposit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Deposit }
     * 
     * 
     */
    public List<Deposit> getDeposit() {
        // The list is created lazily, so callers may add items straight away without a null check.
        if (deposit == null) {
            deposit = new ArrayList<Deposit>();
        }
        return this.deposit;
    }

}
