/*
 * Pairs a gross Income and a net Income as two independent references. Nothing checks that net is
 * below gross or that both use the same frequency.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

public class IncomeDetail {
    protected Income grossIncomeData;
    protected Income netIncomeData;

    public Income getGrossIncomeData() {
        return this.grossIncomeData;
    }

    public void setGrossIncomeData(Income value) {
        this.grossIncomeData = value;
    }

    public Income getNetIncomeData() {
        return this.netIncomeData;
    }

    public void setNetIncomeData(Income value) {
        this.netIncomeData = value;
    }

}
