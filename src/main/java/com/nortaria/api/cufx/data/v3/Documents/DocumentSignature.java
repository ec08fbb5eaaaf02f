package com.nortaria.api.cufx.data.v3.Documents;

import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId;
import com.nortaria.api.cufx.data.v3.UserData.ViewedConfirmationStatus;

import java.util.Date;

/**
 * Represents details about a signature associated with a document.
 * <p>
 * <p>
 */
public class DocumentSignature {

  protected DocumentSignatureType documentSignatureType;
  protected String signaturePurpose;
  protected ArtifactId signatureArtifactId;
  /**
   * Stored as given with no time zone handling. A Date is an instant, so formatting decides the
   * zone shown.
   */
  protected Date documentSignedDateTime;
  protected String signaturePartyId;
  /**
   * This is free text. No address format is checked.
   */
  protected String signedWithIpAddress;
  /**
   * Fingerprint, algorithm, certificate and key are opaque strings. Nothing here checks that they
   * agree with one another or with the document.
   */
  protected String documentDigitalFingerprint;
  protected String documentDigitalAlgorithm;
  protected String documentDigitalCertificate;
  protected String usersPublicKey;
  /**
   * The viewed value and status are set separately, and neither setter updates the other.
   */
  protected String viewedConfirmationValue;
  protected ViewedConfirmationStatus viewedConfirmationStatus;

  /**
   * Gets the value of the documentSignatureType property.
   *
   * @return possible object is {@link DocumentSignatureType }
   */
  public DocumentSignatureType getDocumentSignatureType() {
    return documentSignatureType;
  }

  /**
   * Sets the value of the documentSignatureType property.
   *
   * @param value allowed object is {@link DocumentSignatureType }
   */
  public void setDocumentSignatureType(DocumentSignatureType value) {
    this.documentSignatureType = value;
  }

  /**
   * Gets the value of the signaturePurpose property.
   *
   * @return possible object is {@link String }
   */
  public String getSignaturePurpose() {
    return signaturePurpose;
  }

  /**
   * Sets the value of the signaturePurpose property.
   *
   * @param value allowed object is {@link String }
   */
  public void setSignaturePurpose(String value) {
    this.signaturePurpose = value;
  }

  /**
   * Gets the value of the signatureArtifactId property.
   *
   * @return possible object is {@link ArtifactId }
   */
  public ArtifactId getSignatureArtifactId() {
    return signatureArtifactId;
  }

  /**
   * Sets the value of the signatureArtifactId property.
   *
   * @param value allowed object is {@link ArtifactId }
   */
  public void setSignatureArtifactId(ArtifactId value) {
    this.signatureArtifactId = value;
  }

  /**
   * Gets the value of the documentSignedDateTime property.
   *
   * @return possible object is {@link Date }
   */
  public Date getDocumentSignedDateTime() {
    return documentSignedDateTime;
  }

  /**
   * Sets the value of the documentSignedDateTime property.
   *
   * @param value allowed object is {@link Date }
   */
  public void setDocumentSignedDateTime(Date value) {
    this.documentSignedDateTime = value;
  }

  /**
   * Gets the value of the signaturePartyId property.
   *
   * @return possible object is {@link String }
   */
  public String getSignaturePartyId() {
    return signaturePartyId;
  }

  /**
   * Sets the value of the signaturePartyId property.
   *
   * @param value allowed object is {@link String }
   */
  public void setSignaturePartyId(String value) {
    this.signaturePartyId = value;
  }

  /**
   * Gets the value of the signedWithIpAddress property.
   *
   * @return possible object is {@link String }
   */
  public String getSignedWithIpAddress() {
    return signedWithIpAddress;
  }

  /**
   * Sets the value of the signedWithIpAddress property.
   *
   * @param value allowed object is {@link String }
   */
  public void setSignedWithIpAddress(String value) {
    this.signedWithIpAddress = value;
  }

  /**
   * Gets the value of the documentDigitalFingerprint property.
   *
   * @return possible object is {@link String }
   */
  public String getDocumentDigitalFingerprint() {
    return documentDigitalFingerprint;
  }

  /**
   * Sets the value of the documentDigitalFingerprint property.
   *
   * @param value allowed object is {@link String }
   */
  public void setDocumentDigitalFingerprint(String value) {
    this.documentDigitalFingerprint = value;
  }

  /**
   * Gets the value of the documentDigitalAlgorithm property.
   *
   * @return possible object is {@link String }
   */
  public String getDocumentDigitalAlgorithm() {
    return documentDigitalAlgorithm;
  }

  /**
   * Sets the value of the documentDigitalAlgorithm property.
   *
   * @param value allowed object is {@link String }
   */
  public void setDocumentDigitalAlgorithm(String value) {
    this.documentDigitalAlgorithm = value;
  }

  /**
   * Gets the value of the documentDigitalCertificate property.
   *
   * @return possible object is {@link String }
   */
  public String getDocumentDigitalCertificate() {
    return documentDigitalCertificate;
  }

  /**
   * Sets the value of the documentDigitalCertificate property.
   *
   * @param value allowed object is {@link String }
   */
  public void setDocumentDigitalCertificate(String value) {
    this.documentDigitalCertificate = value;
  }

  /**
   * Gets the value of the usersPublicKey property.
   *
   * @return possible object is {@link String }
   */
  public String getUsersPublicKey() {
    return usersPublicKey;
  }

  /**
   * Sets the value of the usersPublicKey property.
   *
   * @param value allowed object is {@link String }
   */
  public void setUsersPublicKey(String value) {
    this.usersPublicKey = value;
  }

  /**
   * Gets the value of the viewedConfirmationValue property.
   *
   * @return possible object is {@link String }
   */
  public String getViewedConfirmationValue() {
    return viewedConfirmationValue;
  }

  /**
   * Sets the value of the viewedConfirmationValue property.
   *
   * @param value allowed object is {@link String }
   */
  public void setViewedConfirmationValue(String value) {
    this.viewedConfirmationValue = value;
  }

  /**
   * Gets the value of the viewedConfirmationStatus property.
   *
   * @return possible object is {@link ViewedConfirmationStatus }
   */
  public ViewedConfirmationStatus getViewedConfirmationStatus() {
    return viewedConfirmationStatus;
  }

  /**
   * Sets the value of the viewedConfirmationStatus property.
   *
   * @param value allowed object is {@link ViewedConfirmationStatus }
   */
  public void setViewedConfirmationStatus(ViewedConfirmationStatus value) {
    this.viewedConfirmationStatus = value;
  }

}
