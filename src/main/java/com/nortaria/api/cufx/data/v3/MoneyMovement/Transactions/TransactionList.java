package com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wrapper for multiple transactions
 * 
 */
public class TransactionList implements Serializable {

    /**
     * Fixed so that serialized forms stay readable; change it only to reject older forms
     * deliberately.
     */
    private static final long serialVersionUID = 2308536507811979737L;

    protected List<Transaction> transaction;

    /**
     * Creates an empty transaction list
     */
    public TransactionList() {
        // Delegates with null, which the other constructor turns into a new empty list.
        this(null);
    }

    /**
     * A non-null list is stored as given, not copied, so later changes by the caller show through
     * this object, and the reverse.
     */
    public TransactionList(List<Transaction> transactionList) {
        if (transactionList == null) {
            this.transaction = new ArrayList<>();
        } else {
            this.transaction = transactionList;
        }
    }

    /**
     * A list of transactions
     */
    public List<Transaction> getTransaction() {
        // The field can still be null despite the constructors, for example when deserialization
        // bypasses them, so the getter guards again. It returns the live list.
        if (transaction == null) {
            transaction = new ArrayList<>();
        }
        return this.transaction;
    }

    /**
     * A single posted or pending transaction. Equality and hashing cover every field, so a change
     * to any field, including a nested Money, changes its hash code.
     */
    public static class Transaction implements Serializable {
        private static final long serialVersionUID = 6114849341213307304L;

        protected String transactionId;
        protected String accountId;
        protected String type;
        protected Money amount;
        protected String description;
        protected String checkNumber;
        protected Date dateTimePosted;
        protected Date dateTimeEffective;
        protected String status;
        protected Money principalAmount;
        protected Money interestAmount;
        protected String merchantCategoryCode;
        protected String category;
        protected TransactionSource source;
        protected CustomData customData;

        /**
         * Gets the value of the transactionId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Sets the value of the transactionId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTransactionId(String value) {
            this.transactionId = value;
        }

        /**
         * The id of the account.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAccountId() {
            return accountId;
        }

        /**
         * Sets the value of the accountId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAccountId(String value) {
            this.accountId = value;
        }

        /**
         * The name of the transaction type
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * The amount
         * 
         * @return
         *     possible object is
         *     {@link Money }
         *     
         */
        public Money getAmount() {
            return amount;
        }

        /**
         * Sets the value of the amount property.
         * 
         * @param value
         *     allowed object is
         *     {@link Money }
         *     
         */
        public void setAmount(Money value) {
            this.amount = value;
        }

        /**
         * The transaction description
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDescription() {
            return description;
        }

        /**
         * Sets the value of the description property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDescription(String value) {
            this.description = value;
        }

        /**
         * The check number associated to the transaction, if any
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCheckNumber() {
            return checkNumber;
        }

        /**
         * Sets the value of the checkNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCheckNumber(String value) {
            this.checkNumber = value;
        }

        /**
         * The date and time that the transaction was posted
         * 
         * @return
         *     possible object is
         *     {@link Date }
         *     
         */
        public Date getDateTimePosted() {
            return dateTimePosted;
        }

        /**
         * Sets the value of the dateTimePosted property.
         * 
         * @param value
         *     allowed object is
         *     {@link Date }
         *     
         */
        public void setDateTimePosted(Date value) {
            this.dateTimePosted = value;
        }

        /**
         * The date and time that the transaction is effective
         * 
         * @return
         *     possible object is
         *     {@link Date }
         *     
         */
        public Date getDateTimeEffective() {
            return dateTimeEffective;
        }

        /**
         * Sets the value of the dateTimeEffective property.
         * 
         * @param value
         *     allowed object is
         *     {@link Date }
         *     
         */
        public void setDateTimeEffective(Date value) {
            this.dateTimeEffective = value;
        }

        /**
         * The status of the transaction
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getStatus() {
            return status;
        }

        /**
         * Sets the value of the status property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setStatus(String value) {
            this.status = value;
        }

        /**
         * The principal amount for loan related transactions
         * 
         * @return
         *     possible object is
         *     {@link Money }
         *     
         */
        public Money getPrincipalAmount() {
            return principalAmount;
        }

        /**
         * Sets the value of the principalAmount property.
         * 
         * @param value
         *     allowed object is
         *     {@link Money }
         *     
         */
        public void setPrincipalAmount(Money value) {
            this.principalAmount = value;
        }

        /**
         * The interest amount for loan related transactions
         * 
         * @return
         *     possible object is
         *     {@link Money }
         *     
         */
        public Money getInterestAmount() {
            return interestAmount;
        }

