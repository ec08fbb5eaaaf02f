package com.nortaria.api.cufx.data.v3.Accounts;

import com.nortaria.api.cufx.data.v3.Relationships.RelationshipIdList;
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList;

import java.util.Date;

/**
 * Query criteria for selecting accounts; a null field means that criterion was not given.
 */
public class AccountFilter {

    /** List of unique account identifiers. **/
    protected AccountIdList accountIdList;

    /** List of unique party identifiers. **/
    protected PartyIdList partyIdList;

    /** List of unique relationship identifiers. **/
    protected RelationshipIdList relationshipIdList;

    /** Filter for the account type. **/
    protected AccountTypeList accountTypeList;

    /** Flag to bring back external accounts in the list **/
    protected Boolean externalAccountFlag;

    /** Defines the start date/time for retrieving account transactions. **/
    protected Date transactionStartDateTime;

    /** Defines the end date/time for retrieving account transactions. **/
    protected Date transactionEndDateTime;

    public AccountIdList getAccountIdList() {
        return accountIdList;
    }

    public void setAccountIdList(final AccountIdList value) {
        this.accountIdList = value;
    }

    public PartyIdList getPartyIdList() {
        return partyIdList;
    }

    public void setPartyIdList(final PartyIdList value) {
        this.partyIdList = value;
    }

    public RelationshipIdList getRelationshipIdList() {
        return relationshipIdList;
    }

    public void setRelationshipIdList(final RelationshipIdList value) {
        this.relationshipIdList = value;
    }

    public AccountTypeList getAccountTypeList() {
        return accountTypeList;
    }

    public void setAccountTypeList(final AccountTypeList value) {
        this.accountTypeList = value;
    }

    /**
     * Returns the raw Boolean, so this may be null; unlike Account.isExternalAccountFlag it does
     * not turn null into false.
     */
    public Boolean isExternalAccountFlag() {
        return externalAccountFlag;
    }

    public void setExternalAccountFlag(final Boolean value) {
        this.externalAccountFlag = value;
    }

    public Date getTransactionStartDateTime() {
        return transactionStartDateTime;
    }

    public void setTransactionStartDateTime(final Date value) {
        this.transactionStartDateTime = value;
    }

    public Date getTransactionEndDateTime() {
        return transactionEndDateTime;
    }

    public void setTransactionEndDateTime(final Date value) {
        this.transactionEndDateTime = value;
    }
}
