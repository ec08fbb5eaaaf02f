/*
 * The lowercase constant names let Gson match the configuration's string values directly.
 */
package net.teldalix.dsb.sms_protector.entities;

/**
 * How a message body goes into a smishing report: as it is, encrypted, or left out.
 */
public enum TextBodyState {
    plain,
    encrypt,
    disable
}
