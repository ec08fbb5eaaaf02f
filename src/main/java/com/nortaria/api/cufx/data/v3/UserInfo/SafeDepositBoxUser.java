/*
 * Links a safe deposit box user qualifier to an Authority. Both are nullable references set
 * independently, with no check on how they combine.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Authority;

public class SafeDepositBoxUser {
    protected SafeDepositBoxUserQualifier qualifier;
    protected Authority authority;

    /**
     * Returns null until setQualifier is called; the enum has two values, COLESSEE and DEPUTY.
     */
    public SafeDepositBoxUserQualifier getQualifier() {
        return this.qualifier;
    }

    public void setQualifier(SafeDepositBoxUserQualifier value) {
        this.qualifier = value;
    }

    /**
     * Returns the stored Authority reference unchanged.
     */
    public Authority getAuthority() {
        return this.authority;
    }

    public void setAuthority(Authority value) {
        this.authority = value;
    }

}
