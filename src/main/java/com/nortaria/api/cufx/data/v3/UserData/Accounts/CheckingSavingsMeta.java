package com.nortaria.api.cufx.data.v3.UserData.Accounts;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * CheckingSavingsMeta class
 */
public class CheckingSavingsMeta implements Serializable {
    /**
     * Keep this constant when fields change compatibly, or previously serialized instances will
     * fail to deserialize.
     */
    private static final long serialVersionUID = 8580973291844234184L;
    
    /**
     * A percentage, so 2.5 means 2.5%, not 0.025; keep it as BigDecimal to avoid binary rounding
     * of rates.
     */
    protected BigDecimal         apy;                        //APY earned on the account, for example, for a certificate of deposit. The APY is expressed as a percentage. Optional.
    /**
     * Serializing this class also serializes this Money object, so Money must itself be
     * serializable at runtime.
     */
    protected Money              minimumBalance;             //The minimum amount needed to open the account. Optional.
    
    /**
     * APY earned on the account
     * For example, for a certificate of deposit
     * The APY is expressed as a percentage
     *
     * @return The apy
     */
    public BigDecimal getApy() {
        return apy;
    }

    /**
     * Setter
     * APY earned on the account
     * For example, for a certificate of deposit
     * The APY is expressed as a percentage
     * 
     * @param apy - The APY
     */
    public void setApy(BigDecimal apy) {
        this.apy = apy;
    }

    /**
     * The minimum amount needed to open the account.
     *
     * @return The minimumBalance
     */
    public Money getMinimumBalance() {
        return minimumBalance;
    }

    /**
     * Setter
     * The minimum amount needed to open the account.
     * 
     * @param minimumBalance - The minimumBalance
     */
    public void setMinimumBalance(Money minimumBalance) {
        this.minimumBalance = minimumBalance;
    }
}
