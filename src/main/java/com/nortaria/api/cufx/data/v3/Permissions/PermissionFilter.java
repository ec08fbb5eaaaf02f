/*
 * Holds the criteria of a permission request: a list of actors, an action list kept as one string,
 * and a nested Resources object of id arrays. Every part is a mutable holder with no validation.
 */
package com.nortaria.api.cufx.data.v3.Permissions;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Actor;

import java.util.ArrayList;
import java.util.List;

public class PermissionFilter {

    /**
     * Created empty on the first call to getActors, which then returns that same list each time,
     * so callers add actors through the returned list since no setter exists.
     */
    protected List<Actor> actors;
    protected String actionList;
    protected Resources resources;

    public List<Actor> getActors() {
        if(actors == null) {
            actors = new ArrayList<>();
        }
        return actors;
    }

    public String getActionList() {
        return actionList;
    }

    public void setActionList(String actionList) {
        this.actionList = actionList;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Groups the id arrays a permission can cover; the getters return the stored array itself, so
     * edits to a returned array change this object.
     */
    public static class Resources {

        /**
         * accountIdList, cardIdList and relationshipIdList start null, so callers must check for
         * null before reading them.
         */
        protected String[] accountIdList;
        protected String[] cardIdList;
        protected String[] relationshipIdList;
        /**
         * Starts as a one-slot array, and setFiUserIdListElement overwrites slot 0, so a second
         * call replaces the first id instead of adding another.
         */
        protected String[] fiUserIdList = new String[1];

        public String[] getAccountIdList() {
            return accountIdList;
        }

        public String[] getFiUserIdList() {
            return fiUserIdList;
        }
        public void setFiUserIdListElement(String fiUserId) {
            this.fiUserIdList[0] = fiUserId;
        }

        public String[] getCardIdList() {
            return cardIdList;
        }

        public String[] getRelationshipIdList() {
            return relationshipIdList;
        }

        public void setAccountIdList(String[] accountIdList) {
            this.accountIdList = accountIdList;
        }

    }
}
