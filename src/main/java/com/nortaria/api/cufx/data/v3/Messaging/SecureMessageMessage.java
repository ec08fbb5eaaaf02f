package com.nortaria.api.cufx.data.v3.Messaging;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

import java.util.List;

/**
 * A wrapper for a list of SecureMessages
 * 
 */
public class SecureMessageMessage {
    
    /**
     * Carries either a filter, a result list, or both, along with the request context.
     */
    public SecureMessageFilter secureMessageFilter;
    public List<SecureMessage> secureMessageList;
    public MessageContext messageContext;


}
