/*
 * Describes a current residence by four housing enums, for status, ownership type, debt type and
 * housing type. Each is held as a nullable reference with its own getter and setter. Nothing here
 * checks that the four values fit together, for example that a debt type is set only when the
 * ownership type implies owning.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

import com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo.HousingDebtType;
import com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo.HousingOwnershipType;
import com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo.HousingStatusType;
import com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo.HousingType;

public class Residence {
    /**
     * All four fields start null and stay null until their setter is called, so callers should
     * expect partial records.
     */
    protected HousingStatusType currentHousingStatus;
    protected HousingOwnershipType currentHousingOwnershipType;
    protected HousingDebtType currentHousingDebtType;
    protected HousingType currentHousingType;

    public HousingStatusType getCurrentHousingStatus() {
        return currentHousingStatus;
    }

    public void setCurrentHousingStatus(HousingStatusType value) {
        this.currentHousingStatus = value;
    }

    public HousingOwnershipType getCurrentHousingOwnershipType() {
        return currentHousingOwnershipType;
    }

    public void setCurrentHousingOwnershipType(HousingOwnershipType value) {
        this.currentHousingOwnershipType = value;
    }

    /**
     * Written on one line but works the same as the other accessors: it returns the stored
     * reference unchanged.
     */
    public HousingDebtType getCurrentHousingDebtType() { return currentHousingDebtType; }

    /**
     * Accepts null, which clears the debt type; no other field is changed along with it.
     */
    public void setCurrentHousingDebtType(HousingDebtType value) { this.currentHousingDebtType = value; }

    public HousingType getCurrentHousingType() {
        return currentHousingType;
    }

    public void setCurrentHousingType(HousingType value) {
        this.currentHousingType = value;
    }

}
