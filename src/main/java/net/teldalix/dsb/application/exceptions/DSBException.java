package net.teldalix.dsb.application.exceptions;

/**
 * Common root class for all DSB exceptions. It is descendant of {@link java.lang.Exception} class.
 * It is possible to create a specialization of this class using {@link #DSBException(String)} or {@link #DSBException(Throwable)} constructor.
 */
public class DSBException extends Exception {
    /**
     * Constructs a new DSBException with the current stack trace and the specified detail message.
     *
     * @param message the detail message (which is saved for later retrieval by the {@link #getMessage()} method).
     */
    public DSBException(String message) {
        // Keeps the message for getMessage(); ValidateCertificateTask logs that message when
        // validation fails.
        super(message);
    }

    /**
     * Constructs an exception that wraps another throwable.
     *
     * @param cause Root cause of this exception.
     */
    public DSBException(Throwable cause) {
        // Keeps the cause so the original stack trace stays reachable through getCause().
        super(cause);
    }
}
