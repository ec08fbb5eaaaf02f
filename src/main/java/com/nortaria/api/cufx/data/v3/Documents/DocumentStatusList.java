package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DocumentStatusList {

    protected List<DocumentStatus> documentStatus;

    public DocumentStatusList() {
        this(null);
    }

    /**
     * A caller's list is stored by reference, so both sides see the same elements. Null becomes a
     * new empty list.
     */
    public DocumentStatusList(List<DocumentStatus> documentStatus) {
        if (documentStatus == null) {
            this.documentStatus = new ArrayList();
        } else {
            this.documentStatus = documentStatus;
        }
    }

    /**
     * This appends to the live list. It relies on the constructors having replaced null, and a
     * null element is accepted.
     */
    public void add(DocumentStatus documentStatus) {
        this.documentStatus.add(documentStatus);
    }

    /**
     * Gets the value of the documentStatus property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it if absent. Any modification you make to the
     * returned list will be present inside this object.
     */
    public List<DocumentStatus> getDocumentStatus() {
        if (documentStatus == null) {
            documentStatus = new ArrayList();
        }
        return this.documentStatus;
    }

}
