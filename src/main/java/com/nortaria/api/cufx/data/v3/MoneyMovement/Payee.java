/*
 * Couples a PayeeQualifier with an authority string through getters and setters. Both start null,
 * and nothing checks the values stored.
 */
package com.nortaria.api.cufx.data.v3.MoneyMovement;

public class Payee {
    protected PayeeQualifier qualifier;
    protected String authority;

    public PayeeQualifier getQualifier() {
        return qualifier;
    }

    public void setQualifier(PayeeQualifier qualifier) {
        this.qualifier = qualifier;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
