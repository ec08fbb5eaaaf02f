/*
 * Builds on the CommonInformation given to the constructor and adds userId and userHash, which
 * have setters but no getters.
 */
package net.teldalix.dsb.licensing.entities;

import net.teldalix.dsb.application.entities.CommonInformation;

/**
 * Login event: the (encrypted) user data and its salted hash.
 */
public class LoginDataInformation extends CommonInformation {
    private String userId;
    private String userHash;

    public LoginDataInformation(CommonInformation commonInformation) {
        super(commonInformation);
    }

    public void setUserId(String value) {
        userId = value;
    }

    public void setUserHash(String value) {
        userHash = value;
    }
}
