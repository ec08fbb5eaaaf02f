/*
 * Holds a site name and a user string for a website, each nullable with a plain getter and setter.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public class Website {

    protected String sitename;
    protected String user;

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String value) {
        this.sitename = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

}
