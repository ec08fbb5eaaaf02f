package com.nortaria.api.cufx.data.v3.Deposits;

/**
 * <p>Java class for DepositFilter complex type. The app reads none of its fields.
 */
public class DepositFilter {
}
