// Stand-in for Adobe's Mobile SDK Signal extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class Signal {
    private Signal() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Signal");
    }
}
