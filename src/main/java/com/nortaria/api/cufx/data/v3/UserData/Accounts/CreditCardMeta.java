package com.nortaria.api.cufx.data.v3.UserData.Accounts;

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;
import java.util.Date;

/**
 * CreditCardMeta class
 */
public class CreditCardMeta implements Serializable {
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -6178055974797280151L;
    
    /**
     * Money fields are serialized with this object, so Money must be serializable at runtime.
     */
    protected Money              creditLimit;                //The credit limit for the account. Optional.
    protected Money              minimumPayment;             //The minimum payment due on the account. Optional.
    /**
     * The getter and setter hand out this mutable Date itself, so changes made by a caller alter
     * this object's state.
     */
    protected Date               currentDueDate;             //The current payment due date. Optional.
    /**
     * Unlike the other fields, brand has no optional or required note; it stays null unless set.
     */
    protected String             brand;
    
    public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	/**
     * The credit limit for the account
     *
     * @return The creditLimit
     */
    public Money getCreditLimit() {
        return creditLimit;
    }

    /**
     * Setter
     * The credit limit for the account
     * 
     * @param creditLimit - The creditLimit
     */
    public void setCreditLimit(Money creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * The minimum payment due on the account
     *
     * @return The minimumPayment
     */
    public Money getMinimumPayment() {
        return minimumPayment;
    }

    /**
     * Setter
     * The minimum payment due on the account
     * 
     * @param minimumPayment - The minimumPayment
     */
    public void setMinimumPayment(Money minimumPayment) {
        this.minimumPayment = minimumPayment;
    }

    /**
     * The current payment due date
     *
     * @return The currentDueDate
     */
    public Date getCurrentDueDate() {
        return currentDueDate;
    }

    /**
     * Setter
     * The current payment due date
     * 
     * @param currentDueDate - The currentDueDate
     */
    public void setCurrentDueDate(Date currentDueDate) {
        // The caller's Date is stored by reference, not copied.
        this.currentDueDate = currentDueDate;
    }
}
