// Stand-in for Adobe's Mobile SDK Identity extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }
}
