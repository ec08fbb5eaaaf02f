package com.nortaria.api.cufx.data.v3.Documents;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of document identifiers.
 * <p>
 * <p>
 */
public class DocumentIdList {

  protected List<String> documentId;

  /**
   * Delegates with null so that the no-argument form also starts with an empty list.
   */
  public DocumentIdList() { this(null); }

  public DocumentIdList(List<String> documentId)
  {
    // A supplied list is kept by reference and not copied, so later changes by the caller show up
    // here. Null becomes a new empty list.
    if( documentId == null )
    {
      this.documentId = new ArrayList<String>();
    }
    else
    {
      this.documentId = documentId;
    }
  }

  /**
   * Gets the value of the documentId property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside this object. This is why
   * there is not a <CODE>set</CODE> method for the documentId property.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDocumentId().add(newItem);
   * </pre>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list {@link String }
   */
  public List<String> getDocumentId() {
    // This can still be null after construction if a subclass or reflective code clears the field,
    // so the lazy check stays.
    if (documentId == null) {
      documentId = new ArrayList<String>();
    }
    return this.documentId;
  }

}
