// Stand-in for Adobe's Mobile SDK Assurance extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class Assurance {
    private Assurance() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Assurance");
    }
}
