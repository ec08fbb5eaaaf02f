/*
 * Describes a beneficiary through a qualifier, an authority, a percentage and a primary or
 * contingent type.
 */
package com.nortaria.api.cufx.data.v3.Beneficiaries;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Authority;

import java.math.BigDecimal;

public class Beneficiary {

    protected BeneficiaryQualifier qualifier;
    protected Authority authority;
    /**
     * Stored as given with no range or scale check, so negative values or values above 100 are
     * accepted. BigDecimal.equals compares scale, so 50 and 50.00 are not equal.
     */
    protected BigDecimal beneficiaryPercent;
    protected BeneficiaryTypes beneficiaryTypes;

    public BeneficiaryQualifier getQualifier() {
        return qualifier;
    }

    public void setQualifier(BeneficiaryQualifier value) {
        this.qualifier = value;
    }

    public Authority getAuthority() {
        return authority;
    }

    public void setAuthority(Authority value) {
        this.authority = value;
    }

    public BigDecimal getBeneficiaryPercent() {
        return beneficiaryPercent;
    }

    public void setBeneficiaryPercent(BigDecimal value) {
        this.beneficiaryPercent = value;
    }

    public BeneficiaryTypes getBeneficiaryTypes() {
        return beneficiaryTypes;
    }

    public void setBeneficiaryTypes(BeneficiaryTypes value) {
        this.beneficiaryTypes = value;
    }

}
