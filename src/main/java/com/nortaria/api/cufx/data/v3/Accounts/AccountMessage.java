/*
 * Groups a message context, an account filter and an account list into one object, exposed through
 * plain getters and setters that store whatever they are given. No check ties the three together,
 * so any of them may be null.
 */
package com.nortaria.api.cufx.data.v3.Accounts;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

public class AccountMessage {

    protected MessageContext messageContext;

    protected AccountFilter accountFilter;

    protected AccountList accountList;

    public MessageContext getMessageContext() {
        return messageContext;
    }

    public void setMessageContext(final MessageContext value) {
        this.messageContext = value;
    }

    public AccountFilter getAccountFilter() {
        return accountFilter;
    }

    public void setAccountFilter(final AccountFilter value) {
        this.accountFilter = value;
    }

    public AccountList getAccountList() {
        return accountList;
    }

    public void setAccountList(final AccountList value) {
        this.accountList = value;
    }
}
