package com.nortaria.api.data;

import java.util.List;

/**
 * Java bean of all transaction data loaded at once
 */
public class OrbTransactionResponse {
    public List<OrbTransaction> pendingTransactions;
    public List<OrbTransaction> postedTransactions;
    /**
     * Paging flags for posted transactions only; the pending list is not paged.
     */
    public boolean hasMorePostedTransactions;
    public boolean isFirstPage;
}
