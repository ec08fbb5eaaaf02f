/*
 * Wraps the Document list. Both constructors and the getter make sure callers always get a list,
 * never null.
 */
package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

/**
 * On the wire a bare JSON array of Document objects (see GsonDocumentListTypeAdapter).
 */
public class DocumentList {

    protected List<Document> document;

    public DocumentList() {
        // Passes null on purpose, so the no-argument constructor also starts from an empty list.
        this(null);
    }

    /**
     * A supplied list is kept by reference. Null becomes an empty list.
     */
    public DocumentList(List<Document> document) {
        if (document == null) {
            document = new ArrayList<Document>();
        }
        this.document = document;
    }

    public List<Document> getDocument() {
        if (document == null) {
            document = new ArrayList<Document>();
        }
        return this.document;
    }
}
