/*
 * A MessageMonitoringException subtype holding only a detail message.
 */
package net.teldalix.dsb.application.exceptions;

public class MessageReceivedBroadcastNotFound extends MessageMonitoringException {
    public MessageReceivedBroadcastNotFound(String message){
        super(message);
    }
}
