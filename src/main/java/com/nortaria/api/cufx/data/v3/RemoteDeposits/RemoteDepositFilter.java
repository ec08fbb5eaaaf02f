/*
 * Collects the criteria for selecting remote deposits: arrays of account, deposit, party, status
 * and image issue values, start and end times, an image setting, an action list and actors. Array
 * getters return the stored array and setters keep the caller's array, so edits on either side are
 * shared. Arrays that were never set are null.
 */
package com.nortaria.api.cufx.data.v3.RemoteDeposits;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Actor;

import java.util.ArrayList;
import java.util.List;

public class RemoteDepositFilter {
    /**
     * accountIdList is protected while the other fields are private, so subclasses and classes in
     * this package can reach it directly.
     */
    protected String[] accountIdList;
    private String[] remoteDepositIdList;
    private String[] partyIdList;
    private String[] statusList;
    private String[] imageValidationIssueList;
    /**
     * The start and end date-times are string arrays, not single values or dates; nothing here
     * parses them or checks their order.
     */
    private String[] remoteDepositStartDateTime;
    private String[] remoteDepositEndDateTime;
    /**
     * includeImageOnRead is a String, not a boolean, so any text is stored as given.
     */
    private String includeImageOnRead;
    private String actionList;
    /**
     * actors has no setter; getActors creates an empty list on the first call and returns that
     * same list afterwards, so actors are added through it.
     */
    private List<Actor> actors;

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

    public String[] getAccountIdList() {
        return accountIdList;
    }

    public void setAccountIdList(String[] accountIdList) {
        this.accountIdList = accountIdList;
    }

    public String[] getRemoteDepositIdList() {
        return remoteDepositIdList;
    }

    public void setRemoteDepositIdList(String[] remoteDepositIdList) {
        this.remoteDepositIdList = remoteDepositIdList;
    }

    public String[] getPartyIdList() {
        return partyIdList;
    }

    public void setPartyIdList(String[] partyIdList) {
        this.partyIdList = partyIdList;
    }

    public String[] getStatusList() {
        return statusList;
    }

    public void setStatusList(String[] statusList) {
        this.statusList = statusList;
    }

    public String[] getImageValidationIssueList() {
        return imageValidationIssueList;
    }

    public void setImageValidationIssueList(String[] imageValidationIssueList) {
        this.imageValidationIssueList = imageValidationIssueList;
    }

    public String[] getRemoteDepositStartDateTime() {
        return remoteDepositStartDateTime;
    }

    public void setRemoteDepositStartDateTime(String[] remoteDepositStartDateTime) {
        this.remoteDepositStartDateTime = remoteDepositStartDateTime;
    }

    public String[] getRemoteDepositEndDateTime() {
        return remoteDepositEndDateTime;
    }

    public void setRemoteDepositEndDateTime(String[] remoteDepositEndDateTime) {
        this.remoteDepositEndDateTime = remoteDepositEndDateTime;
    }

    public String getIncludeImageOnRead() {
        return includeImageOnRead;
    }

    public void setIncludeImageOnRead(String includeImageOnRead) {
        this.includeImageOnRead = includeImageOnRead;
    }
}
