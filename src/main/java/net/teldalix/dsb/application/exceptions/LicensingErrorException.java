/*
 * Checked DSBException subtype carrying only a detail message.
 */
package net.teldalix.dsb.application.exceptions;

public class LicensingErrorException extends DSBException {
    public LicensingErrorException(String message){
        super(message);
    }
}
