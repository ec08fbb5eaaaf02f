/*
 * Bundles a message context, an artifact filter and an artifact list into one message object.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

public class ArtifactMessage {

    protected MessageContext messageContext;
    protected ArtifactFilter artifactFilter;
    protected ArtifactList artifactList;

    public MessageContext getMessageContext() {
        return messageContext;
    }

    public void setMessageContext(MessageContext value) {
        this.messageContext = value;
    }

    public ArtifactFilter getArtifactFilter() {
        return artifactFilter;
    }

    public void setArtifactFilter(ArtifactFilter value) {
        this.artifactFilter = value;
    }

    /**
     * Unlike the list inside ArtifactList, this field is not created lazily. It stays null until
     * setArtifactList is called.
     */
    public ArtifactList getArtifactList() {
        return artifactList;
    }

    public void setArtifactList(ArtifactList value) {
        this.artifactList = value;
    }

}
