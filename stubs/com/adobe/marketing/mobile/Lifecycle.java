// Stand-in for Adobe's Mobile SDK Lifecycle extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Lifecycle");
    }
}
