/*
 * Holds a single Authority value for a guarantor through a plain getter and setter.
 */
package com.nortaria.api.cufx.data.v3.FinancialInstitute;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Authority;

public class Guarantor {

    protected Authority authority;

    public Authority getAuthority() {
        return authority;
    }

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

}
