/*
 * Wraps a list of signature kinds so callers always get a usable list from the constructors and
 * the getter.
 */
package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DocumentSignatureTypeList {

    protected List<DocumentSignatureType> documentSignatureType;

    public DocumentSignatureTypeList() {
        this(null);
    }

    /**
     * A given list is stored by reference, so the caller's later edits show up here. A null list
     * is replaced by a new empty one.
     */
    public DocumentSignatureTypeList(List<DocumentSignatureType> documentSignatureType) {
        if (documentSignatureType == null) {
            this.documentSignatureType = new ArrayList();
        } else {
            this.documentSignatureType = documentSignatureType;
        }
    }

    /**
     * Returns the live list. The null check guards the protected field, which a subclass could set
     * to null.
     */
    public List<DocumentSignatureType> getDocumentSignatureType() {
        if (documentSignatureType == null) {
            documentSignatureType = new ArrayList();
        }
        return this.documentSignatureType;
    }

}
