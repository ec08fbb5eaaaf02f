package com.nortaria.api.cufx.data.v3.Credentials;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CredentialTypeList complex type.
 */
public class CredentialTypeList {

    /**
     * No setter; items go in through the list the getter returns.
     */
    protected List<CredentialType> credentialType;

    /**
     * Gets the value of the credentialType property.
     * <p>
     */
    public List<CredentialType> getCredentialType() {
        // Lazy creation means the getter never returns null, and duplicates are kept.
        if (credentialType == null) {
            credentialType = new ArrayList<CredentialType>();
        }
        return this.credentialType;
    }

}
