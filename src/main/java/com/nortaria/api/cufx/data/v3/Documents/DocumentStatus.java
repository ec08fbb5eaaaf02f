package com.nortaria.api.cufx.data.v3.Documents;

import com.google.gson.annotations.SerializedName;

public enum DocumentStatus {

    /**
     * A Document marked as "Template" will be considered the original Document.
     */
    @SerializedName("Template")
    TEMPLATE("Template"),
    /**
     * A Document marked as "Sent" will signify that a user has been sent this Document, but not viewed it.
     */
    @SerializedName("Sent")
    SENT("Sent"),
    /**
     * A Document marked as "Viewed" will mean that the user has opened up the document for more details.
     */
    @SerializedName("Viewed")
    VIEWED("Viewed"),
    /**
     * A Document marked as "Returned" has been returned by the user.
     */
    @SerializedName("Returned")
    RETURNED("Returned");
    /**
     * This string must stay identical to the constant's SerializedName annotation.
     */
    private final String value;

    private DocumentStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup uses the value string, which matches the SerializedName on each constant. Keep the
     * two equal, or Gson output and fromValue will disagree. Unknown strings and null throw
     * IllegalArgumentException.
     */
    public static DocumentStatus fromValue(String v) {
        for (DocumentStatus c: DocumentStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
