/*
 * Holds one account's data as a mutable bean whose fields are read and written through plain
 * getters and setters, so any field may be null. Equality and hashing compare every field except
 * the public paymentInfoEnabled. For logs, toLoggableString copies a handful of fields into a
 * fresh Account and passes the custom data through getLoggableCustomData to filter it. It then
 * turns that copy into JSON with Gson, reporting failures as text instead of throwing.
 */
package com.nortaria.api.cufx.data.v3.Accounts;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.ValuePair;
import com.nortaria.api.cufx.data.v3.LocationInfo.Address;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions.TransactionList;
import com.nortaria.api.cufx.data.v3.UserData.Accounts.RateType;
import com.nortaria.api.cufx.data.v3.UserData.Generic.Meta;
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList;
import com.nortaria.api.cufx.data.v3.UserInfo.Id.IdType;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization of an instance fails with NotSerializableException if any non-null field
 * holds an object whose class does not implement Serializable, since every non-static,
 * non-transient field here is written.
 */
public class Account implements Serializable {

    /**
     * Fixed version stamp checked on deserialization; changing it makes streams written with the
     * old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4037471158805508444L;

    /** Unique identifier for this account. **/
    protected String accountId;

    /** Type of the account identifier. **/
    protected IdType idType;

    /** User-friendly description of the account. **/
    protected String description;

    /** Values: Checking, Savings, Loan, CreditCard, LineOfCredit, Mortgage, Investment and PrePaidCard **/
    protected AccountType type;

    /** User-friendly description of the general account type. **/
    protected String subType;

    /** Date the account was opened. **/
    protected Date openDate;

    /** Date the account was closed. **/
    protected Date closeDate;

    /** User-friendly name assigned to an account for easy identification. **/
    protected String accountNickName;

    /** Magnetic Ink Character Recognition account number. This is the MICR encoded account number. **/
    protected String micrAccountNumber;

    /** User-friendly branch in which the account exists. **/
    protected String branch;

    /** Actual balance on the account. **/
    protected Money actualBalance;

    /** Available balance on the account. **/
    protected Money availableBalance;

    /** Minimum balance for the account. **/
    protected Money minimumBalance;

    /** Routing Number associated with the account. **/
    protected String routingNumber;

    /** Address of the bank associated with the external account. **/
    protected Address externalAccountBankAddress;

    /** ISO 9362 value used to identify a specific destination for SWIFT transfers. **/
    protected String externalAccountSWIFTCode;

    /** ISO 13616 identifier used to specify an IBAN account. **/
    protected String externalAccountIBANCode;

    /** Bank code of the external account. **/
    protected String externalAccountBankCode;

    /** Flag to set up an external account **/
    protected Boolean externalAccountFlag;

    /** Flag to indicate that an external account flag has been verified **/
    protected Boolean externalAccountVerified;

    /** Flag to indicate that an external account can be used for transfer from **/
    protected Boolean externalTransferFrom;

    /** Flag to indicate that an external account can be used for transfer to **/
    protected Boolean externalTransferTo;

    /** Flag to indicate that an account can be used for transfer from **/
    protected Boolean transferFrom;

    /** Flag to indicate that an account can be used for transfer to **/
    protected Boolean transferTo;

    /** Rate type of the account. **/
    protected RateType rateType;

    /** Unique identifier for the source of the data. **/
    protected String sourceCode;

    /** Contains the identifiers in order of preference listing the party owners of the account. **/
    protected PartyIdList partyIdList;

    /** Reference to the relationship that the account belongs to. **/
    protected String relationshipId;

    /** Payment information flag. **/
    public Boolean paymentInfoEnabled;

    /** Custom name/value elements. **/
    protected CustomData customData;

    /** Metadata about the account. **/
    protected Meta meta;

    /** List of transactions in an account. **/
    protected TransactionList transactionList;

    public String getAccountId() {
        return accountId;
    }

    /**
     * Stores the value as given with no format or null check, as does every other setter in this
     * class.
     */
    public void setAccountId(final String value) {
        this.accountId = value;
    }

    public IdType getIdType() {
        return idType;
    }

    public void setIdType(final IdType value) {
        this.idType = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String value) {
        this.description = value;
    }

    public AccountType getType() {
        return type;
    }

