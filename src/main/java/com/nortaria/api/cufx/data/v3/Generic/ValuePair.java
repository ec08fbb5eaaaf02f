/*
 * A mutable pair of strings; the no-argument constructor leaves both null, and the other sets both
 * at once.
 */
package com.nortaria.api.cufx.data.v3.Generic;

/**
 * One name and value of a CustomData list.
 */
public class ValuePair {

    protected String name;
    protected String value;

    public ValuePair() {
    }

    public ValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Every setter's parameter is named value; each setter assigns only the field in its own name.
     */
    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
