/*
 * Holds permission limits as a fixed maximum count and amount plus a rolling count and amount,
 * each with a plain getter and setter.
 */
package com.nortaria.api.cufx.data.v3.Permissions;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.math.BigInteger;

public class PermissionMaximums {

    /**
     * Counts use BigInteger, so large values do not overflow. All four fields start null and stay
     * null until their setters run, so readers must handle a missing limit.
     */
    protected BigInteger maxNumber;
    protected Money maxAmount;
    protected BigInteger rollingNumber;
    protected Money rollingAmount;

    public Money getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Money maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigInteger getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(BigInteger maxNumber) {
        this.maxNumber = maxNumber;
    }

    public Money getRollingAmount() {
        return rollingAmount;
    }

    public void setRollingAmount(Money rollingAmount) {
        this.rollingAmount = rollingAmount;
    }

    public BigInteger getRollingNumber() {
        return rollingNumber;
    }

    public void setRollingNumber(BigInteger rollingNumber) {
        this.rollingNumber = rollingNumber;
    }
}
