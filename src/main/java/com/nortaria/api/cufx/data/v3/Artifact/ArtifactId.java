/*
 * Identifies an artifact by a unique id string plus a CustomData key-value list.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

public class ArtifactId {
    protected String artifactUniqueId;
    protected CustomData artifactIdKeyValueList;

    public ArtifactId() {
        this(null, null);
    }

    public ArtifactId(String artifactUniqueId) {
        this(artifactUniqueId, null);
    }

    /**
     * Both shorter constructors delegate here, so every new instance gets a fresh empty CustomData
     * when none is passed. Only the setter can later make the list null.
     */
    public ArtifactId(String artifactUniqueId, CustomData artifactIdKeyValueList) {
        if (artifactIdKeyValueList == null) {
            artifactIdKeyValueList = new CustomData();
        }
        this.artifactUniqueId = artifactUniqueId;
        this.artifactIdKeyValueList = artifactIdKeyValueList;
    }

    public String getArtifactUniqueId() {
        return artifactUniqueId;
    }

    public void setArtifactUniqueId(String value) {
        this.artifactUniqueId = value;
    }

    public CustomData getArtifactIdKeyValueList() {
        return artifactIdKeyValueList;
    }

    public void setArtifactIdKeyValueList(CustomData value) {
        this.artifactIdKeyValueList = value;
    }

}
