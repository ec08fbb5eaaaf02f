/*
 * Each getInstance call wraps the current SdkServices in a new object, and it throws before the
 * SDK is initialized.
 */
package com.ralrelix.sdk.core;

/** Gives SDK code the current services. */
public class SdkContext {
    public final SdkServices services;

    private SdkContext(SdkServices services) {
        this.services = services;
    }

    public static SdkContext getInstance() {
        return new SdkContext(SdkServices.getInstance());
    }
}
