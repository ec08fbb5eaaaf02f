package com.zenrador.digitalpayments.sdk;

public final class R {
    private R() {
        // No instances
    }
}
