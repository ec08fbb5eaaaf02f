/*
 * Records a running total of one kind, such as interest or fees, over a period. The period is
 * bounded by a start and an end Date. All five fields are independent, nullable and set through
 * plain setters, with no check that start comes before end.
 */
package com.nortaria.api.cufx.data.v3.Generic;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.util.Date;

public class TotalToDate {
    protected String id;
    protected TotalToDateType type;
    protected Money totalAmount;
    /**
     * Stored as a mutable java.util.Date. The getter and setter share the same object, so changing
     * it outside alters this record.
     */
    protected Date frequencyStartDateTime;
    protected Date frequencyEndDateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public TotalToDateType getType() {
        return type;
    }

    public void setType(TotalToDateType type) {
        this.type = type;
    }


    /**
     * Returns the stored Money object itself, not a copy.
     */
    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }


    public Date getFrequencyStartDateTime() {
        return frequencyStartDateTime;
    }

    public void setFrequencyStartDateTime(Date frequencyStartDateTime) {
        this.frequencyStartDateTime = frequencyStartDateTime;
    }


    public Date getFrequencyEndDateTime() {
        return frequencyEndDateTime;
    }

    public void setFrequencyEndDateTime(Date frequencyEndDateTime) {
        this.frequencyEndDateTime = frequencyEndDateTime;
    }

}
