package com.nortaria.api.cufx.data.v3.Delivery;

/**
 * The context channel that originated the message. Account servicers SHOULD understand that
 * clients COULD present multiple set of widgets in future releases. However, servicers MUST also
 * understand at the time of publishing these are the known contexts clients CAN originate from:
 * <p>
 * LiveSupport = Message sent by Customer Service Representative. OnlineBanking = A message clients
 * web interface. Mobile = A message sent from a mobile device. Kiosk = A message sent from an
 * account servicers kiosk system. ATM = A message sent from an account servicers ATM system. IVR = A
 * message sent from an account servicer IVR systems. OTHER
 * <p>
 * <p>
 */
public enum DeliveryChannel {

  /**
   * Each constant carries the exact wire string, which differs from the Java name in case and
   * spelling, so serialized messages must use value() and not name().
   */
  LIVE_SUPPORT("LiveSupport"), ONLINE_BANKING("OnlineBanking"), MOBILE("Mobile"), KIOSK("Kiosk"), ATM("ATM"), IVR("IVR"), OTHER("Other");
  private final String value;

  DeliveryChannel(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * The match is exact and case-sensitive, so "mobile" or "MOBILE" is rejected. A null argument
   * matches no constant and ends in the exception, which carries the rejected text as its message.
   */
  public static DeliveryChannel fromValue(String v) {
    for (DeliveryChannel c : DeliveryChannel.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
