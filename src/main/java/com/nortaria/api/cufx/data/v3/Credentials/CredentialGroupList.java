package com.nortaria.api.cufx.data.v3.Credentials;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CredentialGroupList complex type.
 */
public class CredentialGroupList {

    /**
     * No setter; groups are added through the live list the getter returns.
     */
    protected List<CredentialGroup> credentialGroup;

    /**
     * Gets the value of the credentialGroup property.
     * <p>
     */
    public List<CredentialGroup> getCredentialGroup() {
        // Lazy creation means callers always get a list, which is empty before anything is added.
        if (credentialGroup == null) {
            credentialGroup = new ArrayList<CredentialGroup>();
        }
        return this.credentialGroup;
    }

}
