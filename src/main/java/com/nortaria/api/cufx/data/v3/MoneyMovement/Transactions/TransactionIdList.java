package com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of transaction ids
 * 
 */
public class TransactionIdList {
    /**
     * There is no setter; callers fill the live list returned by the getter.
     */
    protected List<String> transactionId;

    /**
     * Gets the value of the transactionId property.
     *
     */
    public List<String> getTransactionId() {
        // Creating the list lazily covers instances whose field was left null, for example after
        // deserialization, so callers never get null.
        if (transactionId == null) {
            transactionId = new ArrayList<String>();
        }
        return this.transactionId;
    }
}
