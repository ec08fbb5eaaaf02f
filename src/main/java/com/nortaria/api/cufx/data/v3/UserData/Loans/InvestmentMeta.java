package com.nortaria.api.cufx.data.v3.UserData.Loans;

/**
 * <p>Java class for InvestmentMeta complex type. The app reads none of its fields.
 */
public class InvestmentMeta {
}
