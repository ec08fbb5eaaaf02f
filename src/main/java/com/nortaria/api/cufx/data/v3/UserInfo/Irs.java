/*
 * Holds tax identification data and backup withholding details as a mutable bean. Every field is a
 * nullable reference with a plain getter and setter, and no setter checks one field against
 * another. For example, a reason can be stored while backupWithholdingFlag is false or null.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

import com.nortaria.api.cufx.data.v3.UserInfo.Id.TaxIdType;

import java.math.BigInteger;
import java.util.Date;

public class Irs {
    protected String taxId;
    /**
     * Only records whether taxId is encrypted; this class stores and returns taxId unchanged and
     * performs no encryption or decryption.
     */
    protected Boolean taxIdEncrypted;
    protected TaxIdType taxIdType;
    protected Boolean reportingFlag;
    protected Boolean verifiedTaxIdFlag;
    /**
     * BigInteger has no upper bound, so the count cannot overflow here; nothing stops a negative
     * value from being set.
     */
    protected BigInteger taxIdWarningCount;
    protected Boolean backupWithholdingFlag;
    protected String backupWithholdingReason;
    protected String backupWithholdingExemptionReason;
    protected Date backupWithholdingEffectiveDate;

    /**
     * Returns the string exactly as set, whether or not taxIdEncrypted says it is encrypted.
     */
    public String getTaxId() {
        return this.taxId;
    }

    public void setTaxId(String value) {
        this.taxId = value;
    }

    public Boolean isTaxIdEncrypted() {
        return this.taxIdEncrypted;
    }

    public void setTaxIdEncrypted(Boolean value) {
        this.taxIdEncrypted = value;
    }

    public TaxIdType getTaxIdType() {
        return this.taxIdType;
    }

    public void setTaxIdType(TaxIdType value) {
        this.taxIdType = value;
    }

    /**
     * Each is-prefixed accessor in this class returns a boxed Boolean, so a flag that was never
     * set comes back as null, not false.
     */
    public Boolean isReportingFlag() {
        return this.reportingFlag;
    }

    public void setReportingFlag(Boolean value) {
        this.reportingFlag = value;
    }

    public Boolean isVerifiedTaxIdFlag() {
        return this.verifiedTaxIdFlag;
    }

    public void setVerifiedTaxIdFlag(Boolean value) {
        this.verifiedTaxIdFlag = value;
    }

    public BigInteger getTaxIdWarningCount() {
        return this.taxIdWarningCount;
    }

    public void setTaxIdWarningCount(BigInteger value) {
        this.taxIdWarningCount = value;
    }

    /**
     * Not tied to the reason, exemption reason or effective date fields, which can be set or
     * cleared regardless of this value.
     */
    public Boolean isBackupWithholdingFlag() {
        return this.backupWithholdingFlag;
    }

    public void setBackupWithholdingFlag(Boolean value) {
        this.backupWithholdingFlag = value;
    }

    public String getBackupWithholdingReason() {
        return this.backupWithholdingReason;
    }

    public void setBackupWithholdingReason(String value) {
        this.backupWithholdingReason = value;
    }

    public String getBackupWithholdingExemptionReason() {
        return this.backupWithholdingExemptionReason;
    }

    public void setBackupWithholdingExemptionReason(String value) {
        this.backupWithholdingExemptionReason = value;
    }

    /**
     * Date is mutable and passed by reference in both directions, so callers who keep it should
     * copy it before changing it.
     */
    public Date getBackupWithholdingEffectiveDate() {
        return this.backupWithholdingEffectiveDate;
    }

    public void setBackupWithholdingEffectiveDate(Date value) {
        this.backupWithholdingEffectiveDate = value;
    }

}
