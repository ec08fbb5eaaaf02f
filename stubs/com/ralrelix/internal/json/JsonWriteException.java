// Stand-in for the pickup SDK's internal JSON write failure (obfuscated library).
package com.ralrelix.internal.json;

public class JsonWriteException extends Exception {
    public JsonWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
