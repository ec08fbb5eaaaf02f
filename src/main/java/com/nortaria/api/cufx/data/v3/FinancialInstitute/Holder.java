/*
 * Pairs a PrimaryJoint qualifier with an Authority for an account holder. Both fields are plain,
 * nullable and set independently.
 */
package com.nortaria.api.cufx.data.v3.FinancialInstitute;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Authority;
import com.nortaria.api.cufx.data.v3.UserData.PrimaryJoint;

public class Holder {

    /**
     * Starts as null until setQualifier is called, and nothing here checks it against authority.
     */
    protected PrimaryJoint qualifier;
    protected Authority authority;

    public PrimaryJoint getQualifier() {
        return qualifier;
    }

    public void setQualifier(PrimaryJoint qualifier) {
        this.qualifier = qualifier;
    }

    public Authority getAuthority() {
        return authority;
    }

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

}
