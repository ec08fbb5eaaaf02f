package com.nortaria.api.cufx.data.v3.Credentials;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for CredentialList complex type.
 */
public class CredentialList {

    /**
     * No setter; credentials are added through the list the getter returns.
     */
    protected List<Credential> credential;

    /**
     * Gets the value of the credential property.
     * <p>
     */
    public List<Credential> getCredential() {
        // Made on first access, so never null; the list itself is returned, not a copy.
        if (credential == null) {
            credential = new ArrayList<Credential>();
        }
        return this.credential;
    }

}
