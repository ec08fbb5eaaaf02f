/*
 * Called with the changed property's key and value.
 */
package com.ralrelix.sdk.store;

/** Told of property changes. */
public interface PropertyListener {
    void propertyChanged(String key, Object value);
}
