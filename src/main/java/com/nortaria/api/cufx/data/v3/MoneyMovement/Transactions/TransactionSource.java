/*
 * Lists transaction source kinds, each tied to a wire string; value() gives the string and
 * fromValue() turns a string back into a constant.
 */
package com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions;

public enum TransactionSource {
    ACH("Ach"),
    ATM("Atm"),
    BILL_PAY("BillPay"),
    BULK_DEPOSIT("BulkDeposit"),
    CASH("Cash"),
    CHECK("Check"),
    FEE("Fee"),
    HOME_BANKING("HomeBanking"),
    INSURANCE("Insurance"),
    INTEREST_EARNED("InterestEarned"),
    INTEREST_PAID("InterestPaid"),
    IVR("Ivr"),
    MOBILE_BANKING("MobileBanking"),
    OTHER("Other"),
    PAYROLL("Payroll"),
    PIN_PURCHASE("PinPurchase"),
    SHARED_BRANCH("SharedBranch"),
    SIGNATURE("Signature"),
    WIRE("Wire"),
    /**
     * The lone semicolon ends the constant list, so new constants can be added above it, each with
     * a trailing comma.
     */
    ;

    private final String value;

    TransactionSource(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with exact, case-sensitive equals: "PinPurchase" gives PIN_PURCHASE, but
     * "PINPURCHASE" or null throws IllegalArgumentException carrying the input.
     */
    public static TransactionSource fromValue(String v) {
        for (TransactionSource c: TransactionSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
