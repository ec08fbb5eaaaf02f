// Stand-in for Adobe's Mobile SDK Analytics extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class Analytics {
    private static volatile String visitorIdentifier;

    private Analytics() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Analytics");
    }

    public static void setVisitorIdentifier(String identifier) {
        visitorIdentifier = identifier;
    }

    /**
     * Returns at once here; the SDK's Analytics.getVisitorIdentifier hands it to a callback.
     */
    public static String getVisitorIdentifier() {
        return visitorIdentifier;
    }
}
