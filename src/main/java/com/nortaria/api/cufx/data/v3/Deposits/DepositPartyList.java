package com.nortaria.api.cufx.data.v3.Deposits;

import java.util.ArrayList;
import java.util.List;

public class DepositPartyList
{
    /**
     * Null until the first call to getDepositParty().
     */
    protected List<DepositParty> depositParty;

    /**
     * Gets the value of the depositParty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the depositParty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDepositParty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DepositParty }
     * 
     * 
     */
    public List<DepositParty> getDepositParty() {
        // The list is created on first access, so the getter never returns null.
        if (depositParty == null) {
            depositParty = new ArrayList<DepositParty>();
        }
        return this.depositParty;
    }

}
