/*
 * Groups one optional object per role: holder, beneficiary, agent, payee, guarantor, collateral
 * grantor and safe-deposit-box user. Each accessor only reads or replaces one field, and nothing
 * ties the fields together.
 */
package com.nortaria.api.cufx.data.v3.UserData.Parties;

import com.nortaria.api.cufx.data.v3.Agents.Agent;
import com.nortaria.api.cufx.data.v3.Beneficiaries.Beneficiary;
import com.nortaria.api.cufx.data.v3.FinancialInstitute.Guarantor;
import com.nortaria.api.cufx.data.v3.FinancialInstitute.Holder;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Payee;
import com.nortaria.api.cufx.data.v3.UserData.CollateralGrantor;
import com.nortaria.api.cufx.data.v3.UserInfo.SafeDepositBoxUser;

public class PartyRelationshipType {

    /**
     * Every field starts null, and any combination may be set, including none or several roles at
     * once. Callers should test each getter for null rather than expect exactly one role.
     */
    protected Holder holder;
    protected Beneficiary beneficiary;
    protected Agent agent;
    protected Payee payee;
    protected Guarantor guarantor;
    protected CollateralGrantor collateralGrantor;
    protected SafeDepositBoxUser safeDepositBoxUser;

    public Holder getHolder() {
        return this.holder;
    }

    /**
     * Setters store the given reference without copying, so later changes to that object are
     * visible through this one.
     */
    public void setHolder(final Holder value) {
        this.holder = value;
    }

    public Beneficiary getBeneficiary() {
        return this.beneficiary;
    }

    public void setBeneficiary(final Beneficiary value) {
        this.beneficiary = value;
    }

    public Agent getAgent() {
        return this.agent;
    }

    public void setAgent(final Agent value) {
        this.agent = value;
    }

    public Payee getPayee() {
        return this.payee;
    }

    public void setPayee(final Payee value) {
        this.payee = value;
    }

    public Guarantor getGuarantor() {
        return this.guarantor;
    }

    public void setGuarantor(final Guarantor value) {
        this.guarantor = value;
    }

    public CollateralGrantor getCollateralGrantor() {
        return this.collateralGrantor;
    }

    public void setCollateralGrantor(final CollateralGrantor value) {
        this.collateralGrantor = value;
    }

    public SafeDepositBoxUser getSafeDepositBoxUser() {
        return this.safeDepositBoxUser;
    }

    public void setSafeDepositBoxUser(final SafeDepositBoxUser value) {
        this.safeDepositBoxUser = value;
    }

}
