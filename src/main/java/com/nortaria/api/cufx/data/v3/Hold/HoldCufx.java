/*
 * Serializable record of one hold, kept in public fields with dates as plain strings and the
 * amount as a Money value.
 */
package com.nortaria.api.cufx.data.v3.Hold;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;

public class HoldCufx implements Serializable {
    public String description;
    public String holdId;
    public String payee;
    public String accountId;
    public Money amount;
    public String effectiveDate;
    public String expirationDate;
}
