/*
 * Lists the eight kinds of account, each carrying one string used both as its Gson JSON name and
 * by value() and fromValue(), so JSON and string lookups agree.
 */
package com.nortaria.api.cufx.data.v3.Accounts;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of account, each with its serialized value.
 */
public enum AccountType {
    @SerializedName("Checking") CHECKING("Checking"), @SerializedName("Savings") SAVINGS("Savings"), @SerializedName("Loan") LOAN("Loan"), @SerializedName("CreditCard") CREDIT_CARD(
            "CreditCard"), @SerializedName("LineOfCredit") LINE_OF_CREDIT("LineOfCredit"), @SerializedName("Mortgage") MORTGAGE("Mortgage"), @SerializedName("Investment") INVESTMENT(
            "Investment"), @SerializedName("PrePaidCard") PRE_PAID_CARD("PrePaidCard");
    private final String value;

    AccountType(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exactly and case-sensitively, so "checking" or null finds no constant and throws
     * IllegalArgumentException carrying the given text.
     */
    public static AccountType fromValue(final String v) {
        for (final AccountType c : AccountType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
