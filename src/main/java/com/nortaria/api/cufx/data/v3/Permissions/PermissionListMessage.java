/*
 * Bundles a message context with a permission filter and a permission list into one message. All
 * three fields start null and are read and replaced through plain accessors with no checks, so a
 * caller can fill any subset.
 */
package com.nortaria.api.cufx.data.v3.Permissions;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

public class PermissionListMessage {

    protected MessageContext messageContext;
    /**
     * A filter and a list can both be present at once; nothing here makes them exclusive.
     */
    protected PermissionFilter permissionFilter;
    protected PermissionList permissionList;

    public MessageContext getMessageContext() {
        return messageContext;
    }

    public void setMessageContext(MessageContext messageContext) {
        this.messageContext = messageContext;
    }

    public PermissionFilter getPermissionFilter() {
        return permissionFilter;
    }

    public void setPermissionFilter(PermissionFilter permissionFilter) {
        this.permissionFilter = permissionFilter;
    }

    public PermissionList getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(PermissionList permissionList) {
        this.permissionList = permissionList;
    }
}
