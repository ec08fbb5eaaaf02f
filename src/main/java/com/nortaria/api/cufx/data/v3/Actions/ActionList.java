/*
 * Holds a list of Action entries, created empty on first read so callers never get null.
 */
package com.nortaria.api.cufx.data.v3.Actions;

import java.util.ArrayList;
import java.util.List;

public class ActionList {

    protected List<Action> action;

    public  List<Action> getAction() {
        if (action == null) {
            action = new ArrayList<Action>();
        }
        return this.action;
    }

}
