// Stand-in for Adobe's Mobile SDK InvalidInitException (not served): thrown when the SDK is used before setApplication.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
    public InvalidInitException() {
        super("MobileCore.setApplication must be called first");
    }
}
