// Stand-in for Adobe's Mobile SDK UserProfile extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("UserProfile");
    }
}
