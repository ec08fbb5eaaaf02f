package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DocumentTypeList {

    protected List<DocumentType> documentType;

    public DocumentTypeList() {
        this(null);
    }

    /**
     * A non-null argument is shared rather than copied. Null starts an empty list.
     */
    public DocumentTypeList(List<DocumentType> documentType) {
        if (documentType == null) {
            this.documentType = new ArrayList();
        } else {
            this.documentType = documentType;
        }
    }

    /**
     * This appends directly to the field without a null guard, so it depends on the constructor's
     * initialisation.
     */
    public void add(DocumentType documentType) {
        this.documentType.add(documentType);
    }

    /**
     * Gets the value of the documentType property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it if absent. Any modification you make to the
     * returned list will be present inside this object.
     */
    public List<DocumentType> getDocumentType() {
        if (documentType == null) {
            documentType = new ArrayList();
        }
        return this.documentType;
    }

}
