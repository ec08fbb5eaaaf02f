package com.nortaria.api.cufx.data.v3.UserData.Accounts;

import java.util.ArrayList;
import java.util.List;

/**
 * CardIdList class
 */
public class CardIdList {
    protected List<String> cardId;

    /**
     * The List of card ids
     *
     * @return The cardId
     */
    public List<String> getCardId() {
        // The list is created on first call, so the getter never returns null and callers modify
        // the returned list.
        if (cardId == null) {
        	cardId = new ArrayList<String>();
        }
        return this.cardId;
    }
}
