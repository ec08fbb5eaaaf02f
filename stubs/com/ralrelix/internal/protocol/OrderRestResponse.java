// Stand-in for the pickup SDK's internal reply to a pickup status message (obfuscated library).
package com.ralrelix.internal.protocol;

public class OrderRestResponse {
    private String status;

    @Override
    public String toString() {
        return "OrderRestResponse{status=" + status + "}";
    }
}
