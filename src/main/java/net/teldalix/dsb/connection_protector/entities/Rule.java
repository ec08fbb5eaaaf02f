/*
 * Holds a list of Factor items and an operation string; the two constants name the operations the
 * class declares, while setOperation stores any string unchanged.
 */
package net.teldalix.dsb.connection_protector.entities;

import java.util.ArrayList;

/**
 * RULE object to boolean condition rules.
 */
public class Rule {

    public static final String AND_OPERATION = "AND";
    public static final String OR_OPERATION = "OR";

    private ArrayList<Factor> data;

    private String operation;

    public ArrayList<Factor> getData() {
        return data;
    }

    public String getOperation() {
        return operation;
    }

    public void setData(ArrayList<Factor> data) {
        this.data = data;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
