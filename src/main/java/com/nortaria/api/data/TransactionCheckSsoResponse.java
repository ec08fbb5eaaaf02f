/*
 * Holds a success flag, a URL and an error message as public fields.
 */
package com.nortaria.api.data;

public class TransactionCheckSsoResponse {
    public boolean Success;
    public String Url;
    public String ErrorMessage;
}
