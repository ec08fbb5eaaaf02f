/*
 * An immutable trio of strings, a key, a label and a value; it is Serializable, so it can travel
 * in Intent extras and Bundles.
 */
package com.nortaria.api.data;

import java.io.Serializable;

/**
 * One named value of an account or transaction detail, with the label it is shown under.
 */
public class Field implements Serializable {
    /**
     * Pinned so serialized copies stay readable; change it when the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String displayName;
    private String value;

    public Field(String name, String displayName, String value) {
        this.name = name;
        this.displayName = displayName;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getValue() {
        return value;
    }
}
