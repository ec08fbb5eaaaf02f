/*
 * A data holder that ties an Actor and an action name to the Resource it applies to and its
 * MaxLimits.
 */
package com.nortaria.api.cufx.data.v3.Permissions;

import com.nortaria.api.cufx.data.v3.MoneyMovement.MaxLimits;
import com.nortaria.api.cufx.data.v3.UserData.Generic.Actor;

/**
 * One granted action on a resource, as returned by the permission endpoint.
 */
public class Permission {

    /**
     * actor and maxLimits have getters but no setters; among the shown code, only subclasses and
     * this package can assign them.
     */
    protected Actor actor;
    protected String action;
    protected Resource resource;
    protected MaxLimits maxLimits;

    public Actor getActor() {
        return actor;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource value) {
        this.resource = value;
    }

    public MaxLimits getMaxLimits() {
        return maxLimits;
    }

    /**
     * The resource the action is granted on.
     */
    public static class Resource {

        /**
         * Resource carries only this string; being a static nested class, it can be created
         * without a Permission.
         */
        protected String fiUserId;

        public String getFiUserId() {
            return fiUserId;
        }

        public void setFiUserId(String value) {
            this.fiUserId = value;
        }
    }
}
