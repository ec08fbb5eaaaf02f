/*
 * Bundles a message context with a remote deposit filter and a remote deposit list. All three
 * start null, and each is read and replaced through its own getter and setter.
 */
package com.nortaria.api.cufx.data.v3.RemoteDeposits;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

public class RemoteDepositMessage {

    protected MessageContext messageContext;
    protected RemoteDepositFilter remoteDepositFilter;
    /**
     * RemoteDepositList creates its inner list lazily, but this field is null until
     * setRemoteDepositList runs, so callers must check it before calling getRemoteDeposit.
     */
    protected RemoteDepositList remoteDepositList;

    public MessageContext getMessageContext() {
        return messageContext;
    }

    public void setMessageContext(MessageContext messageContext) {
        this.messageContext = messageContext;
    }

    public RemoteDepositList getRemoteDepositList() {
        return remoteDepositList;
    }

    public void setRemoteDepositList(RemoteDepositList remoteDepositList) {
        this.remoteDepositList = remoteDepositList;
    }

    public RemoteDepositFilter getRemoteDepositFilter() {
        return remoteDepositFilter;
    }

    public void setRemoteDepositFilter(RemoteDepositFilter remoteDepositFilter) {
        this.remoteDepositFilter = remoteDepositFilter;
    }
}
