/*
 * Serializable value object for a mortgage's figures: interest rate, original balance, minimum
 * payment, escrow balance, maturity and due dates, and payoff balance. Accessors only read or
 * replace fields, and nothing is computed from them.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * POJO to hold Mortgage metadata types
 */
public class MortgageMeta implements Serializable {

    /**
     * Keep this UID fixed; changing it makes Java deserialization of previously serialized
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4520431420580765516L;
    protected BigDecimal interestRate;
    protected Money originalBalance;
    protected Money minimumPayment;
    /**
     * The escrow balance is a separate amount; nothing here adds it to or subtracts it from
     * currentPayoffBalance or minimumPayment.
     */
    protected Money escrowBalance;
    /**
     * Both Date fields hold the caller's instance without copying, so later mutation of that Date
     * changes this object too.
     */
    protected Date maturityDate;
    protected Date currentDueDate;
    protected Money currentPayoffBalance;

    public BigDecimal getInterestRate() {
        return this.interestRate;
    }

    public void setInterestRate(final BigDecimal value) {
        this.interestRate = value;
    }

    public Money getOriginalBalance() {
        return this.originalBalance;
    }

    public void setOriginalBalance(final Money value) {
        this.originalBalance = value;
    }

    public Date getMaturityDate() {
        return this.maturityDate;
    }

    public void setMaturityDate(final Date value) {
        this.maturityDate = value;
    }

    public Money getEscrowBalance() {
        return this.escrowBalance;
    }

    public void setEscrowBalance(final Money value) {
        this.escrowBalance = value;
    }

    public Money getMinimumPayment() {
        return this.minimumPayment;
    }

    public void setMinimumPayment(final Money value) {
        this.minimumPayment = value;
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
