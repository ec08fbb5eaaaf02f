/*
 * Holds a rule factor's type key and its flag. The flag can only be written here, while the type
 * can also be read back.
 */
package net.teldalix.dsb.connection_protector.entities;

/**
 * One factor of a risk rule: its type key and value.
 */
public class Factor {
    private String type;
    private boolean value;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
