/*
 * A mutable holder of one ArtifactIdList; the getter returns null until a value is set.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

/**
 * Selects artifacts by id.
 */
public class ArtifactFilter {

    protected ArtifactIdList artifactIdList;

    public ArtifactIdList getArtifactIdList() {
        return artifactIdList;
    }

    public void setArtifactIdList(ArtifactIdList value) {
        this.artifactIdList = value;
    }
}