        /**
         * Sets the value of the interestAmount property.
         * 
         * @param value
         *     allowed object is
         *     {@link Money }
         *     
         */
        public void setInterestAmount(Money value) {
            this.interestAmount = value;
        }

        /**
         * The merchant category code for the transaction.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMerchantCategoryCode() {
            return merchantCategoryCode;
        }

        /**
         * Sets the value of the merchantCategoryCode property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMerchantCategoryCode(String value) {
            this.merchantCategoryCode = value;
        }

        /**
         * The category of the transaction.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCategory() {
            return category;
        }

        /**
         * Sets the value of the category property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCategory(String value) {
            this.category = value;
        }

        /**
         * The type of source that the transaction comes from
         * 
         * @return
         *     possible object is
         *     {@link TransactionSource }
         *     
         */
        public TransactionSource getSource() {
            return source;
        }

        /**
         * Sets the value of the source property.
         * 
         * @param value
         *     allowed object is
         *     {@link TransactionSource }
         *     
         */
        public void setSource(TransactionSource value) {
            this.source = value;
        }

        public CustomData getCustomData() {
            return customData;
        }

        /**
         * Sets the value of the customData property.
         */
        public void setCustomData(CustomData value) {
            this.customData = value;
        }

        /**
         * The exact-class check makes instances of subclasses unequal to a plain Transaction.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            Transaction that = (Transaction) o;

            // Each nullable field counts as equal when both sides are null. The Money fields use
            // Money.equals, which is sensitive to scale, so an amount of 5.0 and one of 5.00 make
            // two transactions unequal.
            return (transactionId != null ? transactionId.equals(that.transactionId) : that.transactionId == null)
                && (accountId != null ? accountId.equals(that.accountId) : that.accountId == null)
                && (type != null ? type.equals(that.type) : that.type == null)
                && (amount != null ? amount.equals(that.amount) : that.amount == null)
                && (description != null ? description.equals(that.description) : that.description == null)
                && (checkNumber != null ? checkNumber.equals(that.checkNumber) : that.checkNumber == null)
                && (dateTimePosted != null ? dateTimePosted.equals(that.dateTimePosted) : that.dateTimePosted == null)
                && (dateTimeEffective != null ? dateTimeEffective.equals(that.dateTimeEffective) : that.dateTimeEffective == null)
                && (status != null ? status.equals(that.status) : that.status == null)
                && (principalAmount != null ? principalAmount.equals(that.principalAmount) : that.principalAmount == null)
                && (interestAmount != null ? interestAmount.equals(that.interestAmount) : that.interestAmount == null)
                && (merchantCategoryCode != null ? merchantCategoryCode.equals(that.merchantCategoryCode) : that.merchantCategoryCode == null)
                && (category != null ? category.equals(that.category) : that.category == null)
                && source == that.source
                && (customData != null ? customData.equals(that.customData) : that.customData == null);
        }

        @Override
        public int hashCode() {
            // Uses the same fifteen fields, in the same order, as equals, with 0 for null, which
            // keeps the equals and hashCode contract. Each step is result = 31 * result +
            // fieldHash, with int overflow wrapping silently as Java allows.
            int result = transactionId != null ? transactionId.hashCode() : 0;
            result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (checkNumber != null ? checkNumber.hashCode() : 0);
            result = 31 * result + (dateTimePosted != null ? dateTimePosted.hashCode() : 0);
            result = 31 * result + (dateTimeEffective != null ? dateTimeEffective.hashCode() : 0);
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (principalAmount != null ? principalAmount.hashCode() : 0);
            result = 31 * result + (interestAmount != null ? interestAmount.hashCode() : 0);
            result = 31 * result + (merchantCategoryCode != null ? merchantCategoryCode.hashCode() : 0);
            result = 31 * result + (category != null ? category.hashCode() : 0);
            result = 31 * result + (source != null ? source.hashCode() : 0);
            result = 31 * result + (customData != null ? customData.hashCode() : 0);
            return result;
        }
    }

    /**
     * Two lists are equal when their transactions are equal in order, as List.equals defines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TransactionList that = (TransactionList) o;

        // The field is only null if deserialization skipped the constructors, and this check still
        // treats null on both sides as equal.
        return transaction != null ? transaction.equals(that.transaction) : that.transaction == null;
    }

    @Override
    public int hashCode() {
        // Delegates to List.hashCode, so it changes whenever the live list is modified.
        return transaction != null ? transaction.hashCode() : 0;
    }
}
