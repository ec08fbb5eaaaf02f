/*
 * Maps each monitoring setup state to the DSBException subtype that a caller can throw or report.
 * READY maps to null, so a null result marks the one state without an error.
 */
package net.teldalix.dsb.sms_protector.entities;

import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.LicensingErrorException;
import net.teldalix.dsb.application.exceptions.MessageMonitoringBroadcastNotFound;
import net.teldalix.dsb.application.exceptions.MessageMonitoringException;
import net.teldalix.dsb.application.exceptions.MessageReceivedBroadcastNotFound;
import net.teldalix.dsb.application.exceptions.MissingManifetsPermission;
import net.teldalix.dsb.application.exceptions.UserDeniedPermissions;

/**
 * States of the message monitoring setup.
 */
public enum DSBMessageMonitoringStateEnum {
    READY,
    MESSAGE_MONITORING_NOT_READY,
    LICENSE_ERROR,
    MISSING_MANIFESTS_PERMISSION,
    USER_DENIED_PERMISSIONS,
    MESSAGE_MONITORING_BROADCAST_NOT_FOUND,
    MESSAGE_RECEIVED_BROADCAST_NOT_FOUND;

    /**
     * The error that stands for this state; null for READY.
     */
    public DSBException exception() {
        // Each call builds a new exception, so no two callers share one instance or its stack
        // trace.
        switch (this) {
            case MESSAGE_MONITORING_NOT_READY:
                return new MessageMonitoringException("Message monitoring isn't ready");
            // Gives the same type and message as DSBLicenseStateEnum.LICENSE_NOT_VALID, so both
            // read alike to a caller.
            case LICENSE_ERROR:
                return new LicensingErrorException("License not valid");
            case MISSING_MANIFESTS_PERMISSION:
                return new MissingManifetsPermission("SMS permissions missing in the manifest");
            case USER_DENIED_PERMISSIONS:
                return new UserDeniedPermissions("The user denied the SMS permissions");
            case MESSAGE_MONITORING_BROADCAST_NOT_FOUND:
                return new MessageMonitoringBroadcastNotFound("Message monitoring broadcast not found");
            case MESSAGE_RECEIVED_BROADCAST_NOT_FOUND:
                return new MessageReceivedBroadcastNotFound("Message received broadcast not found");
            // The default branch covers READY; a constant added later without its own case would
            // also yield null and read as ready.
            default:
                return null;
        }
    }
}
