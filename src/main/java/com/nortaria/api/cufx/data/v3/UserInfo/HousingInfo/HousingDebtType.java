/*
 * Maps each housing debt situation to its exact text form, converting both ways through value()
 * and fromValue().
 */
package com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo;

public enum HousingDebtType {
    OWN_WITH_MORTGAGE("OwnWithMortgage"),
    OWN_WITHOUT_MORTGAGE("OwnWithoutMortgage"),
    RENT("Rent"),
    NO_HOUSING_EXPENSE("NoHousingExpense"),
    OTHER("Other");
    private final String value;

    private HousingDebtType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants and matches case-sensitively, so "rent" or null finds nothing and throws
     * an exception carrying the input.
     */
    public static HousingDebtType fromValue(String v) {
        for (HousingDebtType c : HousingDebtType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
