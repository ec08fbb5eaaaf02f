/*
 * Wraps a list of artifact ids that add and getArtifactId both reach.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

import java.util.ArrayList;
import java.util.List;

public class ArtifactIdList {

    protected List<ArtifactId> artifactId;

    public ArtifactIdList() {
        this(null);
    }

    /**
     * Keeps the caller's list itself rather than a copy, replacing only null with a new empty
     * list.
     */
    public ArtifactIdList(List<ArtifactId> artifactId) {
        if (artifactId == null) {
            artifactId = new ArrayList<ArtifactId>();
        }
        this.artifactId = artifactId;
    }

    public List<ArtifactId> getArtifactId() {
        if (artifactId == null) {
            artifactId = new ArrayList<ArtifactId>();
        }
        return this.artifactId;
    }

    /**
     * Appends without checks, so duplicate and null ids are kept.
     */
    public void add(ArtifactId artifactId) {
        if (this.artifactId == null) {
            this.artifactId = new ArrayList<ArtifactId>();
        }

        this.artifactId.add(artifactId);
    }

}
