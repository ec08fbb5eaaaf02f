package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of document signatures.
 *
 * <p>
 */
public class DocumentSignatureList {

  protected List<DocumentSignature> documentSignature;

  /**
   * Delegates with null so that the no-argument form starts with an empty list.
   */
  public DocumentSignatureList() { this(null); }

  public DocumentSignatureList(List<DocumentSignature> documentSignature)
  {
    // The constructor guarantees a non-null list. A supplied list is shared and not copied.
    if( documentSignature == null )
    {
      this.documentSignature = new ArrayList<DocumentSignature>();
    }
    else
    {
      this.documentSignature = documentSignature;
    }
  }

  /**
   * Gets the value of the documentSignature property.
   *
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside this object. This is why
   * there is not a <CODE>set</CODE> method for the documentSignature property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   *    getDocumentSignature().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link DocumentSignature }
   */
  public List<DocumentSignature> getDocumentSignature() {
    // This guard only matters if the field is set to null after construction, since both
    // constructors assign a list.
    if (documentSignature == null) {
      documentSignature = new ArrayList<DocumentSignature>();
    }
    return this.documentSignature;
  }

}
