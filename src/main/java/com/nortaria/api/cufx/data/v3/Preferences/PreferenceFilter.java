/*
 * Gives the preference ids, widget names and types to select by; each public list starts null.
 */
package com.nortaria.api.cufx.data.v3.Preferences;

import java.util.List;

public class PreferenceFilter {

    public List<String> preferenceIdList;
    public List<String> widgetNameList;
    public List<String> preferenceTypeList;
}
