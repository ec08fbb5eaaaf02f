package net.teldalix.dsb.application.exceptions;

/**
 * Base class for all message monitoring specific exception.
 */
public class MessageMonitoringException extends DSBException {
    /**
     * Only a message constructor exists, so subclasses cannot wrap a cause.
     */
    public MessageMonitoringException(String message) {
        super(message);
    }
}
