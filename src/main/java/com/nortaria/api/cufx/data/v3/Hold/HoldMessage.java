/*
 * Pairs a message context with a hold filter; both start null.
 */
package com.nortaria.api.cufx.data.v3.Hold;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

public class HoldMessage {
    public MessageContext messageContext;
    public HoldFilter holdFilter;
}
