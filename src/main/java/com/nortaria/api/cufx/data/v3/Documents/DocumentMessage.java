package com.nortaria.api.cufx.data.v3.Documents;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

/**
 * This message acts as a container for all of the data entities that can be exchanged when sending
 * or receiving messages.
 * <p>
 * <p>
 */
public class DocumentMessage {

  protected MessageContext messageContext;
  /**
   * The filter and the result list are independent and may both be null.
   */
  protected DocumentFilter documentFilter;
  protected DocumentList documentList;

  /**
   * Gets the value of the messageContext property.
   *
   * @return possible object is {@link MessageContext }
   */
  public MessageContext getMessageContext() {
    return messageContext;
  }

  /**
   * Sets the value of the messageContext property.
   *
   * @param value allowed object is {@link MessageContext }
   */
  public void setMessageContext(MessageContext value) {
    this.messageContext = value;
  }

  /**
   * Gets the search criteria assigned to this message.
   * @return DocumentFilter
   */
  public DocumentFilter getDocumentFilter() {
    return documentFilter;
  }

  /**
   * Sets the search criteria assigned to this message.
   * @param value the search criteria
   */
  public void setDocumentFilter(DocumentFilter value) {
    this.documentFilter = value;
  }

  /**
   * Gets the value of the DocumentList property.
   * 
   * @return possible object is {@link DocumentList }
   */
  public DocumentList getDocumentList() {
    return documentList;
  }

  /**
   * Sets the value of the documentList property.
   * 
   * @param value allowed object is {@link DocumentList }
   */
  public void setDocumentList(DocumentList value) {
    this.documentList = value;
  }

}
