/*
 * Mutable holder for one liability entry: a description, a payment amount with its frequency, a
 * balance, an exclusion flag and custom data. Each accessor only reads or replaces its field, with
 * no validation, defaults or copying.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.FrequencyType;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

public class Liability {

    protected String description;
    protected Money payment;
    protected FrequencyType paymentFrequency;
    protected Money balance;
    /**
     * Boxed Boolean with three states: null (never set) is distinct from false. Unboxing the
     * result of isExcludeLiabilityFromCalculations() into a primitive boolean throws
     * NullPointerException while it is null.
     */
    protected Boolean excludeLiabilityFromCalculations;
    protected CustomData customData;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Money getPayment() {
        return payment;
    }

    public void setPayment(Money value) {
        this.payment = value;
    }

    public FrequencyType getPaymentFrequency() {
        return paymentFrequency;
    }

    public void setPaymentFrequency(FrequencyType value) {
        this.paymentFrequency = value;
    }

    public Money getBalance() {
        return balance;
    }

    public void setBalance(Money value) {
        this.balance = value;
    }

    public Boolean isExcludeLiabilityFromCalculations() {
        return excludeLiabilityFromCalculations;
    }

    public void setExcludeLiabilityFromCalculations(Boolean value) {
        this.excludeLiabilityFromCalculations = value;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
