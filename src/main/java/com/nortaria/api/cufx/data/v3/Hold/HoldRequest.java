/*
 * Outer wrapper holding one HoldMessage, which stays null until assigned.
 */
package com.nortaria.api.cufx.data.v3.Hold;

public class HoldRequest {
    public HoldMessage holdMessage;
}
