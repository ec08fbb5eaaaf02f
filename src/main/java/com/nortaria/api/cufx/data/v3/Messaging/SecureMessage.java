/*
 * Serializable secure message with public fields that Gson can map to JSON.
 */
package com.nortaria.api.cufx.data.v3.Messaging;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A secure message
 * 
 */
public class SecureMessage implements Serializable {

    /**
     * A fixed id keeps Java serialization from rejecting older streams after compatible field
     * edits.
     */
    private static final long serialVersionUID = 2308682588261497258L;

    public String bodyFormat;
    public String body;
    public String subjectLine;
    /**
     * Gson reads and writes this field under the JSON name "type".
     */
    @SerializedName( "type")
    public String alertType;
    public Date doNotDeliverBeforeDateTime;
    public Date expirationDateTime;
    /**
     * A primitive boolean, so it is false unless set.
     */
    public boolean typeSpecified;
    public CustomData customData;

 }
