/*
 * Wraps a list of account types; the getter creates an empty list on first use, and callers add
 * through that live list.
 */
package com.nortaria.api.cufx.data.v3.Accounts;

import java.util.ArrayList;
import java.util.List;

public class AccountTypeList {

    protected List<AccountType> accountType;

    public List<AccountType> getAccountType() {
        if (accountType == null) {
            accountType = new ArrayList<AccountType>();
        }
        return this.accountType;
    }
}
