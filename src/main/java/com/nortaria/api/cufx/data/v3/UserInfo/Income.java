/*
 * Describes one income amount with its frequency, a separate free-text frequency field, a flag
 * about excluding it from calculations, and custom data. Every field is nullable and set
 * independently.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.FrequencyType;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

public class Income {
    protected Money amount;
    protected FrequencyType frequency;
    /**
     * Stored beside frequency with no link to it; the class does not check which FrequencyType
     * value, if any, goes with this text.
     */
    protected String otherFrequencyType;
    protected Boolean excludeIncomeFromCalculations;
    protected CustomData customData;

    /**
     * Returns the Money reference as stored; nothing here converts it using frequency, so an
     * annual figure must be worked out by the caller.
     */
    public Money getAmount() {
        return this.amount;
    }

    public void setAmount(Money value) {
        this.amount = value;
    }

    public FrequencyType getFrequency() {
        return this.frequency;
    }

    public void setFrequency(FrequencyType value) {
        this.frequency = value;
    }

    public String getOtherFrequencyType() {
        return this.otherFrequencyType;
    }

    public void setOtherFrequencyType(String value) {
        this.otherFrequencyType = value;
    }

    /**
     * Boxed Boolean: null is distinct from false, so callers must null-check before using it in a
     * condition.
     */
    public Boolean isExcludeIncomeFromCalculations() {
        return this.excludeIncomeFromCalculations;
    }

    public void setExcludeIncomeFromCalculations(Boolean value) {
        this.excludeIncomeFromCalculations = value;
    }

    public CustomData getCustomData() {
        return this.customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
