// Stand-in for Adobe's Mobile SDK Target extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class Target {
    private Target() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Target");
    }
}
