package com.nortaria.api.cufx.data.v3.Deposits;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;

/**
 * This message acts as a container for all of the data entities that can be exchanged when sending
 * or receiving messages.
 * <p>
 * <p>
 */
public class DepositMessage {

  /**
   * Filter and list both start null. A message may carry either one, both or neither, and nothing
   * here enforces a combination.
   */
  protected MessageContext messageContext;
  protected DepositFilter depositFilter;
  protected DepositList depositList;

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
   * Gets The filter property.
   *
   * @return possible object is {@link DepositFilter }
   */
  public DepositFilter getDepositFilter() {
    return depositFilter;
  }

  /**
   * Sets the value of the filter property.
   *
   * @param value allowed object is {@link DepositFilter }
   */
  public void setDepositFilter(DepositFilter value) {
    this.depositFilter = value;
  }

  /**
   * Gets the value of the depositList property.
   *
   * @return possible object is {@link DepositList }
   */
  public DepositList getDepositList() {
    return depositList;
  }

  /**
   * Sets the value of the depositList property.
   *
   * @param value allowed object is {@link DepositList }
   */
  public void setDepositList(DepositList value) {
    this.depositList = value;
  }

}
