/*
 * Describes one stored artifact: its id, type, external id, raw content bytes, name, description,
 * owner, four lifecycle dates, compression type, archived flag and custom data. Every field is a
 * plain property with a getter and setter and no validation. Any of them may be null, and the
 * dates are not checked against each other.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

import java.util.Date;

public class Artifact {

    protected ArtifactId artifactId;
    protected String artifactType;
    protected String externalId;
    /**
     * Content is held as raw bytes. The compression type string is stored separately, and nothing
     * in this class compresses or decompresses the array.
     */
    protected byte[] artifact;
    protected String artifactName;
    protected String artifactDescription;
    protected String artifactOwner;
    /**
     * These are java.util.Date objects kept by reference, so changing a Date after setting it, or
     * one returned by a getter, changes this artifact.
     */
    protected Date artifactCreationDate;
    protected Date artifactModifiedDate;
    protected Date artifactArchivedDate;
    protected Date artifactDeletedDate;
    protected String artifactCompressionType;
    /**
     * Boxed so an unset flag stays null, distinct from false.
     */
    protected Boolean artifactArchived;
    protected CustomData customData;

    public ArtifactId getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(ArtifactId value) {
        this.artifactId = value;
    }

    public String getArtifactType() {
        return artifactType;
    }

    public void setArtifactType(String value) {
        this.artifactType = value;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this object.
     */
    public byte[] getArtifact() {
        return artifact;
    }

    /**
     * Stores the given array reference without copying it.
     */
    public void setArtifact(byte[] value) {
        this.artifact = value;
    }

    public String getArtifactName() {
        return artifactName;
    }

    public void setArtifactName(String value) {
        this.artifactName = value;
    }

    public String getArtifactDescription() {
        return artifactDescription;
    }

    public void setArtifactDescription(String value) {
        this.artifactDescription = value;
    }

    public String getArtifactOwner() {
        return artifactOwner;
    }

    public void setArtifactOwner(String value) {
        this.artifactOwner = value;
    }

    public Date getArtifactCreationDate() {
        return artifactCreationDate;
    }

    public void setArtifactCreationDate(Date value) {
        this.artifactCreationDate = value;
    }

    public Date getArtifactModifiedDate() {
        return artifactModifiedDate;
    }

    public void setArtifactModifiedDate(Date value) {
        this.artifactModifiedDate = value;
    }

    public Date getArtifactArchivedDate() {
        return artifactArchivedDate;
    }

    public void setArtifactArchivedDate(Date value) {
        this.artifactArchivedDate = value;
    }

    public Date getArtifactDeletedDate() {
        return artifactDeletedDate;
    }

    public void setArtifactDeletedDate(Date value) {
        this.artifactDeletedDate = value;
    }

    public String getArtifactCompressionType() {
        return artifactCompressionType;
    }

    public void setArtifactCompressionType(String value) {
        this.artifactCompressionType = value;
    }

    /**
     * Returns Boolean rather than boolean. Assigning a null result to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean isArtifactArchived() {
        return artifactArchived;
    }

    public void setArtifactArchived(Boolean value) {
        this.artifactArchived = value;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
