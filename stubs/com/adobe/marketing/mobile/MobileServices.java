// Stand-in for Adobe's Mobile SDK MobileServices extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class MobileServices {
    private MobileServices() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("MobileServices");
    }
}
