/*
 * Holds a fee's category text and a nullable flag, each with a plain getter and setter.
 */
package com.nortaria.api.cufx.data.v3.Fees;

public class FeeType {

    protected String feeCategory;
    protected Boolean isRegDApplicable;

    public String getFeeCategory() {
        return feeCategory;
    }

    public void setFeeCategory(String value) {
        this.feeCategory = value;
    }

    /**
     * Returns the boxed Boolean, so null means the flag was never set, which differs from false.
     */
    public Boolean isIsRegDApplicable() {
        return isRegDApplicable;
    }

    public void setIsRegDApplicable(Boolean value) {
        this.isRegDApplicable = value;
    }

}
