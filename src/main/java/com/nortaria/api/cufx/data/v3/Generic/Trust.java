/*
 * Holds a trust's name through a plain getter and setter.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public class Trust  {
    protected String trustName;

    public String getTrustName() {
        return trustName;
    }

    public void setTrustName(String trustName) {
        this.trustName = trustName;
    }
}
