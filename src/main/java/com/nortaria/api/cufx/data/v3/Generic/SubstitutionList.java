/*
 * Wraps a list of Substitution entries and never returns a null list to callers.
 */
package com.nortaria.api.cufx.data.v3.Generic;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SubstitutionList {

    protected List<Substitution> substitution;

    public SubstitutionList() {
        this(null);
    }

    /**
     * Keeps the caller's list itself, so both sides see each other's changes. Null is swapped for
     * an empty ArrayList.
     */
    public SubstitutionList(List<Substitution> substitution) {
        if (substitution == null) {
            this.substitution = new ArrayList();
        } else {
            this.substitution = substitution;
        }
    }

    /**
     * Returns the stored list, recreating it only if the protected field was set to null.
     */
    public List<Substitution> getSubstitution() {
        if (substitution == null) {
            substitution = new ArrayList();
        }
        return this.substitution;
    }

}
