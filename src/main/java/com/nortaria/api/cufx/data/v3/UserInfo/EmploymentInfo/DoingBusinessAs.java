/*
 * Holds one business alias as a mutable bean, made of an id string, a name string and custom data.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

public class DoingBusinessAs {
    protected String doingBusinessAsId;
    protected String doingBusinessAsName;
    protected CustomData customData;

    /**
     * Returns whatever was last set, or null; the class never checks or fills the id.
     */
    public String getDoingBusinessAsId() {
        return this.doingBusinessAsId;
    }

    public void setDoingBusinessAsId(String value) {
        this.doingBusinessAsId = value;
    }

    /**
     * The name is stored independently of the id, so any pairing between the two is not enforced
     * here.
     */
    public String getDoingBusinessAsName() {
        return this.doingBusinessAsName;
    }

    public void setDoingBusinessAsName(String value) {
        this.doingBusinessAsName = value;
    }

    public CustomData getCustomData() {
        return this.customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
