package com.nortaria.api.cufx.data.v3.Deposits;

import com.nortaria.api.cufx.data.v3.Agents.Agent;
import com.nortaria.api.cufx.data.v3.Beneficiaries.Beneficiary;
import com.nortaria.api.cufx.data.v3.FinancialInstitute.Guarantor;
import com.nortaria.api.cufx.data.v3.FinancialInstitute.Holder;
import com.nortaria.api.cufx.data.v3.UserInfo.SafeDepositBoxUser;

/**
 * The deposit party's relationship to a deposit account.
 * <p>
 * <p>
 */
public class DepositPartyRelationshipType
{
    /**
     * Each relationship kind is a separate nullable field. Nothing here limits how many are set at
     * once, so code reading this must not assume exactly one.
     */
    protected Holder holder;
    protected Beneficiary beneficiary;
    protected Agent agent;
    protected Guarantor guarantor;
    protected SafeDepositBoxUser safeDepositBoxUser;

    /**
     * Gets the value of the holder property.
     * 
     * @return
     *     possible object is
     *     {@link Holder }
     *     
     */
    public Holder getHolder() {
        return holder;
    }

    /**
     * Sets the value of the holder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Holder }
     *     
     */
    public void setHolder(Holder value) {
        // Setting one relationship leaves the others untouched. To change the kind, clear the old
        // field explicitly.
        this.holder = value;
    }

    /**
     * Gets the value of the beneficiary property.
     * 
     * @return
     *     possible object is
     *     {@link Beneficiary }
     *     
     */
    public Beneficiary getBeneficiary() {
        return beneficiary;
    }

    /**
     * Sets the value of the beneficiary property.
     * 
     * @param value
     *     allowed object is
     *     {@link Beneficiary }
     *     
     */
    public void setBeneficiary(Beneficiary value) {
        this.beneficiary = value;
    }

    /**
     * Gets the value of the agent property.
     * 
     * @return
     *     possible object is
     *     {@link Agent }
     *     
     */
    public Agent getAgent() {
        return agent;
    }

    /**
     * Sets the value of the agent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Agent }
     *     
     */
    public void setAgent(Agent value) {
        this.agent = value;
    }

    /**
     * Gets the value of the guarantor property.
     * 
     * @return
     *     possible object is
     *     {@link Guarantor }
     *     
     */
    public Guarantor getGuarantor() {
        return guarantor;
    }

    /**
     * Sets the value of the guarantor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guarantor }
     *     
     */
    public void setGuarantor(Guarantor value) {
        this.guarantor = value;
    }

    /**
     * Gets the value of the safeDepositBoxUser property.
     * 
     * @return
     *     possible object is
     *     {@link SafeDepositBoxUser }
     *     
     */
    public SafeDepositBoxUser getSafeDepositBoxUser() {
        return safeDepositBoxUser;
    }

    /**
     * Sets the value of the safeDepositBoxUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link SafeDepositBoxUser }
     *     
     */
    public void setSafeDepositBoxUser(SafeDepositBoxUser value) {
        this.safeDepositBoxUser = value;
    }

}
