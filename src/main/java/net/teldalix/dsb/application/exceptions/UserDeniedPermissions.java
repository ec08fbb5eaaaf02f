/*
 * MessageMonitoringException subtype carrying only a detail message.
 */
package net.teldalix.dsb.application.exceptions;

public class UserDeniedPermissions extends MessageMonitoringException {
    public UserDeniedPermissions(String message){
        super(message);
    }
}
