/*
 * Holds one account id in a static field, shared across the process through a static getter and
 * setter.
 */
package com.nortaria.mobile.widgets.remotedeposit.model;

public class EnsentaMembership
{
    private static String AccountId;

    public static String getAccountId()
    {
        return AccountId;
    }

    public static void setAccountId(String accID)
    {
        AccountId = accID;
    }
}
