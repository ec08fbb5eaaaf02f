/*
 * MessageMonitoringException subtype, so it is also catchable as DSBException.
 */
package net.teldalix.dsb.application.exceptions;

public class MessageMonitoringBroadcastNotFound extends MessageMonitoringException {
    public MessageMonitoringBroadcastNotFound(String message){
        super(message);
    }
}
