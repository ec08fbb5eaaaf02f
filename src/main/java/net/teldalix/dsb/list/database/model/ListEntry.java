/*
 * Holds the signature and package name of one list row.
 */
package net.teldalix.dsb.list.database.model;

import net.teldalix.dsb.database.listener.DbRecord;

public class ListEntry extends DbRecord {

    private String signature;
    private String packageName;

    public String getSignature() {
        return signature;
    }

    /**
     * Null or empty input is ignored, so the field keeps its earlier value or stays null. A null
     * package name makes CheckEntryExistsAction match on signature alone.
     */
    public void setSignature(String signature) {
        if (signature != null && !signature.isEmpty()){
            this.signature = signature;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        if (packageName != null && !packageName.isEmpty()) {
            this.packageName = packageName;
        }
    }
}
