/*
 * Carries one preference as public fields with no accessors; preferenceTypeSpecified is a
 * primitive that defaults to false, while the other fields default to null.
 */
package com.nortaria.api.cufx.data.v3.Preferences;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

public class Preference {
    public String preferenceId;
    public String widgetName;
    public String preferenceType;
    public String value;
    public CustomData customData;
    public boolean preferenceTypeSpecified;
}
