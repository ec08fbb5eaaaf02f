/*
 * Holds groups that each carry a flag and a list of per-account preferences.
 */
package com.nortaria.api.cufx.data.v3.Preferences;

import java.util.List;

public class SnapshotPreference {

    public List<Group> groups;

    /**
     * Group and AccountPref are non-static inner classes, so Java code that creates one needs an
     * enclosing SnapshotPreference instance.
     */
    public class Group {
        public String accountTypeClassName;
        public boolean showAggregate;
        public List<AccountPref> accounts;
    }

    public class AccountPref {
        public String accountId;
        public boolean showDetail;
    }
}
