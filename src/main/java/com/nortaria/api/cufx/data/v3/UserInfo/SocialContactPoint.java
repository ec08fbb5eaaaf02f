/*
 * Pairs a social service string with a user string; both are free text and checked against no list
 * or format.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

public class SocialContactPoint {
    protected String socialService;
    protected String user;

    public String getSocialService() {
        return socialService;
    }

    public void setSocialService(String value) {
        this.socialService = value;
    }

    /**
     * Returns the user string as stored, with no normalization or link to socialService.
     */
    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

}
