/*
 * Holds the data for one account's detail screen: labels, masked and full account numbers, display
 * flags, detail fields either flat or grouped into named sections, and ordered account actions.
 * Field names and the Gson annotation define the JSON keys, so renaming a field changes what is
 * read and written. Objects are filled by deserialization and read through getters, and most
 * fields also have setters. Section pairs a name with its own field list.
 */
package com.nortaria.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AccountDetailsResponse implements Serializable {
    /**
     * Changing this breaks reading of instances saved with Java serialization under the old value.
     */
    private static final long serialVersionUID = 6827836382896802866L;

    private String detailsLabel;
    private String transactionsLabel;
    private String transactionDisplayType;
    private String externalTransactionsMessage;
    private String maskedAccountNumber;
    private String fullAccountNumber;
    private String ssoUrl;
    private boolean useSectionHeaders;
    /**
     * Gson reads either the lower-case or the capitalized key into this field but writes only the
     * lower-case one; if a payload carries both keys, the one parsed later wins.
     */
    @SerializedName(value = "canCalculatePayoff", alternate = "CanCalculatePayoff")
    private boolean canCalculatePayoff;
    /**
     * Stays false when the JSON omits the key.
     */
    private boolean hideAccountNumberFromDetails;
    /**
     * Java serialization of this object succeeds only if every element in these lists is itself
     * serializable.
     */
    private ArrayList<Section> detailSections;
    private ArrayList<Field> detailFields;
    /**
     * LinkedHashMap keeps entries in insertion order, so actions come back out in the order the
     * JSON listed them.
     */
    private LinkedHashMap<String, String> accountActions;

    public boolean isUseSectionHeaders() {
        return useSectionHeaders;
    }

    public void setUseSectionHeaders(boolean useSectionHeaders) {
        this.useSectionHeaders = useSectionHeaders;
    }

    public ArrayList<Section> getDetailSections() {
        return detailSections;
    }

    public void setDetailSections(ArrayList<Section> detailSections) {
        this.detailSections = detailSections;
    }

    public ArrayList<Field> getDetailFields() {
        return detailFields;
    }

    public void setDetailFields(ArrayList<Field> detailFields) {
        this.detailFields = detailFields;
    }

    public String getDetailsLabel() {
        return detailsLabel;
    }

    public void setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
    }

    public String getTransactionsLabel() {
        return transactionsLabel;
    }

    public void setTransactionsLabel(String transactionsLabel) {
        this.transactionsLabel = transactionsLabel;
    }

    public String getTransactionDisplayType() {
        return transactionDisplayType;
    }

    public void setTransactionDisplayType(String transactionDisplayType) {
        this.transactionDisplayType = transactionDisplayType;
    }

    public String getExternalTransactionsMessage() {
        return externalTransactionsMessage;
    }

    public void setExternalTransactionsMessage(String externalTransactionsMessage) {
        this.externalTransactionsMessage = externalTransactionsMessage;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }

    public void setSsoUrl(String ssoUrl) {
        this.ssoUrl = ssoUrl;
    }

    public LinkedHashMap<String, String> getAccountActions() {
        return accountActions;
    }

    public void setAccountActions(LinkedHashMap<String, String> accountActions) {
        this.accountActions = accountActions;
    }

    public boolean isCanCalculatePayoff() {
        return canCalculatePayoff;
    }

    public void setCanCalculatePayoff(boolean canCalculatePayoff) {
        this.canCalculatePayoff = canCalculatePayoff;
    }

    public String getMaskedAccountNumber() {
        return maskedAccountNumber;
    }

    public void setMaskedAccountNumber(String maskedAccountNumber) {
        this.maskedAccountNumber = maskedAccountNumber;
    }

    /**
     * Nothing in this class assigns fullAccountNumber, so it holds whatever deserialization set,
     * or null.
     */
    public String getFullAccountNumber() {
        return fullAccountNumber;
    }

    /**
     * This is not named as a bean getter, which does not matter to Gson because it binds fields
     * directly; the value is false unless the JSON sets it.
     */
    public boolean hideAccountNumberFromDetails() {
        return hideAccountNumberFromDetails;
    }

    public static class Section implements Serializable {
        private static final long serialVersionUID = 2293145888065455464L;
        private String name;
        private ArrayList<Field> fieldList;

        /**
         * Stores the given list reference rather than a copy, so later changes to that list show
         * through getFieldList().
         */
        public Section(String name, ArrayList<Field> fieldList) {
            this.name = name;
            this.fieldList = fieldList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Field> getFieldList() {
            return fieldList;
        }

        public void setFieldList(ArrayList<Field> fieldList) {
            this.fieldList = fieldList;
        }
    }

}
