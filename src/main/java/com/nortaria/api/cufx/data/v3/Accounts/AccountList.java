package com.nortaria.api.cufx.data.v3.Accounts;

/**
 * <p>Java class for AccountList complex type. The app reads none of its fields.
 */
public class AccountList {
}
