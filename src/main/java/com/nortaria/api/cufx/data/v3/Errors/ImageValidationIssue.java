package com.nortaria.api.cufx.data.v3.Errors;

public enum ImageValidationIssue {

    /**
     * the image failed the Courtesy Amount Recognition (CAR) test, means that the written amount does not match the amount entered in the Amount field.
     */
    CAR_MISMATCH_FAILED("CARMismatchFailed"),
    /**
     * the image was not laying flat when it was taken
     */
    FOLDED_CORNERS("FoldedCorners"),
    /**
     * the image exceeded the skew threshold
     */
    EXCESS_SKEW("ExcessSkew"),
    /**
     * the image is too dark
     */
    TOO_DARK("TooDark"),
    /**
     * the image is too light
     */
    TOO_LIGHT("TooLight"),
    /**
     * the image is dimensionally below the minimum size
     */
    BELOW_MIN_SIZE("BelowMinSize"),
    /**
     * the image is dimensionally above the maximum size
     */
    ABOVE_MAX_SIZE("AboveMaxSize"),
    /**
     * These two constants have no doc comment and are separate wire values from BELOW_MIN_SIZE and
     * ABOVE_MAX_SIZE, so each string resolves only to its own constant.
     */
    UNDERSIZED_IMAGE("UndersizedImage"),
    OVERSIZED_IMAGE("OversizedImage"),
    /**
     * the image exceeded the spot noise threshold
     */
    SPOT_NOISE("SpotNoise"),
    /**
     * the image date is either missing or unusable
     */
    DATE_USABILITY("DateUsability"),
    /**
     * the image payee is either missing or unusable
     */
    PAYEE_USABILITY("PayeeUsability"),
    /**
     * the image signature is either missing or unusable
     */
    SIGNATURE_USABILITY("SignatureUsability"),
    /**
     * the image payor is either missing or unusable
     */
    PAYOR_USABILITY("PayorUsability"),
    /**
     * the image Magnetic ink character recognition (MICR) is either missing or unusable
     */
    MICR_USABILITY("MICRUsability"),
    /**
     * the image is of a format that is unsupported
     */
    IMAGE_FORMAT("ImageFormat"),
    /**
     * the image endorsement is either missing or unusable
     */
    ENDORSEMENT_USABILITY("EndorsementUsability");
    /**
     * This is the string exchanged on the wire. Renaming the constant is harmless, but changing
     * this text breaks fromValue for existing data.
     */
    private final String value;

    private ImageValidationIssue(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is by exact wire string, such as "MICRUsability" with that casing. Unknown or null
     * input throws IllegalArgumentException.
     */
    public static ImageValidationIssue fromValue(String v) {
        for (ImageValidationIssue c: ImageValidationIssue.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
