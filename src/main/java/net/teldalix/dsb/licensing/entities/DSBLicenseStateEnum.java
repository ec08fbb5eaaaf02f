/*
 * Maps each licence state to the DSBException that describes it. exception() builds a new instance
 * on each call, and throwException throws it under its narrow checked type.
 */
package net.teldalix.dsb.licensing.entities;

import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.LicensingErrorException;
import net.teldalix.dsb.application.exceptions.SDKNotInitializedException;

/**
 * Licence states: before init, activated, and refused by the licence server.
 */
public enum DSBLicenseStateEnum {
    SDK_NOT_INITIALIZED,
    LICENSE_OK,
    LICENSE_NOT_VALID;

    /**
     * The error that stands for this state; null for LICENSE_OK.
     */
    public DSBException exception() {
        switch (this) {
            case SDK_NOT_INITIALIZED:
                return new SDKNotInitializedException("SDK not initialized");
            case LICENSE_NOT_VALID:
                return new LicensingErrorException("License not valid");
            default:
                return null;
        }
    }

    /**
     * Throws the error of this state; returns only for LICENSE_OK.
     */
    public void throwException() throws LicensingErrorException, SDKNotInitializedException {
        // Casting to the two declared types lets the method declare them instead of the broad
        // DSBException. LICENSE_OK yields null, which passes neither instanceof check, so the
        // method returns normally.
        DSBException exception = exception();
        if (exception instanceof SDKNotInitializedException) {
            throw (SDKNotInitializedException) exception;
        }
        if (exception instanceof LicensingErrorException) {
            throw (LicensingErrorException) exception;
        }
    }
}
