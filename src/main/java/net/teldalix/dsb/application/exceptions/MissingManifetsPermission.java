/*
 * MessageMonitoringException subtype, catchable through either of its parent types.
 */
package net.teldalix.dsb.application.exceptions;

public class MissingManifetsPermission extends MessageMonitoringException {
    public MissingManifetsPermission(String message){
        super(message);
    }
}
