package com.nortaria.api.cufx.data.v3.MoneyMovement;

import com.nortaria.api.cufx.data.v3.Generic.ISOCurrencyCodeType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An amount, with its currency and an optional exchange rate. Equality and hashing depend on all
 * three fields, so a Money used as a map key must not be changed afterwards.
 */
public class Money implements Serializable {
    private static final long serialVersionUID = 3037989061056298910L;

    protected BigDecimal value;
    protected ISOCurrencyCodeType currencyCode;
    protected BigDecimal exchangeRate;

    /**
     * The amount value.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * The ISO currency code.
     * 
     * @return
     *     possible object is
     *     {@link ISOCurrencyCodeType }
     *     
     */
    public ISOCurrencyCodeType getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sets the value of the currencyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISOCurrencyCodeType }
     *     
     */
    public void setCurrencyCode(ISOCurrencyCodeType value) {
        this.currencyCode = value;
    }

    /**
     * The exchange rate.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Sets the value of the exchangeRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setExchangeRate(BigDecimal value) {
        this.exchangeRate = value;
    }

    /**
     * Compares the amounts with BigDecimal.equals, which also counts scale: 1.0 and 1.00 are
     * unequal here even though compareTo rates them equal. This keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The exact-class check means an instance of a subclass never equals a plain Money.
        if (o == null || getClass() != o.getClass()) return false;

        Money money = (Money) o;

        // Currency codes are enum constants, so comparing them by identity is exact and handles
        // null on both sides.
        return (value != null ? value.equals(money.value) : money.value == null)
            && currencyCode == money.currencyCode
            && (exchangeRate != null ? exchangeRate.equals(money.exchangeRate) : money.exchangeRate == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with 0 standing in for null, so equal objects always
        // hash alike.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (exchangeRate != null ? exchangeRate.hashCode() : 0);
        return result;
    }
}
