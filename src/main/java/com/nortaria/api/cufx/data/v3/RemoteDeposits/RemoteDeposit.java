/*
 * Describes one deposited check: ids from several sides, check and routing numbers, an amount,
 * front and back images, a target account, a status, image validation issues and custom data. Each
 * field has a plain getter and setter with no validation, so any field may be null. Objects such
 * as Money, Artifact and the issue list are stored by reference, so changes made through a
 * returned object show up in this deposit.
 */
package com.nortaria.api.cufx.data.v3.RemoteDeposits;

import com.nortaria.api.cufx.data.v3.Artifact.Artifact;
import com.nortaria.api.cufx.data.v3.Errors.ImageValidationIssueList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;
import com.nortaria.api.cufx.data.v3.UserData.Loans.Status;

public class RemoteDeposit {

    /**
     * remoteDepositId, clientReferenceId and vendorReferenceId are separate strings, and nothing
     * here keeps them consistent with each other.
     */
    protected String remoteDepositId;
    protected String clientReferenceId;
    protected String vendorReferenceId;
    /**
     * The check number, routing transit number and micrCheckAccountNumber are kept as strings, so
     * leading zeros survive and no numeric format is checked.
     */
    protected String checkNumber;
    protected String routingTransitNumber;
    protected String micrCheckAccountNumber;
    protected Money amount;
    /**
     * This is a boxed Boolean, so isCropped can return null, and unboxing that into a boolean
     * throws NullPointerException.
     */
    protected Boolean cropped;
    /**
     * The front and back images are separate Artifact objects, and either one may be absent.
     */
    protected Artifact frontImage;
    protected Artifact backImage;
    protected String accountId;
    protected Status status;
    /**
     * Problems with the images are held in one separate list object rather than on each Artifact.
     */
    protected ImageValidationIssueList imageValidationIssueList;
    protected CustomData customData;

    public String getRemoteDepositId() {
        return remoteDepositId;
    }

    public void setRemoteDepositId(String remoteDepositId) {
        this.remoteDepositId = remoteDepositId;
    }

    public String getClientReferenceId() {
        return clientReferenceId;
    }

    public void setClientReferenceId(String clientReferenceId) {
        this.clientReferenceId = clientReferenceId;
    }

    public String getVendorReferenceId() {
        return vendorReferenceId;
    }

    public void setVendorReferenceId(String vendorReferenceId) {
        this.vendorReferenceId = vendorReferenceId;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public String getRoutingTransitNumber() {
        return routingTransitNumber;
    }

    public void setRoutingTransitNumber(String routingTransitNumber) {
        this.routingTransitNumber = routingTransitNumber;
    }

    public String getMicrCheckAccountNumber() {
        return micrCheckAccountNumber;
    }

    public void setMicrCheckAccountNumber(String micrCheckAccountNumber) {
        this.micrCheckAccountNumber = micrCheckAccountNumber;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Boolean isCropped() {
        return cropped;
    }

    public void setCropped(Boolean cropped) {
        this.cropped = cropped;
    }

    public Artifact getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(Artifact frontImage) {
        this.frontImage = frontImage;
    }

    public Artifact getBackImage() {
        return backImage;
    }

    public void setBackImage(Artifact backImage) {
        this.backImage = backImage;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ImageValidationIssueList getImageValidationIssueList() {
        return imageValidationIssueList;
    }

    public void setImageValidationIssueList(ImageValidationIssueList imageValidationIssueList) {
        this.imageValidationIssueList = imageValidationIssueList;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData customData) {
        this.customData = customData;
    }
}
