/*
 * Wraps a list of relationship ids that is never null after construction.
 */
package com.nortaria.api.cufx.data.v3.Relationships;

import java.util.ArrayList;
import java.util.List;

public class RelationshipIdList {

    protected List<String> relationshipId;

    public RelationshipIdList() {
        this(null);
    }

    /**
     * A null argument yields a new empty list; a non-null argument is kept as the same list
     * object, so later changes made by the caller show here.
     */
    public RelationshipIdList(List<String> relationshipId) {
        if(relationshipId == null) {
            this.relationshipId = new ArrayList<>();
        } else {
            this.relationshipId = relationshipId;
        }
    }

    public List<String> getRelationshipId() {
        // Checks for null again because the protected field can be reassigned after construction.
        if(this.relationshipId == null) {
            this.relationshipId = new ArrayList<>();
        }
        return this.relationshipId;
    }
}
