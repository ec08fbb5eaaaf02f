/*
 * Holds a single estate name string with a getter and setter.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

public class Estate {
    protected String estateName;

    public String getEstateName() {
        return estateName;
    }

    public void setEstateName(String value) {
        this.estateName = value;
    }

}
