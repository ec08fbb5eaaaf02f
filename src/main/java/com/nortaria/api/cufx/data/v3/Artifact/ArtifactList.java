/*
 * Holds a list of Artifact entries, created empty on first read, so the getter never returns null.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

import java.util.ArrayList;
import java.util.List;

public class ArtifactList {

    protected List<Artifact> artifact;

    public List<Artifact> getArtifact() {
        if (artifact == null) {
            artifact = new ArrayList<Artifact>();
        }
        return this.artifact;
    }

}
