package com.nortaria.api.cufx.data.v3.Fees;

/**
 * <p>Java class for Fee complex type. The app reads none of its fields.
 */
public class Fee {
}
