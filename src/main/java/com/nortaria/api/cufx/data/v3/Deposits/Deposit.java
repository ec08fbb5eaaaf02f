package com.nortaria.api.cufx.data.v3.Deposits;

import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.LocationInfo.DividendPostCodeType;
import com.nortaria.api.cufx.data.v3.LocationInfo.MaturityPostCodeType;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Represents all core-specific information for the account.
 * <p>
 * <p>
 */
public class Deposit extends Account
{
    /**
     * Every field here starts as null and no setter checks its argument, so an unset value and one
     * cleared with null cannot be told apart.
     */
    protected DepositPartyList depositPartyList;
    /**
     * The two bump dates are stored independently. Nothing here requires the expiration date to
     * follow the effective date.
     */
    protected java.util.Date bumpEffectiveDate;
    protected java.util.Date bumpExpirationDate;
    /**
     * The BigDecimal rate fields keep whatever scale the caller supplies. Nothing here rounds or
     * validates them.
     */
    protected BigDecimal bumpRate;
    protected DividendPostCodeType dividendPostCode;
    protected BigDecimal dividendRate;
    /**
     * The two transfer account ids are plain strings. Nothing here checks them against the post
     * code fields or against any account.
     */
    protected String dividendTransferAccountId;
    protected String dividendType;
    protected String irsCode;
    protected MaturityPostCodeType maturityPostCode;
    protected String maturityTransferAccountId;
    /**
     * The Money limits are stored by reference, so changing the passed object later also changes
     * this deposit.
     */
    protected Money minimumDeposit;
    protected Money minimumWithdrawal;
    protected Money overdraftTolerance;

    /**
     * Gets the value of the depositPartyList property.
     * 
     * @return
     *     possible object is
     *     {@link DepositPartyList }
     *     
     */
    public DepositPartyList getDepositPartyList() {
        // This may return null. Unlike the list wrappers, the party list is not created on demand.
        return depositPartyList;
    }

    /**
     * Sets the value of the depositPartyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link DepositPartyList }
     *     
     */
    public void setDepositPartyList(DepositPartyList value) {
        this.depositPartyList = value;
    }

    /**
     * Gets the value of the bumpEffectiveDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public java.util.Date getBumpEffectiveDate() {
        return bumpEffectiveDate;
    }

    /**
     * Sets the value of the bumpEffectiveDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setBumpEffectiveDate(java.util.Date value) {
        this.bumpEffectiveDate = value;
    }

    /**
     * Gets the value of the bumpExpirationDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public java.util.Date getBumpExpirationDate() {
        return bumpExpirationDate;
    }

    /**
     * Sets the value of the bumpExpirationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setBumpExpirationDate(java.util.Date value) {
        this.bumpExpirationDate = value;
    }

    /**
     * Gets the value of the bumpRate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getBumpRate() {
        return bumpRate;
    }

    /**
     * Sets the value of the bumpRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setBumpRate(BigDecimal value) {
        this.bumpRate = value;
    }

    /**
     * Gets the value of the dividendPostCode property.
     * 
     * @return
     *     possible object is
     *     {@link DividendPostCodeType }
     *     
     */
    public DividendPostCodeType getDividendPostCode() {
        return dividendPostCode;
    }

    /**
     * Sets the value of the dividendPostCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link DividendPostCodeType }
     *     
     */
    public void setDividendPostCode(DividendPostCodeType value) {
        this.dividendPostCode = value;
    }

    /**
     * Gets the value of the dividendRate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getDividendRate() {
        return dividendRate;
    }

    /**
     * Sets the value of the dividendRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setDividendRate(BigDecimal value) {
        this.dividendRate = value;
    }

    /**
     * Gets the value of the dividendTransferAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDividendTransferAccountId() {
        return dividendTransferAccountId;
    }

    /**
     * Sets the value of the dividendTransferAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDividendTransferAccountId(String value) {
        this.dividendTransferAccountId = value;
    }

    /**
     * Gets the value of the dividendType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDividendType() {
        return dividendType;
    }

    /**
     * Sets the value of the dividendType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDividendType(String value) {
        this.dividendType = value;
    }

    /**
     * Gets the value of the irsCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIrsCode() {
        return irsCode;
    }

    /**
     * Sets the value of the irsCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIrsCode(String value) {
        this.irsCode = value;
    }

    /**
     * Gets the value of the maturityPostCode property.
     * 
     * @return
     *     possible object is
     *     {@link MaturityPostCodeType }
     *     
     */
    public MaturityPostCodeType getMaturityPostCode() {
        return maturityPostCode;
    }

    /**
     * Sets the value of the maturityPostCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link MaturityPostCodeType }
     *     
     */
    public void setMaturityPostCode(MaturityPostCodeType value) {
        this.maturityPostCode = value;
    }

    /**
     * Gets the value of the maturityTransferAccountId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaturityTransferAccountId() {
        return maturityTransferAccountId;
    }

    /**
     * Sets the value of the maturityTransferAccountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaturityTransferAccountId(String value) {
        this.maturityTransferAccountId = value;
    }

    /**
     * Gets the value of the minimumDeposit property.
     * 
     * @return
     *     possible object is
     *     {@link Money }
     *     
     */
    public Money getMinimumDeposit() {
        return minimumDeposit;
    }

    /**
     * Sets the value of the minimumDeposit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Money }
     *     
     */
    public void setMinimumDeposit(Money value) {
        this.minimumDeposit = value;
    }

    /**
     * Gets the value of the minimumWithdrawal property.
     * 
     * @return
     *     possible object is
     *     {@link Money }
     *     
     */
    public Money getMinimumWithdrawal() {
        return minimumWithdrawal;
    }

    /**
     * Sets the value of the minimumWithdrawal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Money }
     *     
     */
    public void setMinimumWithdrawal(Money value) {
        this.minimumWithdrawal = value;
    }

    /**
     * Gets the value of the overdraftTolerance property.
     * 
     * @return
     *     possible object is
     *     {@link Money }
     *     
     */
    public Money getOverdraftTolerance() {
        return overdraftTolerance;
    }

    /**
     * Sets the value of the overdraftTolerance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Money }
     *     
     */
    public void setOverdraftTolerance(Money value) {
        this.overdraftTolerance = value;
    }

}
