/*
 * Serializable value object for a loan's figures: three separate rates, credit limit, minimum
 * payment, maturity and due dates, and original and payoff balances. Accessors only read or
 * replace fields, with no validation or derivation.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * POJO to hold Loan metadata types
 */
public class LoanMeta implements Serializable {

    /**
     * Keep this UID fixed; changing it makes Java deserialization of previously serialized
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2779251587244316521L;
    /**
     * interestRate, annualPercentageRate and rate are independent fields. Setting one, say
     * annualPercentageRate to 5.25, leaves the other two unchanged or null, and no conversion
     * between them happens here.
     */
    protected BigDecimal interestRate;
    /**
     * Java serialization of this object requires each non-null Money field to be Serializable,
     * otherwise NotSerializableException is thrown.
     */
    protected Money creditLimit;
    protected BigDecimal annualPercentageRate;
    protected BigDecimal rate;
    protected Money minimumPayment;
    /**
     * Both Date fields hold the caller's instance without copying, so later mutation of that Date
     * changes this object too.
     */
    protected Date maturityDate;
    protected Money originalBalance;
    protected Date currentDueDate;
    protected Money currentPayoffBalance;

    public BigDecimal getInterestRate() {
        return this.interestRate;
    }

    public void setInterestRate(final BigDecimal value) {
        this.interestRate = value;
    }

    public Money getCreditLimit() {
        return this.creditLimit;
    }

    public void setCreditLimit(final Money value) {
        this.creditLimit = value;
    }

    public BigDecimal getAnnualPercentageRate() {
        return this.annualPercentageRate;
    }

    public void setAnnualPercentageRate(final BigDecimal value) {
        this.annualPercentageRate = value;
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    public void setRate(final BigDecimal value) {
        this.rate = value;
    }

    public Money getMinimumPayment() {
        return this.minimumPayment;
    }

    public void setMinimumPayment(final Money value) {
        this.minimumPayment = value;
    }

    public Date getMaturityDate() {
        return this.maturityDate;
    }

    public void setMaturityDate(final Date value) {
        this.maturityDate = value;
    }

    public Money getOriginalBalance() {
        return this.originalBalance;
    }

    public void setOriginalBalance(final Money value) {
        this.originalBalance = value;
    }

    public Date getCurrentDueDate() {
        return this.currentDueDate;
    }

    public void setCurrentDueDate(final Date value) {
        this.currentDueDate = value;
    }

    public Money getCurrentPayoffBalance() {
        return this.currentPayoffBalance;
    }

    public void setCurrentPayoffBalance(final Money value) {
        this.currentPayoffBalance = value;
    }
}
