/*
 * Enumerates status codes, each paired with its wire string. Gson maps JSON names through
 * @SerializedName, while fromValue does the same lookup by hand for code that holds a plain
 * string.
 */
package com.nortaria.api.cufx.data.v3.UserData.Loans;

import com.google.gson.annotations.SerializedName;

/**
 * Status values; unmatched values map to UNKNOWN.
 */
public enum Status {
    @SerializedName("ExceedsDepositLimit") EXCEEDS_DEPOSIT_LIMIT("ExceedsDepositLimit"),

    @SerializedName("Approved") APPROVED("Approved"),

    @SerializedName("UnderReview") UNDER_REVIEW("UnderReview"),

    @SerializedName("DeclinedEligibility") DECLINED_ELIGIBILITY("DeclinedEligibility"),

    @SerializedName("DeclinedImageValidationIssue") DECLINED_IMAGE_VALIDATION_ISSUE("DeclinedImageValidationIssue"),

    @SerializedName("DuplicateItem") DUPLICATE_ITEM("DuplicateItem"),

    @SerializedName("InvalidReferenceId") INVALID_REFERENCE_ID("InvalidReferenceId"),

    @SerializedName("PendingReview") PENDING_REVIEW("PendingReview"),

    @SerializedName("Suspended") SUSPENDED("Suspended"),

    @SerializedName("Unknown") UNKNOWN("Unknown");

    private final String value;

    Status(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() with a case-sensitive equals, so null, blank or differently cased input such
     * as "approved" returns UNKNOWN instead of throwing. A caller cannot tell that fallback apart
     * from a literal "Unknown".
     */
    public static Status fromValue(String v) {
        for (Status c : Status.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        return UNKNOWN;
    }

}
