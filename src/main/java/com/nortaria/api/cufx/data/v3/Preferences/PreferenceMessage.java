/*
 * Groups a message context, a preference filter and a list of preferences as public fields, all
 * null until assigned.
 */
package com.nortaria.api.cufx.data.v3.Preferences;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

import java.util.List;

public class PreferenceMessage {

    public MessageContext messageContext;
    public PreferenceFilter preferenceFilter;
    public List<Preference> preferenceList;

}
