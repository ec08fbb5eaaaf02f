/*
 * Holds a certification flag for citizenship and attached custom data as a plain mutable bean.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

public class Citizenship {
    protected Boolean wasCitizenshipCertified;
    protected CustomData customData;

    /**
     * Returns a boxed Boolean, so null means the flag was never set, and unboxing it into a
     * boolean would throw NullPointerException.
     */
    public Boolean isWasCitizenshipCertified() {
        return wasCitizenshipCertified;
    }

    public void setWasCitizenshipCertified(Boolean value) {
        this.wasCitizenshipCertified = value;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