    public void setType(final AccountType value) {
        this.type = value;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(final String value) {
        this.subType = value;
    }

    /**
     * Returns the stored Date object itself, and java.util.Date is mutable, so calling setTime on
     * the result changes this account's open date and its hash code; setOpenDate likewise keeps
     * the caller's object rather than a copy.
     */
    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(final Date value) {
        this.openDate = value;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(final Date value) {
        this.closeDate = value;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public void setAccountNickName(final String value) {
        this.accountNickName = value;
    }

    public String getMicrAccountNumber() {
        return micrAccountNumber;
    }

    public void setMicrAccountNumber(final String value) {
        this.micrAccountNumber = value;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(final String value) {
        this.branch = value;
    }

    /**
     * Returns the stored Money object; toLoggableString puts this same object into its copy, so
     * the logged JSON shows its state at the moment of serialization.
     */
    public Money getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(final Money value) {
        this.actualBalance = value;
    }

    public Money getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(final Money value) {
        this.availableBalance = value;
    }

    public Money getMinimumBalance() {
        return minimumBalance;
    }

    public void setMinimumBalance(final Money value) {
        this.minimumBalance = value;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(final String value) {
        this.routingNumber = value;
    }

    public Address getExternalAccountBankAddress() {
        return externalAccountBankAddress;
    }

    public void setExternalAccountBankAddress(final Address value) {
        this.externalAccountBankAddress = value;
    }

    public String getExternalAccountSWIFTCode() {
        return externalAccountSWIFTCode;
    }

    public void setExternalAccountSWIFTCode(final String value) {
        this.externalAccountSWIFTCode = value;
    }

    public String getExternalAccountIBANCode() {
        return externalAccountIBANCode;
    }

    public void setExternalAccountIBANCode(final String value) {
        this.externalAccountIBANCode = value;
    }

    public String getExternalAccountBankCode() {
        return externalAccountBankCode;
    }

    public void setExternalAccountBankCode(final String value) {
        this.externalAccountBankCode = value;
    }

    /**
     * The only Boolean getter here that maps null to false; the field itself keeps null, so equals
     * and hashCode still tell a null flag apart from an explicit false, and toLoggableString
     * copies the raw field.
     */
    public Boolean isExternalAccountFlag() {
        return (externalAccountFlag == null) ? false : externalAccountFlag;
    }

    public void setExternalAccountFlag(final Boolean value) {
        this.externalAccountFlag = value;
    }

    /**
     * Returns the raw field, which may be null, so using the result directly in a condition such
     * as if (account.isExternalAccountVerified()) throws NullPointerException on unboxing when the
     * value was never set; the transfer getters below behave the same way.
     */
    public Boolean isExternalAccountVerified() {
        return externalAccountVerified;
    }

    public void setExternalAccountVerified(final Boolean value) {
        this.externalAccountVerified = value;
    }

    public Boolean isExternalTransferFrom() {
        return externalTransferFrom;
    }

    public void setExternalTransferFrom(final Boolean value) {
        this.externalTransferFrom = value;
    }

    public Boolean isExternalTransferTo() {
        return externalTransferTo;
    }

    public void setExternalTransferTo(final Boolean value) {
        this.externalTransferTo = value;
    }

    public Boolean isTransferFrom() {
        return transferFrom;
    }

    public void setTransferFrom(final Boolean value) {
        this.transferFrom = value;
    }

    public Boolean isTransferTo() {
        return transferTo;
    }

    public void setTransferTo(final Boolean value) {
        this.transferTo = value;
    }

    public RateType getRateType() {
        return rateType;
    }

    public void setRateType(final RateType value) {
        this.rateType = value;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(final String value) {
        this.sourceCode = value;
    }

    public PartyIdList getPartyIdList() {
        return partyIdList;
    }

    public void setPartyIdList(final PartyIdList value) {
        this.partyIdList = value;
    }

    public String getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(final String value) {
        this.relationshipId = value;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(final CustomData value) {
        this.customData = value;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(final Meta value) {
        this.meta = value;
    }

    public TransactionList getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(final TransactionList transactionList) {
        this.transactionList = transactionList;
    }

    /**
     * Serializes a reduced copy of this account, holding only fields meant for logging, to JSON.
     */
    public String toLoggableString() {
        // Exceptions raised while building or serializing the copy, including a
        // NullPointerException from a custom data entry with a null name, are caught and returned
        // as a message string, so callers get text back rather than an exception.
        try {
            // Fields not copied below stay null, and a default Gson instance leaves null fields
            // out of its output, so the JSON holds only the copied fields; the balance objects are
            // assigned by reference, not duplicated.
            final Account loggableAccount = new Account();
            loggableAccount.accountId = this.accountId;
            loggableAccount.actualBalance = this.actualBalance;
            loggableAccount.availableBalance = this.availableBalance;
            // Copies the raw field rather than calling isExternalAccountFlag, so an unset flag is
            // omitted from the JSON instead of appearing as false.
            loggableAccount.externalAccountFlag = this.externalAccountFlag;
            loggableAccount.relationshipId = this.relationshipId;
            // Replaces the full custom data with its filtered version; for example, entries named
            // LoanType and Ordering are kept while an entry with any unlisted name is dropped.
            loggableAccount.customData = this.getLoggableCustomData();

            // Default Gson settings serialize the fields by reflection and skip static ones such
            // as serialVersionUID; a new builder is created on every call.
            return new GsonBuilder().create().toJson(loggableAccount);
        } catch (final Exception e) {
            // If the exception carries no message, the %s placeholder prints the word null.
            return String.format("An exception occurred while trying to convert the Account object to a loggable string: %s",
                    e.getMessage());
        }
    }

    // Keeps only the custom data entries whose names are on the loggable list.
    private CustomData getLoggableCustomData() {
        // No custom data yields null, which leaves the field out of the loggable JSON.
        if (this.customData == null) return null;

        // Fresh container for the kept entries; the account's own custom data is only read here.
        final CustomData loggableCustomData = new CustomData();
        // Entries are visited in the order getValuePair returns them, which sets the order of the
        // kept entries.
        for (final ValuePair valuePair : this.customData.getValuePair()) {
            final String valuePairName = valuePair.getName();
            // A switch on a String matches names exactly and case-sensitively, so loanType would
            // be dropped; a null name throws NullPointerException, which toLoggableString catches,
            // turning its whole result into the error message.
            switch (valuePairName) {
            case "AccountTypeFlags":
            case "AccountTypeCoreName":
            case "AccountTypeHideAccountDetails":
            case "HasMasterRights":
            case "AccountTypeDisplayName":
            case "BalanceAsOfDate":
            case "DisplayedBalance":
            case "ThemeColorIndex":
            case "HiddenByEndUser":
            case "AccountTypeClassName":
            case "Ordering":
            case "IsPayoffCalculatorDisplayed":
            case "AllowRDC":
            case "LoanType":
                // Every listed name falls through to this one add, and two entries sharing an
                // allowed name are both kept.
                loggableCustomData.add(valuePair);
                break;
            // Any name not listed is left out of the loggable copy.
            default:
                break;
            }
        }

        // Returned even when nothing matched, giving an empty container rather than null.
        return loggableCustomData;
    }

    /**
     * Checks stop at the first field that differs; two null fields count as equal, while null
     * against a value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // plain Account, even with identical fields, which keeps the comparison symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        final Account account = (Account) o;

        if (accountId != null ? !accountId.equals(account.accountId) : account.accountId != null) return false;
        // idType, type and rateType are compared with != on references; for an enum such as
        // AccountType that is the same as value equality.
        if (idType != account.idType) return false;
        if (description != null ? !description.equals(account.description) : account.description != null) return false;
        if (type != account.type) return false;
        if (subType != null ? !subType.equals(account.subType) : account.subType != null) return false;
        if (openDate != null ? !openDate.equals(account.openDate) : account.openDate != null) return false;
        if (closeDate != null ? !closeDate.equals(account.closeDate) : account.closeDate != null) return false;
        if (accountNickName != null ? !accountNickName.equals(account.accountNickName) : account.accountNickName != null) return false;
        if (micrAccountNumber != null ? !micrAccountNumber.equals(account.micrAccountNumber) : account.micrAccountNumber != null) return false;
        if (branch != null ? !branch.equals(account.branch) : account.branch != null) return false;
        if (actualBalance != null ? !actualBalance.equals(account.actualBalance) : account.actualBalance != null) return false;
        if (availableBalance != null ? !availableBalance.equals(account.availableBalance) : account.availableBalance != null) return false;
        if (minimumBalance != null ? !minimumBalance.equals(account.minimumBalance) : account.minimumBalance != null) return false;
        if (routingNumber != null ? !routingNumber.equals(account.routingNumber) : account.routingNumber != null) return false;
        if (externalAccountBankAddress != null ? !externalAccountBankAddress.equals(account.externalAccountBankAddress) : account.externalAccountBankAddress != null) return false;
        if (externalAccountSWIFTCode != null ? !externalAccountSWIFTCode.equals(account.externalAccountSWIFTCode) : account.externalAccountSWIFTCode != null) return false;
        if (externalAccountIBANCode != null ? !externalAccountIBANCode.equals(account.externalAccountIBANCode) : account.externalAccountIBANCode != null) return false;
        if (externalAccountBankCode != null ? !externalAccountBankCode.equals(account.externalAccountBankCode) : account.externalAccountBankCode != null) return false;
        // Boolean.equals treats null and false as different, so two accounts differing only by an
        // unset versus a false flag are unequal.
        if (externalAccountFlag != null ? !externalAccountFlag.equals(account.externalAccountFlag) : account.externalAccountFlag != null) return false;
        if (externalAccountVerified != null ? !externalAccountVerified.equals(account.externalAccountVerified) : account.externalAccountVerified != null) return false;
        if (externalTransferFrom != null ? !externalTransferFrom.equals(account.externalTransferFrom) : account.externalTransferFrom != null) return false;
        if (externalTransferTo != null ? !externalTransferTo.equals(account.externalTransferTo) : account.externalTransferTo != null) return false;
        if (transferFrom != null ? !transferFrom.equals(account.transferFrom) : account.transferFrom != null) return false;
        if (transferTo != null ? !transferTo.equals(account.transferTo) : account.transferTo != null) return false;
        if (rateType != account.rateType) return false;
        if (sourceCode != null ? !sourceCode.equals(account.sourceCode) : account.sourceCode != null) return false;
        if (partyIdList != null ? !partyIdList.equals(account.partyIdList) : account.partyIdList != null) return false;
        if (relationshipId != null ? !relationshipId.equals(account.relationshipId) : account.relationshipId != null) return false;
        if (customData != null ? !customData.equals(account.customData) : account.customData != null) return false;
        if (meta != null ? !meta.equals(account.meta) : account.meta != null) return false;
        // The last field decides the result directly instead of through another early return.
        return transactionList != null ? transactionList.equals(account.transactionList) : account.transactionList == null;
    }

    /**
     * Combines the same fields equals uses, so equal accounts get equal hash codes as long as each
     * field type keeps that rule too; changing a field while the account is a key in a HashMap or
     * HashSet changes its hash and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        // Null fields count as 0 and each of the 30 following steps multiplies by 31 before
        // adding, so an account with every field null hashes to 0, and one with only accountId set
        // to a string of hash h hashes to h times 31 to the 30th power, with int overflow simply
        // wrapping to 32 bits.
        int result = accountId != null ? accountId.hashCode() : 0;
        result = 31 * result + (idType != null ? idType.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (subType != null ? subType.hashCode() : 0);
        result = 31 * result + (openDate != null ? openDate.hashCode() : 0);
        result = 31 * result + (closeDate != null ? closeDate.hashCode() : 0);
        result = 31 * result + (accountNickName != null ? accountNickName.hashCode() : 0);
        result = 31 * result + (micrAccountNumber != null ? micrAccountNumber.hashCode() : 0);
        result = 31 * result + (branch != null ? branch.hashCode() : 0);
        result = 31 * result + (actualBalance != null ? actualBalance.hashCode() : 0);
        result = 31 * result + (availableBalance != null ? availableBalance.hashCode() : 0);
        result = 31 * result + (minimumBalance != null ? minimumBalance.hashCode() : 0);
        result = 31 * result + (routingNumber != null ? routingNumber.hashCode() : 0);
        result = 31 * result + (externalAccountBankAddress != null ? externalAccountBankAddress.hashCode() : 0);
        result = 31 * result + (externalAccountSWIFTCode != null ? externalAccountSWIFTCode.hashCode() : 0);
        result = 31 * result + (externalAccountIBANCode != null ? externalAccountIBANCode.hashCode() : 0);
        result = 31 * result + (externalAccountBankCode != null ? externalAccountBankCode.hashCode() : 0);
        result = 31 * result + (externalAccountFlag != null ? externalAccountFlag.hashCode() : 0);
        result = 31 * result + (externalAccountVerified != null ? externalAccountVerified.hashCode() : 0);
        result = 31 * result + (externalTransferFrom != null ? externalTransferFrom.hashCode() : 0);
        result = 31 * result + (externalTransferTo != null ? externalTransferTo.hashCode() : 0);
        result = 31 * result + (transferFrom != null ? transferFrom.hashCode() : 0);
        result = 31 * result + (transferTo != null ? transferTo.hashCode() : 0);
        result = 31 * result + (rateType != null ? rateType.hashCode() : 0);
        result = 31 * result + (sourceCode != null ? sourceCode.hashCode() : 0);
        result = 31 * result + (partyIdList != null ? partyIdList.hashCode() : 0);
        result = 31 * result + (relationshipId != null ? relationshipId.hashCode() : 0);
        result = 31 * result + (customData != null ? customData.hashCode() : 0);
        result = 31 * result + (meta != null ? meta.hashCode() : 0);
        result = 31 * result + (transactionList != null ? transactionList.hashCode() : 0);
        return result;
    }
}
