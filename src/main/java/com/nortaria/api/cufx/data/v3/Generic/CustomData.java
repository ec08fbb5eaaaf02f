/*
 * Holds an ordered list of ValuePair entries. Constructors, the getter and add() all replace a
 * null list with an empty one before use. Equality and hash code depend only on that list, so two
 * objects with the same pairs in the same order are equal.
 */
package com.nortaria.api.cufx.data.v3.Generic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomData implements Serializable {
    private static final long serialVersionUID = 8643043265646415985L;

    protected List<ValuePair> valuePair;

    public CustomData() {
        this(null);
    }

    /**
     * A non-null list is stored by reference and not copied. Null becomes an empty list, so a
     * fresh object has zero pairs.
     */
    public CustomData(List<ValuePair> valuePair) {
        if (valuePair == null) {
            this.valuePair = new ArrayList();
        } else {
            this.valuePair = valuePair;
        }
    }

    public List<ValuePair> getValuePair() {
        if (valuePair == null) {
            valuePair = new ArrayList();
        }

        return this.valuePair;
    }

    /**
     * Appends to the end and keeps duplicates. It also creates the list first, because the
     * protected field could have been nulled.
     */
    public void add(ValuePair pair) {
        if (valuePair == null) {
            valuePair = new ArrayList();
        }

        valuePair.add(pair);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CustomData that = (CustomData) o;

        // List equality is order-sensitive, so [a, b] and [b, a] are not equal. The getClass check
        // makes a subclass instance never equal to a base instance.
        return valuePair != null ? valuePair.equals(that.valuePair) : that.valuePair == null;
    }

    @Override
    public int hashCode() {
        // Uses the list's hash so that equal objects, which have equal lists, also get equal
        // hashes.
        return valuePair != null ? valuePair.hashCode() : 0;
    }
}
