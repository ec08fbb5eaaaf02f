package com.nortaria.api.cufx.data.v3.Accounts;

import java.util.ArrayList;
import java.util.List;

/**
 * List of account identifiers.
 */
public class AccountIdList {

    /**
     * Never null once built: the constructor and the getter both replace null with an empty list.
     */
    protected List<String> accountId;

    public AccountIdList() {
        this(null);
    }

    /**
     * A non-null list passed in is kept by reference, not copied, so later changes through either
     * reference are visible to both.
     */
    public AccountIdList(List<String> accountIdList) {
        if (accountIdList == null) {
            this.accountId = new ArrayList<String>();
        } else {
            this.accountId = accountIdList;
        }
    }

    /**
     * Unique identifier for this account. Gets the value of the accountId property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the
     * object. This is why there is not a <CODE>set</CODE> method for the accountId property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getAccountId().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getAccountId() {
        // Guards against a null field, for example after a serializer has filled the object
        // without calling the constructor.
        if (accountId == null) {
            accountId = new ArrayList<String>();
        }
        return this.accountId;
    }
}
