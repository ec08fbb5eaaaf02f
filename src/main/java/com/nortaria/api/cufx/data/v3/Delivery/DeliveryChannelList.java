package com.nortaria.api.cufx.data.v3.Delivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents delivery channel information.
 * <p>
 * <p>
 */
public class DeliveryChannelList {

  protected List<DeliveryChannel> deliveryChannel;

  /**
   * Gets the value of the deliveryChannel property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside this object. This is why
   * there is not a <CODE>set</CODE> method for the deliveryChannel property.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDeliveryChannel().add(newItem);
   * </pre>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list {@link DeliveryChannel }
   */
  public List<DeliveryChannel> getDeliveryChannel() {
    // The list is created on first read, so this getter never returns null even when no channels
    // were ever added.
    if (deliveryChannel == null) {
      deliveryChannel = new ArrayList<DeliveryChannel>();
    }
    return this.deliveryChannel;
  }

}
