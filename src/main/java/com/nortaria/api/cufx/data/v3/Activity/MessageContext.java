/*
 * Carries settings that travel with a message: five string identifiers, an environment, a
 * return-data filter, two output flags, a list of users and custom data. Each field starts unset
 * and changes only through its own setter. The user list is the exception: it has no setter and is
 * built lazily by its getter. Nothing here validates or cross-checks the values, so any identifier
 * may be null or empty.
 */
package com.nortaria.api.cufx.data.v3.Activity;

import com.nortaria.api.cufx.data.v3.Development.Environment;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.ReturnDataFilter;
import com.nortaria.api.cufx.data.v3.UserData.User;

import java.util.ArrayList;
import java.util.List;

public class MessageContext {

    protected String requestId;
    protected String vendorId;
    protected String appId;
    protected String fiId;
    protected String dataSourceId;
    protected Environment environment;
    protected ReturnDataFilter returnDataFilter;
    /**
     * These are primitive booleans, so a context that never calls their setters reads false for
     * both rather than null.
     */
    protected boolean includeBlankFields;
    protected boolean includeZeroNumerics;
    protected List<User> user;
    protected CustomData customData;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String value) {
        this.vendorId = value;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        this.appId = value;
    }

    public String getFiId() {
        return fiId;
    }

    public void setFiId(String value) {
        this.fiId = value;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String value) {
        this.dataSourceId = value;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment value) {
        this.environment = value;
    }

    public ReturnDataFilter getReturnDataFilter() {
        return returnDataFilter;
    }

    public void setReturnDataFilter(ReturnDataFilter value) {
        this.returnDataFilter = value;
    }

    public boolean isIncludeBlankFields() {
        return includeBlankFields;
    }

    public void setIncludeBlankFields(boolean value) {
        this.includeBlankFields = value;
    }

    public boolean isIncludeZeroNumerics() {
        return includeZeroNumerics;
    }

    public void setIncludeZeroNumerics(boolean value) {
        this.includeZeroNumerics = value;
    }

    /**
     * The list is created on first call and the same instance is returned afterwards. Users are
     * added by changing the returned list, since no setter can replace it.
     */
    public List<User> getUser() {
        if (user == null) {
            user = new ArrayList<User>();
        }
        return this.user;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
