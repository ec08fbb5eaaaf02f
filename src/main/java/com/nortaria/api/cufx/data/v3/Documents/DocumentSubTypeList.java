/*
 * Holds a list of document sub-type strings and never hands callers a null list.
 */
package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DocumentSubTypeList {

    protected List<String> documentSubType;

    public DocumentSubTypeList() {
        this(null);
    }

    /**
     * A non-null argument is kept by reference rather than copied. Null becomes an empty
     * ArrayList.
     */
    public DocumentSubTypeList(List<String> documentSubType) {
        if (documentSubType == null) {
            this.documentSubType = new ArrayList();
        } else {
            this.documentSubType = documentSubType;
        }
    }

    /**
     * The returned list is the stored one, so adding to it changes this object.
     */
    public List<String> getDocumentSubType() {
        if (documentSubType == null) {
            documentSubType = new ArrayList();
        }
        return this.documentSubType;
    }

}
