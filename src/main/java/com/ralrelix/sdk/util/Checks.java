/*
 * checkNotNull returns its argument or throws NullPointerException, so a check can sit inline in
 * an assignment.
 */
package com.ralrelix.sdk.util;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
