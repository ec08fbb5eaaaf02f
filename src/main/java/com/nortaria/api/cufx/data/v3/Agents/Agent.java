/*
 * Pairs an agent qualifier with an authority; both stay null until set, and nothing checks that
 * they fit each other.
 */
package com.nortaria.api.cufx.data.v3.Agents;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Authority;

public class Agent {

    protected AgentQualifier qualifier;
    protected Authority authority;

    public AgentQualifier getQualifier() {
        return qualifier;
    }

    public void setQualifier(AgentQualifier value) {
        this.qualifier = value;
    }

    public Authority getAuthority() {
        return authority;
    }

    public void setAuthority(Authority value) {
        this.authority = value;
    }

}
