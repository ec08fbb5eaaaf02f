// Stand-in for Adobe's Mobile SDK Edge Identity extension (not served): registers with MobileCore.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.MobileCore;

public final class Identity {
    private Identity() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("EdgeIdentity");
    }
}
