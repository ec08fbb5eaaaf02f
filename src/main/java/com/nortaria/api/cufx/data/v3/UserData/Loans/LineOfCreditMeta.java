/*
 * Serializable value object for a line of credit's figures: rate, original balance, credit limit,
 * minimum payment, due date and payoff balance. Accessors only read or replace fields, and nothing
 * relates the amounts, so for instance a minimum payment above the credit limit is stored as
 * given.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * POJO to hold LineOfCredit metadata types
 */
public class LineOfCreditMeta implements Serializable {

    /**
     * Explicit UID stops Java serialization from deriving one from the class shape; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -8294298137755106861L;
    protected BigDecimal interestRate;
    protected Money originalBalance;
    protected Money creditLimit;
    protected Money minimumPayment;
    /**
     * The same Date instance passes in and out uncopied, so mutating it afterwards also changes
     * this object.
     */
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

    public Money getCreditLimit() {
        return this.creditLimit;
    }

    public void setCreditLimit(final Money value) {
        this.creditLimit = value;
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
