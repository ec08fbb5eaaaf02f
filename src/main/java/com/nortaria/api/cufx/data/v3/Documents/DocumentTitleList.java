package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DocumentTitleList {

    protected List<String> documentTitle;

    public DocumentTitleList() {
        this(null);
    }

    /**
     * The given list is held by reference, so the caller and this object share changes. Null input
     * becomes an empty list.
     */
    public DocumentTitleList(List<String> documentTitle) {
        if (documentTitle == null) {
            this.documentTitle = new ArrayList();
        } else {
            this.documentTitle = documentTitle;
        }
    }

    /**
     * Unlike the getter, this does not re-create a null field. It counts on the constructor having
     * already set the list.
     */
    public void add(String documentTitle) {
        this.documentTitle.add(documentTitle);
    }

    /**
     * Gets the value of the documentTitle property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it if absent. Any modification you make to the
     * returned list will be present inside this object.
     */
    public List<String> getDocumentTitle() {
        if (documentTitle == null) {
            documentTitle = new ArrayList();
        }
        return this.documentTitle;
    }

}
