/*
 * Wraps a list of remote deposits that is created empty on first access, so getRemoteDeposit never
 * returns null and callers add entries to it.
 */
package com.nortaria.api.cufx.data.v3.RemoteDeposits;

import java.util.ArrayList;
import java.util.List;

public class RemoteDepositList {

    protected List<RemoteDeposit> remoteDeposit;

    public List<RemoteDeposit> getRemoteDeposit() {
        if(remoteDeposit == null) {
            remoteDeposit = new ArrayList<>();
        }
        return remoteDeposit;
    }
}
