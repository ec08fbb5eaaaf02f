/*
 * Wraps a list of remote deposit ids that is created empty on first access, so getRemoteDepositId
 * never returns null and the list is edited in place.
 */
package com.nortaria.api.cufx.data.v3.RemoteDeposits;

import java.util.ArrayList;
import java.util.List;

public class RemoteDepositIdList {

    protected List<String> remoteDepositId;

    public List<String> getRemoteDepositId() {
        if(remoteDepositId == null) {
            remoteDepositId = new ArrayList<>();
        }
        return remoteDepositId;
    }
}
